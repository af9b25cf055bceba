package com.solsavio.common.model;

/**
 * 华为云OSS临时授权信息
 */
public interface HuaWeiOssModelInterface {
    String getAccessKeyId();

    String getAccessKeySecret();

    String getBucketName();

    String getEndPoint();

    String getExpiration();

    String getPrivateBucketName();

    String getRegion();

    String getSecurityToken();
}
