/*
 * Maps one JSON document into nine nested groups of string values, each group a static inner class
 * bound through Gson annotations. The outer object only holds references to the groups. Callers
 * reach a value by two getter calls, such as getCloud() then getOss(), and must allow for either
 * step returning null, because a missing group or key stays null after parsing. No field is
 * computed or checked, and nothing here parses the strings further.
 */
package com.solsavio.common.model;

import com.google.gson.annotations.SerializedName;

public class DictModel {
    /**
     * Gson fills a group only when its key holds a JSON object. A JSON null or a missing key
     * leaves the group null, and a non-object value at that key makes parsing fail.
     */
    @SerializedName("certify")
    private CertifyBean certify;
    @SerializedName("cloud")
    private CloudBean cloud;
    @SerializedName("frontPlatformInfo")
    private FrontPlatformInfoBean frontPlatformInfo;
    @SerializedName("notary")
    private NotaryBean notary;
    @SerializedName("pay")
    private PayBean pay;
    @SerializedName("service")
    private ServiceBean service;
    @SerializedName("sms")
    private SmsBean sms;
    @SerializedName("system")
    private SystemBean system;
    @SerializedName("template")
    private TemplateBean template;

    /**
     * Shares its one JSON key name with a field of PayBean, but the two are separate classes bound
     * under different parent keys, so the same key can hold different values in each group.
     */
    public static class CertifyBean {
        @SerializedName("alipay")
        private String alipay;

        public String getAlipay() {
            return this.alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }
    }

    /**
     * Three plain string entries. getOss() here returns the raw string stored under this key, not
     * a CloudOssModel, so turning it into that structured form is not done by this class.
     */
    public static class CloudBean {
        @SerializedName("acs")
        private String acs;
        @SerializedName("oss")
        private String oss;
        @SerializedName("sts")
        private String sts;

        public String getAcs() {
            return this.acs;
        }

        public String getOss() {
            return this.oss;
        }

        public String getSts() {
            return this.sts;
        }

        public void setAcs(String acs) {
            this.acs = acs;
        }

        public void setOss(String oss) {
            this.oss = oss;
        }

        public void setSts(String sts) {
            this.sts = sts;
        }
    }

    /**
     * All eight entries are typed String, including ones named like the structured models in this
     * package (basicInfo, files, imgList, platformFile, platformName). Gson's String adapter
     * accepts JSON strings, numbers and booleans here, but an object or array at any of these keys
     * makes parsing fail, so the payload must carry them as strings.
     */
    public static class FrontPlatformInfoBean {
        @SerializedName("basicInfo")
        private String basicInfo;
        @SerializedName("files")
        private String files;
        @SerializedName("imgList")
        private String imgList;
        @SerializedName("parameter")
        private String parameter;
        @SerializedName("platformFile")
        private String platformFile;
        @SerializedName("platformImg")
        private String platformImg;
        @SerializedName("platformName")
        private String platformName;
        /**
         * Kept as text; nothing here converts it to a number, so formatting and validation belong
         * to the caller.
         */
        @SerializedName("price")
        private String price;

        public String getBasicInfo() {
            return this.basicInfo;
        }

        public String getFiles() {
            return this.files;
        }

        public String getImgList() {
            return this.imgList;
        }

        public String getParameter() {
            return this.parameter;
        }

        public String getPlatformFile() {
            return this.platformFile;
        }

        public String getPlatformImg() {
            return this.platformImg;
        }

        public String getPlatformName() {
            return this.platformName;
        }

        public String getPrice() {
            return this.price;
        }

        public void setBasicInfo(String basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public void setImgList(String imgList) {
            this.imgList = imgList;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public void setPlatformFile(String platformFile) {
            this.platformFile = platformFile;
        }

        public void setPlatformImg(String platformImg) {
            this.platformImg = platformImg;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * One string entry, returned exactly as parsed, or null when absent.
     */
    public static class NotaryBean {
        @SerializedName("info")
        private String info;

        public String getInfo() {
            return this.info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * Two independent string entries; when one key is absent the other is unaffected and the
     * missing one just stays null.
     */
    public static class PayBean {
        @SerializedName("alipay")
        private String alipay;
        @SerializedName("wechat")
        private String wechat;

        public String getAlipay() {
            return this.alipay;
        }

        public String getWechat() {
            return this.wechat;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * The first field starts with a capital letter, like its JSON key, but the annotation already
     * pins the key, so the Java name only matters to the getter and setter, which use the
     * conventional capitalised form.
     */
    public static class ServiceBean {
        @SerializedName("NotarizationService")
        private String NotarizationService;
        /**
         * Binds the JSON member whose key is the literal text "null". A Java field cannot be named
         * null, so the value is held under another name, and because Gson reads fields directly,
         * the accessor names get_$Null291 and set_$Null291 play no part in the mapping.
         */
        @SerializedName("null")
        private String nullValue;
        @SerializedName("ossStorage")
        private String ossStorage;

        public String getNotarizationService() {
            return this.NotarizationService;
        }

        public String getOssStorage() {
            return this.ossStorage;
        }

        /**
         * Returns the value of that "null"-keyed entry; renaming this accessor does not affect
         * parsing but breaks any caller using it.
         */
        public String get_$Null291() {
            return this.nullValue;
        }

        public void setNotarizationService(String notarizationService) {
            this.NotarizationService = notarizationService;
        }

        public void setOssStorage(String ossStorage) {
            this.ossStorage = ossStorage;
        }

        public void set_$Null291(String nullValue) {
            this.nullValue = nullValue;
        }
    }

    /**
     * Beyond three connection fields, holds one entry per message type, with Java identifiers and
     * JSON keys in the same Chinese text. The annotation text alone decides the key, so editing it
     * changes which entry is read, while renaming the field does not. The source must be compiled
     * with an encoding that preserves these characters, or the identifiers will not compile as
     * written.
     */
    public static class SmsBean {
        @SerializedName("appKey")
        private String appKey;
        @SerializedName("appSecret")
        private String appSecret;
        @SerializedName("signature")
        private String signature;
        /**
         * Gson compares keys as exact strings, so this annotation must match the payload key
         * character for character.
         */
        @SerializedName("主子账号成员邀请")
        private String 主子账号成员邀请;
        @SerializedName("公证书出证成功")
        private String 公证书出证成功;
        @SerializedName("公证书出证终止")
        private String 公证书出证终止;
        @SerializedName("公证员有新的公证申请")
        private String 公证员有新的公证申请;
        @SerializedName("公证定价完成")
        private String 公证定价完成;
        @SerializedName("公证电子签名验证短信")
        private String 公证电子签名验证短信;
        @SerializedName("实名认证失败")
        private String 实名认证失败;
        @SerializedName("实名认证通过")
        private String 实名认证通过;
        @SerializedName("注册验证码")
        private String 注册验证码;
        @SerializedName("登录验证码")
        private String 登录验证码;
        @SerializedName("身份证信息补传失败")
        private String 身份证信息补传失败;
        @SerializedName("身份证信息补传成功")
        private String 身份证信息补传成功;
        @SerializedName("重置密码验证码")
        private String 重置密码验证码;

        public String getAppKey() {
            return this.appKey;
        }

        public String getAppSecret() {
            return this.appSecret;
        }

        public String getSignature() {
            return this.signature;
        }

        public String get主子账号成员邀请() {
            return this.主子账号成员邀请;
        }

        public String get公证书出证成功() {
            return this.公证书出证成功;
        }

        public String get公证书出证终止() {
            return this.公证书出证终止;
        }

        public String get公证员有新的公证申请() {
            return this.公证员有新的公证申请;
        }

        public String get公证定价完成() {
            return this.公证定价完成;
        }

        public String get公证电子签名验证短信() {
            return this.公证电子签名验证短信;
        }

        public String get实名认证失败() {
            return this.实名认证失败;
        }

        public String get实名认证通过() {
            return this.实名认证通过;
        }

        public String get注册验证码() {
            return this.注册验证码;
        }

        public String get登录验证码() {
            return this.登录验证码;
        }

        public String get身份证信息补传失败() {
            return this.身份证信息补传失败;
        }

        public String get身份证信息补传成功() {
            return this.身份证信息补传成功;
        }

        public String get重置密码验证码() {
            return this.重置密码验证码;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * The parameter's trailing 2 only keeps it distinct from the field; the value is stored
         * unchanged.
         */
        public void set主子账号成员邀请(String 主子账号成员邀请2) {
            this.主子账号成员邀请 = 主子账号成员邀请2;
        }

        public void set公证书出证成功(String 公证书出证成功2) {
            this.公证书出证成功 = 公证书出证成功2;
        }

        public void set公证书出证终止(String 公证书出证终止2) {
            this.公证书出证终止 = 公证书出证终止2;
        }

        public void set公证员有新的公证申请(String 公证员有新的公证申请2) {
            this.公证员有新的公证申请 = 公证员有新的公证申请2;
        }

        public void set公证定价完成(String 公证定价完成2) {
            this.公证定价完成 = 公证定价完成2;
        }

        public void set公证电子签名验证短信(String 公证电子签名验证短信2) {
            this.公证电子签名验证短信 = 公证电子签名验证短信2;
        }

        public void set实名认证失败(String 实名认证失败2) {
            this.实名认证失败 = 实名认证失败2;
        }

        public void set实名认证通过(String 实名认证通过2) {
            this.实名认证通过 = 实名认证通过2;
        }

        public void set注册验证码(String 注册验证码2) {
            this.注册验证码 = 注册验证码2;
        }

        public void set登录验证码(String 登录验证码2) {
            this.登录验证码 = 登录验证码2;
        }

        public void set身份证信息补传失败(String 身份证信息补传失败2) {
            this.身份证信息补传失败 = 身份证信息补传失败2;
        }

        public void set身份证信息补传成功(String 身份证信息补传成功2) {
            this.身份证信息补传成功 = 身份证信息补传成功2;
        }

        public void set重置密码验证码(String 重置密码验证码2) {
            this.重置密码验证码 = 重置密码验证码2;
        }
    }

    /**
     * Holds the number as text, so leading zeros or a leading plus sign survive parsing, which a
     * numeric field would lose.
     */
    public static class SystemBean {
        @SerializedName("phoneNumber")
        private String phoneNumber;

        public String getPhoneNumber() {
            return this.phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Ten string entries, one of them again under the literal JSON key "null"; each accessor
     * returns the parsed text untouched.
     */
    public static class TemplateBean {
        /**
         * As in ServiceBean, the key "null" is mapped onto nullValue. It is reached through
         * get_$Null193 and set_$Null193, whose numbers differ from ServiceBean's accessors, so the
         * two are not interchangeable by name.
         */
        @SerializedName("null")
        private String nullValue;
        @SerializedName("file")
        private String file;
        @SerializedName("hash")
        private String hash;
        @SerializedName("process")
        private String process;
        @SerializedName("site")
        private String site;
        @SerializedName("sitePhoto")
        private String sitePhoto;
        @SerializedName("web")
        private String web;
        /**
         * The three webECommerce variants are separate keys with no fallback between them; if one
         * is missing its getter returns null even when another is set.
         */
        @SerializedName("webECommerce")
        private String webECommerce;
        @SerializedName("webECommerceNoPlatform")
        private String webECommerceNoPlatform;
        @SerializedName("webECommerceNoUrl")
        private String webECommerceNoUrl;

        public String getFile() {
            return this.file;
        }

        public String getHash() {
            return this.hash;
        }

        public String getProcess() {
            return this.process;
        }

        public String getSite() {
            return this.site;
        }

        public String getSitePhoto() {
            return this.sitePhoto;
        }

        public String getWeb() {
            return this.web;
        }

        public String getWebECommerce() {
            return this.webECommerce;
        }

        public String getWebECommerceNoPlatform() {
            return this.webECommerceNoPlatform;
        }

        public String getWebECommerceNoUrl() {
            return this.webECommerceNoUrl;
        }

        public String get_$Null193() {
            return this.nullValue;
        }

        public void setFile(String file2) {
            this.file = file2;
        }

        public void setHash(String hash2) {
            this.hash = hash2;
        }

        public void setProcess(String process2) {
            this.process = process2;
        }

        public void setSite(String site2) {
            this.site = site2;
        }

        public void setSitePhoto(String sitePhoto2) {
            this.sitePhoto = sitePhoto2;
        }

        public void setWeb(String web2) {
            this.web = web2;
        }

        public void setWebECommerce(String webECommerce2) {
            this.webECommerce = webECommerce2;
        }

        public void setWebECommerceNoPlatform(String webECommerceNoPlatform2) {
            this.webECommerceNoPlatform = webECommerceNoPlatform2;
        }

        public void setWebECommerceNoUrl(String webECommerceNoUrl2) {
            this.webECommerceNoUrl = webECommerceNoUrl2;
        }

        public void set_$Null193(String nullValue2) {
            this.nullValue = nullValue2;
        }
    }

    /**
     * Group getters return the stored object itself, so a caller changing it through its setters
     * changes what every later getter call sees.
     */
    public CertifyBean getCertify() {
        return this.certify;
    }

    public CloudBean getCloud() {
        return this.cloud;
    }

    public FrontPlatformInfoBean getFrontPlatformInfo() {
        return this.frontPlatformInfo;
    }

    public NotaryBean getNotary() {
        return this.notary;
    }

    public PayBean getPay() {
        return this.pay;
    }

    public ServiceBean getService() {
        return this.service;
    }

    public SmsBean getSms() {
        return this.sms;
    }

    public SystemBean getSystem() {
        return this.system;
    }

    public TemplateBean getTemplate() {
        return this.template;
    }

    /**
     * Setters replace the whole group reference. Passing null removes the group, after which a
     * chained read such as getSms().getAppKey() throws NullPointerException.
     */
    public void setCertify(CertifyBean certify2) {
        this.certify = certify2;
    }

    public void setCloud(CloudBean cloud2) {
        this.cloud = cloud2;
    }

    public void setFrontPlatformInfo(FrontPlatformInfoBean frontPlatformInfo2) {
        this.frontPlatformInfo = frontPlatformInfo2;
    }

    public void setNotary(NotaryBean notary2) {
        this.notary = notary2;
    }

    public void setPay(PayBean pay2) {
        this.pay = pay2;
    }

    public void setService(ServiceBean service2) {
        this.service = service2;
    }

    public void setSms(SmsBean sms2) {
        this.sms = sms2;
    }

    public void setSystem(SystemBean system2) {
        this.system = system2;
    }

    public void setTemplate(TemplateBean template2) {
        this.template = template2;
    }
}
