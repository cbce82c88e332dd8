/*
 * One body area with a numeric body id, a name and an array of acupoint picture strings. The array
 * getter returns the stored array itself, so writes into it change this bean.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class DataDiseaseByIdBean {

    private int bodyId;
    private String bodyName;
    private String[] acupointPicArr;

    public int getBodyId() {
        return bodyId;
    }

    public void setBodyId(int bodyId) {
        this.bodyId = bodyId;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public String[] getAcupointPicArr() {
        return acupointPicArr;
    }

    public void setAcupointPicArr(String[] acupointPicArr) {
        this.acupointPicArr = acupointPicArr;
    }
}
