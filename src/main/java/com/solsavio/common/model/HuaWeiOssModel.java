/*
 * Adapts a response that nests its temporary credentials in an StsBean to HuaWeiOssModelInterface.
 * Bucket names come from top-level fields. The key, secret, token and expiry getters all read
 * through sts, so sts must be set before any of them is called, or they throw
 * NullPointerException.
 */
package com.solsavio.common.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class HuaWeiOssModel implements Serializable, HuaWeiOssModelInterface {
    public String bucketName;
    public StsBean sts;
    public String privateBucketName;

    @NonNull
    @Override
    public String getAccessKeyId() {
        return sts.access;
    }

    @NonNull
    @Override
    public String getAccessKeySecret() {
        return sts.secret;
    }

    @NonNull
    @Override
    public String getBucketName() {
        return bucketName;
    }

    @NonNull
    @Override
    public String getEndPoint() {
        return null;
    }

    @NonNull
    @Override
    public String getExpiration() {
        return sts.expiresAt;
    }

    @NonNull
    @Override
    public String getPrivateBucketName() {
        return privateBucketName;
    }

    @NonNull
    @Override
    public String getRegion() {
        // This model carries no region, so the constant empty string is returned whatever was
        // received.
        return "";
    }

    @NonNull
    @Override
    public String getSecurityToken() {
        return sts.securitytoken;
    }

    /**
     * Holds the credential set that four of the outer getters unwrap. expiresAt is passed on
     * unchanged as text.
     */
    public static class StsBean implements Serializable {
        public String expiresAt;
        public String access;
        public String securitytoken;
        public String secret;
    }
}
