/*
 * Reply wrapper with a code string, a message and a DealPictureBodyPartBean payload. Only code
 * tells outcomes apart, and this class leaves it uninterpreted; data stays null until set.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class DealPictureBean {

    private String code;
    private String msg;
    private DealPictureBodyPartBean data;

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

    public DealPictureBodyPartBean getData() {
        return data;
    }

    public void setData(DealPictureBodyPartBean data) {
        this.data = data;
    }
}
