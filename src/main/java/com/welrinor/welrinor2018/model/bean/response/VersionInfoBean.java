/*
 * Version check payload: two int flags, isCurrent and isForce, plus fuction and downloadUrl
 * strings. The flags are ints, not booleans, so callers compare their values themselves. Both
 * flags default to zero, and the strings stay null until set.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class VersionInfoBean {

    private int isCurrent;
    private int isForce;
    private String fuction;
    private String downloadUrl;

    public int getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getFuction() {
        return fuction;
    }

    public void setFuction(String fuction) {
        this.fuction = fuction;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
