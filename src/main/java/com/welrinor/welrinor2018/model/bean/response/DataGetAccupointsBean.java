/*
 * Groups acupoint entries under one body name.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class DataGetAccupointsBean {

    private String bodyName;
    /**
     * Public as well as behind accessors, so code may read or replace it directly, bypassing the
     * setter.
     */
    public List<AcupointListBean> acupointList;

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public List<AcupointListBean> getAcupointList() {
        return acupointList;
    }

    public void setAcupointList(List<AcupointListBean> acupointList) {
        this.acupointList = acupointList;
    }
}
