/*
 * One on-site evidence row as sent by the server, plus a transient selection flag and helpers that
 * map it to a local source file. The source path is built from type and file name, and the
 * existence and upload checks both start from it.
 */
package com.solsavio.evidence.model;

import com.solsavio.common.utils.file.oss.OssHelper;

import java.io.Serializable;

/**
 * 现场取证证据记录 (列表条目)
 */
public class EvidenceModel implements Serializable {
    private String id;
    private String attestationId;
    private String evidenceType;
    private String fileName;
    private String fileLabel;
    private String evidenceLocation;
    private String submitTime;
    private String payStatus;
    private String thumbnailOssUrl;
    private String waitPayNum;
    /**
     * A non-empty sum marks a photo group, which EvidenceCompleteFragment opens as a group page.
     */
    private String sum;
    private Boolean isExists;
    private String evidenceDeviceId;
    /**
     * Transient, so Java serialization skips it and a copy rebuilt from a Bundle starts unchecked.
     */
    private transient boolean isChecked;

    public String getId() {
        return id;
    }

    public String getAttestationId() {
        return attestationId;
    }

    public String getEvidenceType() {
        return evidenceType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileLabel() {
        return fileLabel;
    }

    public String getEvidenceLocation() {
        return evidenceLocation;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    /** "0" 待支付 */
    public String getPayStatus() {
        return payStatus;
    }

    public String getThumbnailOssUrl() {
        return thumbnailOssUrl;
    }

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public String getSum() {
        return sum;
    }

    /** 源文件是否仍在本机 (服务器返回的列表里没有时按本地文件判断) */
    public Boolean getIsExists() {
        // A server value wins, even false; only when it is null is the file system checked, again
        // on every call.
        return isExists != null ? isExists : new java.io.File(getSourcePath()).exists();
    }

    public String getEvidenceDeviceId() {
        return evidenceDeviceId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /** 本地源文件路径 */
    public String getSourcePath() {
        return OssHelper.getEvidencePath(evidenceType == null ? "" : evidenceType, fileName == null ? "" : fileName);
    }

    public boolean isZip() {
        // Case-sensitive: "a.zip" is true, while "a.ZIP" and a null name are false.
        return fileName != null && fileName.endsWith(".zip");
    }

    /** 是否上传中 */
    public boolean isSubmit() {
        // Looked up anew from the source path on each call; nothing is cached in the model.
        return OssHelper.isSubmitted(OssHelper.queryBySourcePath(getSourcePath()));
    }
}
