/*
 * Reply wrapper whose data is a flat list of AcupointListBean entries, the same element type that
 * DataGetAccupointsBean groups under a body name.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class ResponseFindAcupointByName {

    private String code;
    private String msg;
    private List<AcupointListBean> data;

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

    public List<AcupointListBean> getData() {
        return data;
    }

    public void setData(List<AcupointListBean> data) {
        this.data = data;
    }
}
