/*
 * Holds a country name's spelling keys. The constructor sets all three strings to empty, so none
 * of them starts out null.
 */
package com.welrinor.welrinor2018.model.bean;

/**
 * 国家名称的拼音排序信息
 */
public class CountrySortToken {
    //简拼(中国：ZG)
    public String simpleSpell;
    //全拼(中国：ZHONGGUO)
    public String wholeSpell;

    public String chName;
    public CountrySortToken() {
        simpleSpell = "";
        wholeSpell = "";
        chName = "";
    }

}
