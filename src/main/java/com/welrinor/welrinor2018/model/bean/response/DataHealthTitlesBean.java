/*
 * Pairs a health type's numeric id with its display name as plain properties with no checks. The
 * id reads 0 until set.
 */
package com.welrinor.welrinor2018.model.bean.response;

public class DataHealthTitlesBean {

    private int healthTypeId;
    private String healthTypeName;

    public int getHealthTypeId() {
        return healthTypeId;
    }

    public void setHealthTypeId(int healthTypeId) {
        this.healthTypeId = healthTypeId;
    }

    public String getHealthTypeName() {
        return healthTypeName;
    }

    public void setHealthTypeName(String healthTypeName) {
        this.healthTypeName = healthTypeName;
    }
}
