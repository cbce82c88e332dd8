/*
 * Holds a user's profile and account details as plain properties: identity numbers, contact
 * details, body measurements, picture, last login time and several int flags. Birthday, height,
 * weight and sex are strings, so no format or unit is checked. The int fields read 0 until set.
 * There are only getters and setters, and nothing is computed.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class UserInfoBean {

    /**
     * Kept as text, so parsing it into a date is left to callers.
     */
    private String birthday;
    /**
     * A string, so no number format or unit is enforced.
     */
    private String userWeight;
    private String mobileArea;
    /**
     * An int flag whose values are not interpreted in this class.
     */
    private int isClose;
    private int userId;
    private String userPic;
    /**
     * An int marker kept as given. Callers decide what each value means.
     */
    private int isInitRegister;
    private String nickName;
    private String sex;
    private String mobile;
    private String lastLoginTime;
    private String laiaiNumber;
    private String fireId;

    /**
     * A type code as an int, reading 0 until set.
     */
    private int userType;
    /**
     * A string like userWeight, so no number format or unit is enforced.
     */
    private String userHeight;

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserWeight() {
        return userWeight;
    }

    public void setUserWeight(String userWeight) {
        this.userWeight = userWeight;
    }

    public String getMobileArea() {
        return mobileArea;
    }

    public void setMobileArea(String mobileArea) {
        this.mobileArea = mobileArea;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getIsInitRegister() {
        return isInitRegister;
    }

    public void setIsInitRegister(int isInitRegister) {
        this.isInitRegister = isInitRegister;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getFireId() {
        return fireId;
    }

    public void setFireId(String fireId) {
        this.fireId = fireId;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(String userHeight) {
        this.userHeight = userHeight;
    }
}
