/*
 * Holds the detail of a blockchain or online evidence record as read-only strings, apart from
 * fileLabel. Being Serializable, it can be put into an Intent or Bundle.
 */
package com.solsavio.evidence.model;

import java.io.Serializable;

/**
 * 区块链/在线取证证据详情
 */
public class AccessDetailModel implements Serializable {
    private String no;
    private String attestationType;
    private String attestationTypeCN;
    private String evidenceExtCode;
    private String name;
    private String fileUrl;
    private String id;
    private String fileSize;
    private String fileLabel;
    private String fileHash;
    private String sign;
    /**
     * Times are kept as the received strings; nothing here parses or formats them.
     */
    private String submitTime;
    private String baoquanTime;
    private String pdfUrl;
    private String url;

    public String getNo() {
        return no;
    }

    /** "0" 文件存证 */
    public String getAttestationType() {
        return attestationType;
    }

    public String getAttestationTypeCN() {
        return attestationTypeCN;
    }

    public String getEvidenceExtCode() {
        return evidenceExtCode;
    }

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileLabel() {
        return fileLabel;
    }

    /**
     * The only setter, so a changed label can be written back into the held detail; every other
     * field keeps its received value.
     */
    public void setFileLabel(String fileLabel) {
        this.fileLabel = fileLabel;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getSign() {
        return sign;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getBaoquanTime() {
        return baoquanTime;
    }

    /** 证书 PDF 地址 */
    public String getPdfUrl() {
        return pdfUrl;
    }

    /** 在线取证的网址 */
    public String getUrl() {
        return url;
    }
}
