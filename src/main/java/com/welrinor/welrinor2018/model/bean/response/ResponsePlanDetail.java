/*
 * Reply wrapper whose data is a single DataDiseaseDetailBean object, not a list, beside code and
 * msg; the payload is null until set.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class ResponsePlanDetail {

    private String code;
    private String msg;
    private DataDiseaseDetailBean data;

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

    public DataDiseaseDetailBean getData() {
        return data;
    }

    public void setData(DataDiseaseDetailBean data) {
        this.data = data;
    }
}
