package com.solsavio.common.model;

import annotation.NotNullValue;

import java.io.Serializable;

public class HuaWeiOssModel implements Serializable, HuaWeiOssModelInterface {
    public String bucketName;
    public StsBean sts;
    public String privateBucketName;

    @NotNullValue
    @Override
    public String getAccessKeyId() {
        return sts.access;
    }

    @NotNullValue
    @Override
    public String getAccessKeySecret() {
        return sts.secret;
    }

    @NotNullValue
    @Override
    public String getBucketName() {
        return bucketName;
    }

    @NotNullValue
    @Override
    public String getEndPoint() {
        return null;
    }

    @NotNullValue
    @Override
    public String getExpiration() {
        return sts.expiresAt;
    }

    @NotNullValue
    @Override
    public String getPrivateBucketName() {
        return privateBucketName;
    }

    @NotNullValue
    @Override
    public String getRegion() {
        return "";
    }

    @NotNullValue
    @Override
    public String getSecurityToken() {
        return sts.securitytoken;
    }

    public static class StsBean implements Serializable {
        public String expiresAt;
        public String access;
        public String securitytoken;
        public String secret;
    }
}
