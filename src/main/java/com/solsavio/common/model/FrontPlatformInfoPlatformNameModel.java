/*
 * Holds fifteen string settings bound by Gson to same-named JSON keys, exposed only through
 * getters and setters, with no validation or derived values. It shares many field names with
 * FrontPlatformInfoBasicInfoModel but differs in shape: private fields, annotated keys, and
 * entries such as businessTelephone, notaryTelephone and ossUrl that the other model lacks.
 * Filling each from the same payload drops the keys the other one holds.
 */
package com.solsavio.common.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, which is itself serializable, so instances serialize with no extra
 * work.
 */
public class FrontPlatformInfoPlatformNameModel implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("appName")
    private String appName;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankNo")
    private String bankNo;
    /**
     * businessTelephone and notaryTelephone are separate entries; a missing one stays null with no
     * fallback to the other.
     */
    @SerializedName("businessTelephone")
    private String businessTelephone;
    @SerializedName("code")
    private String code;
    @SerializedName("filingNo")
    private String filingNo;
    @SerializedName("mailAddress")
    private String mailAddress;
    @SerializedName("notaryName")
    private String notaryName;
    @SerializedName("notaryNameMini")
    private String notaryNameMini;
    @SerializedName("notaryTelephone")
    private String notaryTelephone;
    /**
     * Stored as received; no scheme or trailing slash is added, so callers joining it with paths
     * must handle separators themselves.
     */
    @SerializedName("ossUrl")
    private String ossUrl;
    @SerializedName("platformName")
    private String platformName;
    @SerializedName("themeColor")
    private String themeColor;
    @SerializedName("workTime")
    private String workTime;

    public String getAddress() {
        return this.address;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankNo() {
        return this.bankNo;
    }

    public String getBusinessTelephone() {
        return this.businessTelephone;
    }

    public String getCode() {
        return this.code;
    }

    public String getFilingNo() {
        return this.filingNo;
    }

    public String getMailAddress() {
        return this.mailAddress;
    }

    public String getNotaryName() {
        return this.notaryName;
    }

    public String getNotaryNameMini() {
        return this.notaryNameMini;
    }

    public String getNotaryTelephone() {
        return this.notaryTelephone;
    }

    /**
     * Returns the same reference that was passed to setOssUrl or read from JSON, without trimming.
     */
    public String getOssUrl() {
        return this.ossUrl;
    }

    public String getPlatformName() {
        return this.platformName;
    }

    /**
     * Returns the raw text; nothing checks that it is a valid color value.
     */
    public String getThemeColor() {
        return this.themeColor;
    }

    public String getWorkTime() {
        return this.workTime;
    }

    /**
     * Setters accept null and empty strings alike, overwriting any value Gson placed there.
     */
    public void setAddress(String address2) {
        this.address = address2;
    }

    public void setAppName(String appName2) {
        this.appName = appName2;
    }

    public void setBankName(String bankName2) {
        this.bankName = bankName2;
    }

    public void setBankNo(String bankNo2) {
        this.bankNo = bankNo2;
    }

    public void setBusinessTelephone(String businessTelephone2) {
        this.businessTelephone = businessTelephone2;
    }

    public void setCode(String code2) {
        this.code = code2;
    }

    public void setFilingNo(String filingNo2) {
        this.filingNo = filingNo2;
    }

    public void setMailAddress(String mailAddress2) {
        this.mailAddress = mailAddress2;
    }

    public void setNotaryName(String notaryName2) {
        this.notaryName = notaryName2;
    }

    public void setNotaryNameMini(String notaryNameMini2) {
        this.notaryNameMini = notaryNameMini2;
    }

    public void setNotaryTelephone(String notaryTelephone2) {
        this.notaryTelephone = notaryTelephone2;
    }

    public void setOssUrl(String ossUrl2) {
        this.ossUrl = ossUrl2;
    }

    public void setPlatformName(String platformName2) {
        this.platformName = platformName2;
    }

    public void setThemeColor(String themeColor2) {
        this.themeColor = themeColor2;
    }

    public void setWorkTime(String workTime2) {
        this.workTime = workTime2;
    }
}
