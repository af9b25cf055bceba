/*
 * Groups seven file descriptors, each its own nested class with the same three public string
 * fields. The outer object can be filled from a JSON object keyed by descriptor name, and each
 * descriptor is read by direct field access.
 */
package com.solsavio.common.model;

import java.io.Serializable;

/**
 * Serializable is declared on the outer class and on every nested one. Serializing the outer
 * object also writes each non-null descriptor, and a nested type without the interface would make
 * that throw NotSerializableException.
 */
public class FrontPlatformInfoFilesModel implements Serializable {

    public AgreementBean agreement;
    public BailmentDownloadLinkBean bailmentDownloadLink;
    public CorporateCertificateBean corporateCertificate;
    public PrivacyFourBean privacyFour;
    public PrivacyOneBean privacyOne;
    public PrivacyThreeBean privacyThree;
    public PrivacyTwoBean privacyTwo;

    public static class PrivacyFourBean implements Serializable {
        public String fileKey;
        public String imgName;
        public String imgUrl;
    }

    public static class PrivacyThreeBean implements Serializable {
        public String fileKey;
        public String imgName;
        public String imgUrl;
    }

    public static class PrivacyTwoBean implements Serializable {
        public String fileKey;
        public String imgName;
        public String imgUrl;
    }

    public static class PrivacyOneBean implements Serializable {
        public String fileKey;
        public String imgName;
        public String imgUrl;
    }

    public static class AgreementBean implements Serializable {
        public String fileKey;
        public String imgName;
        public String imgUrl;
    }

    public static class CorporateCertificateBean implements Serializable {
        public String fileKey;
        public String imgName;
        public String imgUrl;
    }

    public static class BailmentDownloadLinkBean implements Serializable {
        public String fileKey;
        public String imgName;
        public String imgUrl;
    }
}
