/*
 * Serializable pair of a numeric disease id and a disease name. It is the element type of
 * ResponseFindIillness's data, and the id defaults to zero.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.io.Serializable;

public class DiseaseBean implements Serializable {

    private int diseaseId;
    private String diseaseName;

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }
}
