/*
 * Holds nine string settings read from JSON, each field bound by Gson to the key named in its
 * annotation, with plain getters and setters and no checks or defaults. A key absent from the
 * input leaves its field null, and extra keys in the input are ignored.
 */
package com.solsavio.common.model;

import com.google.gson.annotations.SerializedName;

public class CloudOssModel {
    /**
     * Each annotation repeats its field name, which pins the JSON key so the Java field can be
     * renamed without breaking parsing.
     */
    @SerializedName("accessUrl")
    private String accessUrl;
    @SerializedName("ak")
    private String ak;
    @SerializedName("bucketName")
    private String bucketName;
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("ossUrl")
    private String ossUrl;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("region")
    private String region;
    @SerializedName("root")
    private String root;
    @SerializedName("sk")
    private String sk;

    public String getAccessUrl() {
        return this.accessUrl;
    }

    public String getAk() {
        return this.ak;
    }

    public String getBucketName() {
        return this.bucketName;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getOssUrl() {
        return this.ossUrl;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getRegion() {
        return this.region;
    }

    public String getRoot() {
        return this.root;
    }

    public String getSk() {
        return this.sk;
    }

    /**
     * Setters store the given value as is, so null or empty strings pass through unchanged to
     * whoever reads the getters.
     */
    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }
}
