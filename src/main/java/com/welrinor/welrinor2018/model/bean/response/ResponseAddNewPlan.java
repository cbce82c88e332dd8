/*
 * Adds nothing to ResponseNoData: the reply carries only code and msg.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class ResponseAddNewPlan extends ResponseNoData {
}
