/*
 * Carries the fields of a plan being created as plain properties. Every value is kept as text
 * except the per-body-part acupoint selections, which are a list of NewPlanAddAcupointBean.
 * Nothing is validated or derived here: the counts, day totals and percentage are whatever callers
 * set, so they can disagree with one another or with the list. Getters return the stored
 * references directly.
 */
package com.welrinor.welrinor2018.model.bean;

import java.util.List;

public class GenerateNewPlanBean {

    private String planName;
    private String startTime;
    private String endTime;
    private String remindTime;
    private String target;
    /**
     * This count is text and is independent of bodyAcupintCheckList; setting the list does not
     * update it.
     */
    private String acupointNum;
    private String amountUsed;
    /**
     * Each entry groups one body part's name with its acupoints and their selection flags.
     */
    private List<NewPlanAddAcupointBean> bodyAcupintCheckList;
    /**
     * Week selections are held as one string, not as a list, so callers must build and parse its
     * format themselves.
     */
    private String weekCheckList;
    private String planAlreadyDay;
    private String planTotalDay;
    /**
     * The percentage is stored as given. Nothing here computes it from planAlreadyDay and
     * planTotalDay.
     */
    private String planAlreadyPercent;
    private String planPic;
    private String planStatus;
    private String remarks;
    private String planUser;

    public String getPlanUser() {
        return planUser;
    }

    public void setPlanUser(String planUser) {
        this.planUser = planUser;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAcupointNum() {
        return acupointNum;
    }

    public void setAcupointNum(String acupointNum) {
        this.acupointNum = acupointNum;
    }

    public String getAmountUsed() {
        return amountUsed;
    }

    public void setAmountUsed(String amountUsed) {
        this.amountUsed = amountUsed;
    }

    public List<NewPlanAddAcupointBean> getBodyAcupintCheckList() {
        return bodyAcupintCheckList;
    }

    /**
     * Stores the list reference itself, so later changes to that list are visible through the
     * getter.
     */
    public void setBodyAcupintCheckList(List<NewPlanAddAcupointBean> bodyAcupintCheckList) {
        this.bodyAcupintCheckList = bodyAcupintCheckList;
    }

    public String getWeekCheckList() {
        return weekCheckList;
    }

    public void setWeekCheckList(String weekCheckList) {
        this.weekCheckList = weekCheckList;
    }

    public String getPlanAlreadyDay() {
        return planAlreadyDay;
    }

    public void setPlanAlreadyDay(String planAlreadyDay) {
        this.planAlreadyDay = planAlreadyDay;
    }

    public String getPlanTotalDay() {
        return planTotalDay;
    }

    public void setPlanTotalDay(String planTotalDay) {
        this.planTotalDay = planTotalDay;
    }

    public String getPlanAlreadyPercent() {
        return planAlreadyPercent;
    }

    public void setPlanAlreadyPercent(String planAlreadyPercent) {
        this.planAlreadyPercent = planAlreadyPercent;
    }

    public String getPlanPic() {
        return planPic;
    }

    public void setPlanPic(String planPic) {
        this.planPic = planPic;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
