/*
 * One acupoint entry with its name, picture string and body part name, plus a selection flag. It
 * is the element type of DataGetAccupointsBean's list and of ResponseFindAcupointByName's data.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class AcupointListBean {

    private String acupointName;
    private String acupointPic;
    private String bodyPartName;
    /**
     * Starts false; its accessors are isSelect and setSelect, not getIsSelect.
     */
    private boolean isSelect;

    public String getAcupointName() {
        return acupointName;
    }

    public void setAcupointName(String acupointName) {
        this.acupointName = acupointName;
    }

    public String getAcupointPic() {
        return acupointPic;
    }

    public void setAcupointPic(String acupointPic) {
        this.acupointPic = acupointPic;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
