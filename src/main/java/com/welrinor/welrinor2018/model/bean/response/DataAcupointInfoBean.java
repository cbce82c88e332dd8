/*
 * Holds a body's id, a picture URL and version string, and that body's parts as BodyPartListBean
 * entries. All of them pass through getters and setters without checks.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class DataAcupointInfoBean {

    private int bodyId;
    private String picUrl;
    /**
     * The version is kept as a string and is never compared or parsed here.
     */
    private String picVersion;
    private List<BodyPartListBean> bodyPartList;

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

    public List<BodyPartListBean> getBodyPartList() {
        return bodyPartList;
    }

    public void setBodyPartList(List<BodyPartListBean> bodyPartList) {
        this.bodyPartList = bodyPartList;
    }

}
