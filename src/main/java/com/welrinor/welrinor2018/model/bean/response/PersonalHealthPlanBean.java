/*
 * One page holding an int total and a list of UserHealthplanRowsBean rows; total is zero and rows
 * null until they are set.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class PersonalHealthPlanBean {

    private int total;
    private List<UserHealthplanRowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserHealthplanRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<UserHealthplanRowsBean> rows) {
        this.rows = rows;
    }
}
