/*
 * Stores one country entry's name, dialing number and sort key. It derives a compact number once,
 * in the constructor, by stripping hyphens and whitespace.
 */
package com.welrinor.welrinor2018.model.bean;

/**
 * 每一个业务模型都包含countrySortKey，countryName，countryNumber 这三个信息。
 */

public class CountryModel {
    //国家名称，如：中国
    public String countryName;
    //国家电话号码，如：86
    public String countryNumber;

    //排序用的key
    public String countrySortKey;
    //去掉横线和空格后的countryNumber
    public String simpleCountryNumber;

    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
        // A null number skips the stripping and leaves simpleCountryNumber null. For example, "12
        // 3-4" becomes "1234". Reassigning the public countryNumber later does not refresh it.
        if (countryNumber != null) {
            //去掉countryNumber中的横线和空格  正则表达式
            simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
        }
    }
}
