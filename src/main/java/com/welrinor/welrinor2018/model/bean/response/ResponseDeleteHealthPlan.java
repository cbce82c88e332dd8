/*
 * Same fields as ResponseNoData, code and msg, with no payload added.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class ResponseDeleteHealthPlan extends ResponseNoData {
}
