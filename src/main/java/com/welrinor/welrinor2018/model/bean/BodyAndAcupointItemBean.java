/*
 * Pairs a body name with a list of acupoint strings. The getter returns the stored list itself, so
 * changes made through it show up in this bean.
 */
package com.welrinor.welrinor2018.model.bean;

import java.util.List;

public class BodyAndAcupointItemBean {

    private String bodyName;
    private List<String> acupointList;

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public List<String> getAcupointList() {
        return acupointList;
    }

    public void setAcupointList(List<String> acupointList) {
        this.acupointList = acupointList;
    }
}
