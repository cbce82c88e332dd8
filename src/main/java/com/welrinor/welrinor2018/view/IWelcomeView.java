/*
 * Receives the version info bean once a version lookup succeeds.
 */
package com.welrinor.welrinor2018.view;

import com.welrinor.welrinor2018.model.bean.response.VersionInfoBean;

public interface IWelcomeView {

    void getVersionSuccess(VersionInfoBean data);
}
