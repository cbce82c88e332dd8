/*
 * Reply wrapper whose data is a single VersionInfoBean rather than a list; code and msg are plain
 * strings left for the caller to interpret.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class ResponseCheckVersion {

    private String code;
    private String msg;
    private VersionInfoBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VersionInfoBean getData() {
        return data;
    }

    public void setData(VersionInfoBean data) {
        this.data = data;
    }
}
