/*
 * Pairs a part name with a list of picture URL strings; setPicUrl stores the caller's list without
 * copying, and getPicUrl returns that same list.
 */
package com.welrinor.welrinor2018.model.bean;

import java.util.List;

public class CardRelatedAcupointBean {

    private String partName;
    private List<String> picUrl;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public List<String> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }
}
