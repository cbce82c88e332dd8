/*
 * Holds a body's id, picture URL and version, plus per-part acupoint lists as
 * DealPictureBodyPartListItemBean entries. Its fields match DataAcupointInfoBean, except that each
 * part here carries only an id and acupoints rather than the full BodyPartListBean fields.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class DealPictureBodyPartBean {

    private int bodyId;
    private String picUrl;
    private String picVersion;
    private List<DealPictureBodyPartListItemBean> bodyPartList;

    public int getBodyId() {
        return bodyId;
    }

    public void setBodyId(int bodyId) {
        this.bodyId = bodyId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(String picVersion) {
        this.picVersion = picVersion;
    }

    public List<DealPictureBodyPartListItemBean> getBodyPartList() {
        return bodyPartList;
    }

    public void setBodyPartList(List<DealPictureBodyPartListItemBean> bodyPartList) {
        this.bodyPartList = bodyPartList;
    }

}
