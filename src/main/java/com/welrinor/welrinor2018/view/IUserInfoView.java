/*
 * Notifies the implementer that an upload has completed successfully.
 */
package com.welrinor.welrinor2018.view;

public interface IUserInfoView {

    void uploadSuccess();
}
