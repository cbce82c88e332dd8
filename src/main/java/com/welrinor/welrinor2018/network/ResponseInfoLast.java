/*
 * Reply wrapper whose data is a UserInfo object holding a token and a UserInfoBean, so the token
 * sits one level below code and msg.
 */
package com.welrinor.welrinor2018.network;

import com.welrinor.welrinor2018.model.bean.response.UserInfo;

public class ResponseInfoLast {

    private String code;
    private String msg;
    private UserInfo data;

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

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
