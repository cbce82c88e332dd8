/*
 * Reply wrapper in which data is a plain string rather than an object, held next to code and msg;
 * no format for that string is enforced here.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class ResponseUploadPic {

    private String code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
