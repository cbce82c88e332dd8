/*
 * One acupoint result with a name, description, position text and a left flag. isLeft defaults to
 * false, and its accessors are isLeft and setLeft. Nothing here defines or checks the form of
 * position.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class DealPictureAcupointBean {

    private String acupointName;
    private String description;
    private String position;
    private boolean isLeft;

    public String getAcupointName() {
        return acupointName;
    }

    public void setAcupointName(String acupointName) {
        this.acupointName = acupointName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }
}
