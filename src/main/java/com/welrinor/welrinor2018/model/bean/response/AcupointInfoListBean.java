/*
 * Serializable holder for a single acupoint name; it is the element type of
 * HealthPartAcupointListBean's list.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.io.Serializable;

public class AcupointInfoListBean implements Serializable {

    private String acupointName;

    public String getAcupointName() {
        return acupointName;
    }

    public void setAcupointName(String acupointName) {
        this.acupointName = acupointName;
    }
}
