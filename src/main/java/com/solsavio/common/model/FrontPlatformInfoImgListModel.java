/*
 * Maps an image-list JSON object into thirteen image descriptors plus one title string, all held
 * in public fields with Gson key annotations. Every descriptor type has the same fileKey, imgName
 * and imgUrl fields but is declared as its own nested class. As a result, a value cannot be moved
 * between, say, the logo and logoWhite slots without copying its fields. Missing keys leave the
 * matching field null.
 */
package com.solsavio.common.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable on the outer and every nested class lets the whole tree go through Java
 * serialization, since each non-null descriptor is written with its owner.
 */
public class FrontPlatformInfoImgListModel implements Serializable {
    @SerializedName("appBanner")
    public AppBannerBean appBanner;
    @SerializedName("appLogo")
    public AppLogoBean appLogo;
    @SerializedName("appStartPage")
    public AppStartPageBean appStartPage;
    @SerializedName("helpHome")
    public HelpHomeBean helpHome;
    @SerializedName("helpRegistry")
    public HelpRegistryBean helpRegistry;
    @SerializedName("homeImgOne")
    public HomeImgOneBean homeImgOne;
    @SerializedName("homeImgSuccess")
    public HomeImgSuccessBean homeImgSuccess;
    @SerializedName("homeImgTwo")
    public HomeImgTwoBean homeImgTwo;
    @SerializedName("ico")
    public IcoBean ico;
    @SerializedName("loginBg")
    public LoginBgBean loginBg;
    /**
     * logo and logoWhite are separate entries with no fallback; a missing one stays null even if
     * the other is present.
     */
    @SerializedName("logo")
    public LogoBean logo;
    @SerializedName("logoWhite")
    public LogoWhiteBean logoWhite;
    @SerializedName("qrCode")
    public QrCodeBean qrCode;
    /**
     * The only direct string at this level; unlike the descriptors it is a scalar, so a JSON
     * object at this key makes parsing fail rather than being filled.
     */
    @SerializedName("title")
    public String title;

    /**
     * Descriptor fields are public and mutable; every holder of a reference to this instance sees
     * changes made through any of them.
     */
    public static class AppBannerBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class AppLogoBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class AppStartPageBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class HelpHomeBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class HelpRegistryBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    /**
     * homeImgOne and homeImgTwo are distinct keys and types with no index or ordering, so adding
     * another image needs a new field and a new class.
     */
    public static class HomeImgOneBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class HomeImgSuccessBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class HomeImgTwoBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class IcoBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class LoginBgBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class LogoBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class LogoWhiteBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    /**
     * Last descriptor; like the others, its three strings are taken as is, with no check that the
     * URL is well formed or that the key is non-empty.
     */
    public static class QrCodeBean implements Serializable {
        @SerializedName("fileKey")
        public String fileKey;
        @SerializedName("imgName")
        public String imgName;
        @SerializedName("imgUrl")
        public String imgUrl;
    }
}
