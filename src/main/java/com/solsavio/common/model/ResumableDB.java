/*
 * Mutable record of one resumable upload. It holds the local source path, the owner id, the target
 * URL and object name, a saved progress string in extras, a percentage and two status flags.
 * Values come in either through the full constructor or through the no-argument constructor
 * followed by setters. No method checks or links the fields.
 */
package com.solsavio.common.model;

/**
 * 断点续传的云端存储表
 */
public class ResumableDB {

    /**
     * Six String parameters sit side by side, so swapping two of them, such as sourcePath and
     * ossUrl, still compiles and stores wrong data. Match the order exactly.
     */
    public ResumableDB(String sourcePath,
                       String userId,
                       String baoquan,
                       String ossUrl,
                       String objectName,
                       String extras,
                       int percentage,
                       boolean isSubmit,
                       boolean isComplete) {
        this.sourcePath = sourcePath;
        this.userId = userId;
        this.baoquan = baoquan;
        this.ossUrl = ossUrl;
        this.objectName = objectName;
        this.extras = extras;
        this.percentage = percentage;
        this.isSubmit = isSubmit;
        this.isComplete = isComplete;
    }

    /**
     * This constructor leaves every String null, percentage at 0 and both flags false until the
     * setters run.
     */
    public ResumableDB() {
    }

    private String sourcePath;  // 原文件路径
    private String userId;
    private String baoquan;
    /**
     * 上传文件的完整路径
     */
    private String ossUrl;
    /**
     * 上传文件的名称
     */
    private String objectName;

    /**
     * 当次断点记录的OSS
     */
    private String extras;

    /**
     * The percentage is stored as given. Nothing here clamps it to 0–100 or keeps it in step with
     * isComplete.
     */
    private int percentage;

    /**
     * isSubmit and isComplete are independent booleans. The class allows any combination, for
     * example complete but not submitted.
     */
    private boolean isSubmit;

    //是否标志已经完成
    private boolean isComplete;

    public String getBaoquan() {
        return baoquan;
    }

    public String getExtras() {
        return extras;
    }

    /**
     * Boolean accessors use the getIs/setIs prefix instead of the is form. Keep the names in pairs
     * when changing them.
     */
    public boolean getIsComplete() {
        return isComplete;
    }

    public boolean getIsSubmit() {
        return isSubmit;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getUserId() {
        return userId;
    }

    public void setBaoquan(String baoquan) {
        this.baoquan = baoquan;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
