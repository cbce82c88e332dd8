/*
 * Reports whether updating a plan succeeded, or passes a failure message.
 */
package com.welrinor.welrinor2018.view;

public interface IPersonalHealthyPlanDetailsView {

    void updateSuccess();

    void updateFailure(String msg);
}
