/*
 * One page holding a total count and the track rows. AiSleepPresenterImpl passes rows straight to
 * addAll, so rows must be non-null there.
 */
package com.welrinor.welrinor2018.model.bean.response;

import java.util.List;

public class AiSleepMusicPageBean {

    private int total;
    private List<AiSleepMusicBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AiSleepMusicBean> getRows() {
        return rows;
    }

    public void setRows(List<AiSleepMusicBean> rows) {
        this.rows = rows;
    }
}
