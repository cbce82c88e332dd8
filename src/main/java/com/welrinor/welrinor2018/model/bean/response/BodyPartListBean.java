/*
 * Describes one body region from a response: a numeric id, name, outline, icons for normal and
 * selected display, an int AI flag and a nested part list. Every value is stored and returned
 * unchanged.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class BodyPartListBean {

    private int bodyId;
    private String bodyName;
    private String bodyContour;
    private String bodyIcon;
    private String bodyIconSelected;

    /**
     * This int flag is not interpreted by this class; it defaults to 0 until set.
     */
    private int isOpenAi;
    /**
     * Typed as Object, so the nested list is kept in whatever form it arrives in, and callers must
     * cast or convert it themselves.
     */
    private Object bodyPartList;

    public String getBodyIconSelected() {
        return bodyIconSelected;
    }

    public void setBodyIconSelected(String bodyIconSelected) {
        this.bodyIconSelected = bodyIconSelected;
    }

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

    public Object getBodyPartList() {
        return bodyPartList;
    }

    public void setBodyPartList(Object bodyPartList) {
        this.bodyPartList = bodyPartList;
    }
}
