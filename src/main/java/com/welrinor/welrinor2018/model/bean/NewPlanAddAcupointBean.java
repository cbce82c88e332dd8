/*
 * Groups one body part's name with a list of acupoints. Each acupoint carries its name and a
 * selection flag that callers toggle.
 */
package com.welrinor.welrinor2018.model.bean;

import java.util.List;

public class NewPlanAddAcupointBean {

    private String bodyPartName;
    /**
     * Held by reference and null until setAccupointList is called.
     */
    private List<NewPlanAcupointBean> accupointList;

    public String getBodyPartName() {
        return bodyPartName;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public List<NewPlanAcupointBean> getAccupointList() {
        return accupointList;
    }

    public void setAccupointList(List<NewPlanAcupointBean> accupointList) {
        this.accupointList = accupointList;
    }

    /**
     * Static nested, so items can be created without an outer instance. Selection is false until
     * setSelect is called.
     */
    public static class NewPlanAcupointBean {
        private String acupointName;
        private boolean isSelect;

        public String getAcupointName() {
            return acupointName;
        }

        public void setAcupointName(String acupointName) {
            this.acupointName = acupointName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
