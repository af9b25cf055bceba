/*
 * Getters only, so code using the credentials does not depend on which response class supplied
 * them.
 */
package com.solsavio.common.model;

/**
 * 华为云 OBS 凭证（调试与正式两种返回格式共用）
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
