/*
 * Represents one saved health plan row for a user, with plain getters and setters. It is
 * Serializable so that whole rows can be written with Java serialization. Compared with
 * GenerateNewPlanBean, the counts, status, day totals and amountUsed are ints here. The acupoint
 * and week selections are single strings rather than lists, so callers must parse them. Nothing in
 * the class derives one field from another.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the default
 * one, and rows serialized before the change stop deserializing.
 */
public class UserHealthplanRowsBean implements Serializable {

    private int id;
    private int userId;
    private String planUser;
    private String planName;
    private String planPic;
    private String target;
    private String startTime;
    private String endTime;
    private String remindTime;
    /**
     * An int here, while the create-side bean holds it as a string, so callers must convert
     * between the two.
     */
    private int amountUsed;
    private String remarks;
    /**
     * A status code as an int. Its values are not defined or checked in this class.
     */
    private int planStatus;
    /**
     * An int flag that reads 0 until set.
     */
    private int isClose;
    private int acupointNum;
    private String addTime;
    /**
     * The body and acupoint selections as one string, unlike the List of NewPlanAddAcupointBean
     * used when creating a plan.
     */
    private String bodyAcupintCheckList;
    private String weekCheckList;
    /**
     * A second acupoint string alongside bodyAcupintCheckList. The two are independent, and no
     * link between them is enforced here.
     */
    private String bodyAcupointList;
    private int planTotalDay;
    private int planAlreadyDay;
    /**
     * Text, not a number, and not computed from planAlreadyDay and planTotalDay. For example, 3 of
     * 10 days gives no value here unless a caller sets one.
     */
    private String planAlreadyPercent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPlanUser() {
        return planUser;
    }

    public void setPlanUser(String planUser) {
        this.planUser = planUser;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanPic() {
        return planPic;
    }

    public void setPlanPic(String planPic) {
        this.planPic = planPic;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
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

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public int getAmountUsed() {
        return amountUsed;
    }

    public void setAmountUsed(int amountUsed) {
        this.amountUsed = amountUsed;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public int getAcupointNum() {
        return acupointNum;
    }

    public void setAcupointNum(int acupointNum) {
        this.acupointNum = acupointNum;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBodyAcupintCheckList() {
        return bodyAcupintCheckList;
    }

    public void setBodyAcupintCheckList(String bodyAcupintCheckList) {
        this.bodyAcupintCheckList = bodyAcupintCheckList;
    }

    public String getWeekCheckList() {
        return weekCheckList;
    }

    public void setWeekCheckList(String weekCheckList) {
        this.weekCheckList = weekCheckList;
    }

    public String getBodyAcupointList() {
        return bodyAcupointList;
    }

    public void setBodyAcupointList(String bodyAcupointList) {
        this.bodyAcupointList = bodyAcupointList;
    }

    public int getPlanTotalDay() {
        return planTotalDay;
    }

    public void setPlanTotalDay(int planTotalDay) {
        this.planTotalDay = planTotalDay;
    }

    public int getPlanAlreadyDay() {
        return planAlreadyDay;
    }

    public void setPlanAlreadyDay(int planAlreadyDay) {
        this.planAlreadyDay = planAlreadyDay;
    }

    public String getPlanAlreadyPercent() {
        return planAlreadyPercent;
    }

    public void setPlanAlreadyPercent(String planAlreadyPercent) {
        this.planAlreadyPercent = planAlreadyPercent;
    }
}
