package com.solsavio.common.model;

import java.io.Serializable;

import se.JsonKey;

public class FrontPlatformInfoImgListModel implements Serializable {
    @JsonKey("appBanner")
    public AppBannerBean appBanner;
    @JsonKey("appLogo")
    public AppLogoBean appLogo;
    @JsonKey("appStartPage")
    public AppStartPageBean appStartPage;
    @JsonKey("helpHome")
    public HelpHomeBean helpHome;
    @JsonKey("helpRegistry")
    public HelpRegistryBean helpRegistry;
    @JsonKey("homeImgOne")
    public HomeImgOneBean homeImgOne;
    @JsonKey("homeImgSuccess")
    public HomeImgSuccessBean homeImgSuccess;
    @JsonKey("homeImgTwo")
    public HomeImgTwoBean homeImgTwo;
    @JsonKey("ico")
    public IcoBean ico;
    @JsonKey("loginBg")
    public LoginBgBean loginBg;
    @JsonKey("logo")
    public LogoBean logo;
    @JsonKey("logoWhite")
    public LogoWhiteBean logoWhite;
    @JsonKey("qrCode")
    public QrCodeBean qrCode;
    @JsonKey("title")
    public String title;

    public static class AppBannerBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class AppLogoBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class AppStartPageBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class HelpHomeBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class HelpRegistryBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class HomeImgOneBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class HomeImgSuccessBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class HomeImgTwoBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class IcoBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class LoginBgBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class LogoBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class LogoWhiteBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }

    public static class QrCodeBean implements Serializable {
        @JsonKey("fileKey")
        public String fileKey;
        @JsonKey("imgName")
        public String imgName;
        @JsonKey("imgUrl")
        public String imgUrl;
    }
}
