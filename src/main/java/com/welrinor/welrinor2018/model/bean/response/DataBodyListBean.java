/*
 * Describes one body with an id, name, outline, normal and selected icons, an int AI flag, and a
 * typed list of BodyPartListBean parts. It mirrors BodyPartListBean's fields, except that the part
 * list here is declared as a List rather than an Object, so callers get typed access to the nested
 * parts without casting.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class DataBodyListBean {

    private int bodyId;
    private String bodyName;
    private String bodyContour;
    private String bodyIcon;
    private String bodyIconSelected;
    /**
     * Kept as an int rather than a boolean. No mapping of its values happens in this class, and it
     * reads 0 until set.
     */
    private int isOpenAi;
    private List<BodyPartListBean> bodyPartList;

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

    public String getBodyContour() {
        return bodyContour;
    }

    public void setBodyContour(String bodyContour) {
        this.bodyContour = bodyContour;
    }

    public void setBodyIconSelected(String bodyIconSelected) {
        this.bodyIconSelected = bodyIconSelected;
    }
    public String getBodyIconSelected() {
        return bodyIconSelected;
    }
    public String getBodyIcon() {
        return bodyIcon;
    }

    public void setBodyIcon(String bodyIcon) {
        this.bodyIcon = bodyIcon;
    }

    public int getIsOpenAi() {
        return isOpenAi;
    }

    public void setIsOpenAi(int isOpenAi) {
        this.isOpenAi = isOpenAi;
    }

    public List<BodyPartListBean> getBodyPartList() {
        return bodyPartList;
    }

    public void setBodyPartList(List<BodyPartListBean> bodyPartList) {
        this.bodyPartList = bodyPartList;
    }

}
