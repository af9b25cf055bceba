/*
 * Binds seven document entries as plain strings, not as the descriptor objects used by
 * FrontPlatformInfoFilesModel under the same names, so an object value at any of these keys makes
 * Gson parsing fail.
 */
package com.solsavio.common.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FrontPlatformInfoPlatformFileModel implements Serializable {
    @SerializedName("agreement")
    public String agreement;
    @SerializedName("bailmentDownloadLink")
    public String bailmentDownloadLink;
    @SerializedName("corporateCertificate")
    public String corporateCertificate;
    @SerializedName("privacyFour")
    public String privacyFour;
    @SerializedName("privacyOne")
    public String privacyOne;
    @SerializedName("privacyThree")
    public String privacyThree;
    @SerializedName("privacyTwo")
    public String privacyTwo;
}
