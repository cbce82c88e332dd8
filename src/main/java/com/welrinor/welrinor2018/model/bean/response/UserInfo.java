/*
 * Pairs a token string with a UserInfoBean. ResponseInfoLast carries this pair as its data, and
 * both fields start null.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class UserInfo {

    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
