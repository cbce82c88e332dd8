/*
 * Reply wrapper carrying a list of DiseaseBean id and name pairs with code and msg. Nothing here
 * filters or checks the entries, and data is null until set.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class ResponseFindIillness {

    private String code;
    private String msg;
    private List<DiseaseBean> data;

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

    public List<DiseaseBean> getData() {
        return data;
    }

    public void setData(List<DiseaseBean> data) {
        this.data = data;
    }
}
