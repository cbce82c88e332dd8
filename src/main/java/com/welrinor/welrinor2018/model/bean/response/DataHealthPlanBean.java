/*
 * Holds one health plan: a numeric id, name, picture, nursing and attention text, and its
 * acupoints as HealthAcupointListBean entries. Unlike DataDiseaseDetailBean, it carries an id, is
 * not Serializable, and types its list with HealthAcupointListBean rather than
 * HealthPartAcupointListBean.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class DataHealthPlanBean {

    /**
     * Primitive, so it reads 0 until set.
     */
    private int id;
    private String planName;
    private String planPic;
    private String diseaseNursing;
    private String needAttention;
    /**
     * Null until setHealthAcupointList is called.
     */
    private List<HealthAcupointListBean> healthAcupointList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDiseaseNursing() {
        return diseaseNursing;
    }

    public void setDiseaseNursing(String diseaseNursing) {
        this.diseaseNursing = diseaseNursing;
    }

    public String getNeedAttention() {
        return needAttention;
    }

    public void setNeedAttention(String needAttention) {
        this.needAttention = needAttention;
    }

    public List<HealthAcupointListBean> getHealthAcupointList() {
        return healthAcupointList;
    }

    public void setHealthAcupointList(List<HealthAcupointListBean> healthAcupointList) {
        this.healthAcupointList = healthAcupointList;
    }

}
