/*
 * Holds a disease plan's picture, name, nursing and attention text, and a list of
 * HealthPartAcupointListBean entries. Implementing Serializable lets it be written with Java
 * serialization. That only succeeds if the list and its element type are serializable too;
 * otherwise writing throws NotSerializableException.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or retyping a field changes the default one, and data
 * serialized before the change no longer deserializes.
 */
public class DataDiseaseDetailBean implements Serializable{

    private String planPic;
    private String planName;
    private String diseaseNursing;
    private String needAttention;
    private List<HealthPartAcupointListBean> healthAcupointList;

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

    public List<HealthPartAcupointListBean> getHealthAcupointList() {
        return healthAcupointList;
    }

    public void setHealthAcupointList(List<HealthPartAcupointListBean> healthAcupointList) {
        this.healthAcupointList = healthAcupointList;
    }


}
