/*
 * Plain data holder of twenty-three public string fields with no accessors or logic, read and
 * written directly. Because the fields carry no name annotations, a mapper that binds by field
 * name uses each identifier exactly as spelled, so renaming a field changes the key it binds to.
 */
package com.solsavio.common.model;

import java.io.Serializable;

public class FrontPlatformInfoBasicInfoModel implements Serializable {

    public String accountName;
    public String address;
    public String appName;
    public String bankName;
    public String bankNo;
    public String bankPhone;
    public String code;
    public String filingNo;
    public String mailAddress;
    public String notaryName;
    public String notaryNameMini;
    public String notaryNameOne;
    public String notaryNameTwo;
    public String payee;
    public String platformName;
    public String platformNameMini;
    public String registeredAddress;
    public String remark;
    public String socialCode;
    public String technologyTelephone;
    public String telephone;
    public String themeColor;
    public String workTime;

}
