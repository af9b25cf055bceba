/*
 * Holds one price table that Gson fills, with one public String for each JSON key. Each
 * @SerializedName value equals its field name, so a field can be renamed without changing the wire
 * key only while its annotation keeps the old name. Every value stays a String, so any number
 * parsing is left to the reader.
 */
package com.solsavio.common.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FrontPlatformInfoPriceModel implements Serializable {

    @SerializedName("appAudioPrice")
    public String appAudioPrice;
    /*图片存证费用*/
    @SerializedName("appPhotographPrice")
    public String appPhotographPrice;
    /*录屏存证费用*/
    @SerializedName("appScreenPrice")
    public String appScreenPrice;
    /*视频存证费用*/
    @SerializedName("appVideoPrice")
    public String appVideoPrice;
    /**
     * Fields without a comment are grouped by key prefix: app*, mobile*, progress* and two notary
     * families.
     */
    @SerializedName("attPrice")
    public String attPrice;
    @SerializedName("mobilePrice")
    public String mobilePrice;
    @SerializedName("mobileTime")
    public String mobileTime;
    /*公证服务费*/
    @SerializedName("notarizationService")
    public String notarizationService;
    /**
     * The notaryOther* and notaryVideo* fields form matching sets of BasicPrice, BasicSize,
     * ExtraPrice and Size. The class does no arithmetic across them.
     */
    @SerializedName("notaryOtherBasicPrice")
    public String notaryOtherBasicPrice;
    @SerializedName("notaryOtherBasicSize")
    public String notaryOtherBasicSize;
    @SerializedName("notaryOtherExtraPrice")
    public String notaryOtherExtraPrice;
    @SerializedName("notaryOtherSize")
    public String notaryOtherSize;
    @SerializedName("notaryVideoBasicPrice")
    public String notaryVideoBasicPrice;
    /*公证 视频 基础 多少M*/
    @SerializedName("notaryVideoBasicSize")
    public String notaryVideoBasicSize;
    @SerializedName("notaryVideoExtraPrice")
    public String notaryVideoExtraPrice;
    @SerializedName("notaryVideoSize")
    public String notaryVideoSize;
    /*进展查询费用*/
    @SerializedName("progressPrice")
    public String progressPrice;
    @SerializedName("progressTime")
    public String progressTime;
    /*url 链接 费用*/
    @SerializedName("urlPrice")
    public String urlPrice;
}
