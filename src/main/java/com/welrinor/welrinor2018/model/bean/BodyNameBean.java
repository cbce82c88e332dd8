/*
 * Pairs a body name with a selection flag. Both are set in the constructor and can be changed
 * afterwards through setters.
 */
package com.welrinor.welrinor2018.model.bean;

public class BodyNameBean {

    private String bodyName;
    private boolean isSelect;

    public BodyNameBean(String bodyName,boolean isSelect){
        this.bodyName = bodyName;
        this.isSelect = isSelect;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    /**
     * Returns whatever was last passed to the constructor or to setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
