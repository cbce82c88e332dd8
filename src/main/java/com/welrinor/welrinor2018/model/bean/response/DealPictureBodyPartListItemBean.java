/*
 * Links one body part id to its list of DealPictureAcupointBean entries. The id reads 0 and the
 * list stays null until their setters run.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class DealPictureBodyPartListItemBean {

    private int bodyPartId;
    private List<DealPictureAcupointBean> acupointList;

    public int getBodyPartId() {
        return bodyPartId;
    }

    public void setBodyPartId(int bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public List<DealPictureAcupointBean> getAcupointList() {
        return acupointList;
    }

    public void setAcupointList(List<DealPictureAcupointBean> acupointList) {
        this.acupointList = acupointList;
    }
}
