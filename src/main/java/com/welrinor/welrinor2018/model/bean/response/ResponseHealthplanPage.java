/*
 * Reply wrapper whose data is one PersonalHealthPlanBean page, which holds a total and the rows,
 * so the rows sit two levels below code and msg.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class ResponseHealthplanPage {

    private String code;
    private String msg;
    private PersonalHealthPlanBean data;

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

    public PersonalHealthPlanBean getData() {
        return data;
    }

    public void setData(PersonalHealthPlanBean data) {
        this.data = data;
    }
}
