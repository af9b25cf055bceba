package com.solsavio.common.model;

import java.io.Serializable;

import serialization.JsonKey;

public class FrontPlatformInfoPriceModel implements Serializable {

    @JsonKey("appAudioPrice")
    public String appAudioPrice;
    /*图片存证费用*/
    @JsonKey("appPhotographPrice")
    public String appPhotographPrice;
    /*录屏存证费用*/
    @JsonKey("appScreenPrice")
    public String appScreenPrice;
    /*视频存证费用*/
    @JsonKey("appVideoPrice")
    public String appVideoPrice;
    @JsonKey("attPrice")
    public String attPrice;
    @JsonKey("mobilePrice")
    public String mobilePrice;
    @JsonKey("mobileTime")
    public String mobileTime;
    /*公证服务费*/
    @JsonKey("notarizationService")
    public String notarizationService;
    @JsonKey("notaryOtherBasicPrice")
    public String notaryOtherBasicPrice;
    @JsonKey("notaryOtherBasicSize")
    public String notaryOtherBasicSize;
    @JsonKey("notaryOtherExtraPrice")
    public String notaryOtherExtraPrice;
    @JsonKey("notaryOtherSize")
    public String notaryOtherSize;
    @JsonKey("notaryVideoBasicPrice")
    public String notaryVideoBasicPrice;
    /*公证 视频 基础 多少M*/
    @JsonKey("notaryVideoBasicSize")
    public String notaryVideoBasicSize;
    @JsonKey("notaryVideoExtraPrice")
    public String notaryVideoExtraPrice;
    @JsonKey("notaryVideoSize")
    public String notaryVideoSize;
    /*进展查询费用*/
    @JsonKey("progressPrice")
    public String progressPrice;
    @JsonKey("progressTime")
    public String progressTime;
    /*url 链接 费用*/
    @JsonKey("urlPrice")
    public String urlPrice;
}
