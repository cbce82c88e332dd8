/*
 * Reply wrapper carrying a list of DataHealthTitlesBean entries with code and msg. It stores the
 * list it is given and returns that same list, so outside changes show up here.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class ResponseHealthplanTitle {

    private String code;
    private String msg;
    private List<DataHealthTitlesBean> data;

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

    public List<DataHealthTitlesBean> getData() {
        return data;
    }

    public void setData(List<DataHealthTitlesBean> data) {
        this.data = data;
    }
}
