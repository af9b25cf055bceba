/*
 * Holds storage credentials and bucket names as flat public fields. Each HuaWeiOssModelInterface
 * getter returns its matching field directly, with no defaulting, so a field left unset comes back
 * as null. The interface getters read none of the four platform path fields.
 */
package com.solsavio.common.model;

import androidx.annotation.NonNull;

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
    /**
     * These four path fields are typed as Object and are not read by this class, so it puts no
     * limit on their shape.
     */
    public Object androidPhotoPath;
    public Object androidVideoPath;
    public Object iodVideoPath;
    public Object iosPhotoPath;
    public String bucketName;//公共桶
    public String privateBucketName;//私有桶

    @NonNull
    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    @NonNull
    @Override
    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    @NonNull
    @Override
    public String getBucketName() {
        return bucketName;
    }

    @NonNull
    @Override
    public String getEndPoint() {
        // The field is spelled endpoint while the interface method is getEndPoint. A rename must
        // keep this mapping.
        return endpoint;
    }

    @NonNull
    @Override
    public String getExpiration() {
        return expiration;
    }

    @NonNull
    @Override
    public String getPrivateBucketName() {
        return privateBucketName;
    }

    @NonNull
    @Override
    public String getRegion() {
        return region;
    }

    @NonNull
    @Override
    public String getSecurityToken() {
        return securityToken;
    }
}
