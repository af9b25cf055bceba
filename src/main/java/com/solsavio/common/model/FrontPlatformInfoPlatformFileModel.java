package com.solsavio.common.model;

import java.io.Serializable;

import se.JsonKey;

public class FrontPlatformInfoPlatformFileModel implements Serializable {
    @JsonKey("agreement")
    public String agreement;
    @JsonKey("bailmentDownloadLink")
    public String bailmentDownloadLink;
    @JsonKey("corporateCertificate")
    public String corporateCertificate;
    @JsonKey("privacyFour")
    public String privacyFour;
    @JsonKey("privacyOne")
    public String privacyOne;
    @JsonKey("privacyThree")
    public String privacyThree;
    @JsonKey("privacyTwo")
    public String privacyTwo;
}
