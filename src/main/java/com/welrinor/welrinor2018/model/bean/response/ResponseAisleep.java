/*
 * Reply for the sleep music list. AiSleepPresenterImpl treats code "0000" as success and reads
 * data's rows. On "4003" it shows msg and opens login, and any other code is ignored.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class ResponseAisleep {

    private String code;
    private String msg;
    private AiSleepMusicPageBean data;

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

    public AiSleepMusicPageBean getData() {
        return data;
    }

    public void setData(AiSleepMusicPageBean data) {
        this.data = data;
    }
}
