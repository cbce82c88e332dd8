/*
 * Receives the result of a picture request: a bean plus the request code on success, or an error
 * message.
 */
package com.welrinor.welrinor2018.view;

import com.welrinor.welrinor2018.model.bean.response.DealPictureBean;

public interface IDealPictureView {

    void success(DealPictureBean pictureBean, int requestCode);

    void failure(String msg);
}
