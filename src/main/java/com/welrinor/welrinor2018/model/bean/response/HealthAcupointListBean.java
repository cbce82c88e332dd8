/*
 * Serializable group of acupoint names under one body name. Its elements, AcupointInfoVOListBean,
 * are Serializable too, so the group serializes whole as long as the list implementation does.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class HealthAcupointListBean implements Serializable {

    private String bodyName;
    private List<AcupointInfoVOListBean> acupointInfoVOList;

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public List<AcupointInfoVOListBean> getAcupointInfoVOList() {
        return acupointInfoVOList;
    }

    public void setAcupointInfoVOList(List<AcupointInfoVOListBean> acupointInfoVOList) {
        this.acupointInfoVOList = acupointInfoVOList;
    }
}
