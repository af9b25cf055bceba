package com.solsavio.common.model;

import annotation.NotNullValue;

import java.io.Serializable;

/**
 * 华为标准OSS
 */
public class HuaWeiOssStandardModel implements Serializable, HuaWeiOssModelInterface {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
    public String region;
    public String expiration;
    public Object androidPhotoPath;
    public Object androidVideoPath;
    public Object iodVideoPath;
    public Object iosPhotoPath;
    public String bucketName;//公共桶
    public String privateBucketName;//私有桶

    @NotNullValue
    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    @NotNullValue
    @Override
    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    @NotNullValue
    @Override
    public String getBucketName() {
        return bucketName;
    }

    @NotNullValue
    @Override
    public String getEndPoint() {
        return endpoint;
    }

    @NotNullValue
    @Override
    public String getExpiration() {
        return expiration;
    }

    @NotNullValue
    @Override
    public String getPrivateBucketName() {
        return privateBucketName;
    }

    @NotNullValue
    @Override
    public String getRegion() {
        return region;
    }

    @NotNullValue
    @Override
    public String getSecurityToken() {
        return securityToken;
    }
}
