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
}
