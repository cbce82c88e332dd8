/*
 * Same shape as HealthAcupointListBean, but the list, still named acupointInfoVOList, holds
 * AcupointInfoListBean elements. Both element types carry only an acupoint name and are
 * Serializable.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class HealthPartAcupointListBean implements Serializable {

    private String bodyName;
    private List<AcupointInfoListBean> acupointInfoVOList;

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public List<AcupointInfoListBean> getAcupointInfoVOList() {
        return acupointInfoVOList;
    }

    public void setAcupointInfoVOList(List<AcupointInfoListBean> acupointInfoVOList) {
        this.acupointInfoVOList = acupointInfoVOList;
    }
}
