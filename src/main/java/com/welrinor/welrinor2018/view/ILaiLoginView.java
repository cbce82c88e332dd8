/*
 * Receives the user info object when a login completes successfully.
 */
package com.welrinor.welrinor2018.view;

import com.welrinor.welrinor2018.model.bean.response.UserInfo;

public interface ILaiLoginView {

    void loginSuccess(UserInfo userInfo);
}
