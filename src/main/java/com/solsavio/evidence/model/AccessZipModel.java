/*
 * One evidence archive entry: its ano and the archive's download address, both read-only.
 */
package com.solsavio.evidence.model;

import java.io.Serializable;

/**
 * 证据压缩包
 */
public class AccessZipModel implements Serializable {
    private String ano;
    private String completeFileOss;

    public String getAno() {
        return ano;
    }

    /** 压缩包下载地址 */
    public String getCompleteFileOss() {
        return completeFileOss;
    }
}
