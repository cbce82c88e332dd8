/*
 * Holds a list of BodyAndAcupointItemBean entries behind a getter and setter, with no checks.
 */
package com.welrinor.welrinor2018.model.bean;

import java.util.List;

public class BodyAndAcupointListBean {

    private List<BodyAndAcupointItemBean> mBodyAndAcupointItemBeanList;

    public List<BodyAndAcupointItemBean> getBodyAndAcupointItemBeanList() {
        return mBodyAndAcupointItemBeanList;
    }

    /**
     * Keeps the caller's list reference, so later edits to it show through the getter.
     */
    public void setBodyAndAcupointItemBeanList(List<BodyAndAcupointItemBean> bodyAndAcupointItemBeanList) {
        mBodyAndAcupointItemBeanList = bodyAndAcupointItemBeanList;
    }
}
