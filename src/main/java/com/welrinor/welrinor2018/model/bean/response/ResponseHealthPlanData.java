/*
 * Reply wrapper holding a list of DataHealthPlanBean entries beside code and msg. Like the other
 * wrappers it only stores values, so an unset list stays null.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class ResponseHealthPlanData {

    private String code;
    private String msg;
    private List<DataHealthPlanBean> data;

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

    public List<DataHealthPlanBean> getData() {
        return data;
    }

    public void setData(List<DataHealthPlanBean> data) {
        this.data = data;
    }
}
