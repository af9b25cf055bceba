/*
 * Carries every field of an on-site evidence detail: the file and its URLs, the capture times and
 * place, GPS coordinates, device data, the certificate and external links. Only evidence type,
 * file name, file URL, video URL, image URLs and file label have setters; all other fields are
 * read-only. Serializable lets the detail travel in an Intent or Bundle.
 */
package com.solsavio.evidence.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 现场取证证据详情
 */
public class EvidenceDetailModel implements Serializable {
    private String evidenceType;
    private String fileName;
    private String fileUrl;
    private String videoUrl;
    /**
     * May be null rather than an empty list, so callers check it before reading images.
     */
    private ArrayList<String> imageUrls;
    private String attestationId;
    private String fileLabel;
    private String fileSize;
    private String fileHash;
    private String sign;
    private String baoquanNo;
    private String baoquanTime;
    private String submitTime;
    private String pdfUrl;
    /**
     * Start, end and length are kept as the received strings and are not checked against each
     * other here.
     */
    private String evidenceStartTime;
    private String evidenceEndTime;
    private String evidenceTimeLen;
    private String evidenceLocation;
    /**
     * Boxed Double, so each coordinate can be null; assigning a null one to a primitive double
     * throws NullPointerException.
     */
    private Double evidenceGpsLongitude;
    private Double evidenceGpsLatitude;
    private String evidenceDeviceName;
    private String evidenceDeviceModel;
    private String evidenceDeviceSystemVersion;
    private String evidenceDeviceProcessor;
    private String evidenceDeviceKernelVersion;
    private String mappingId;
    private String evidenceExtUrl;
    private String evidenceExtCode;

    public String getEvidenceType() {
        return evidenceType;
    }

    /**
     * Unlike most fields, the type can be replaced after construction, as can the file name and
     * URLs below.
     */
    public void setEvidenceType(String evidenceType) {
        this.evidenceType = evidenceType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in this model.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getAttestationId() {
        return attestationId;
    }

    public String getFileLabel() {
        return fileLabel;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getSign() {
        return sign;
    }

    public String getBaoquanNo() {
        return baoquanNo;
    }

    public String getBaoquanTime() {
        return baoquanTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getEvidenceStartTime() {
        return evidenceStartTime;
    }

    public String getEvidenceEndTime() {
        return evidenceEndTime;
    }

    public String getEvidenceTimeLen() {
        return evidenceTimeLen;
    }

    public String getEvidenceLocation() {
        return evidenceLocation;
    }

    public String getEvidenceDeviceName() {
        return evidenceDeviceName;
    }

    public String getEvidenceDeviceModel() {
        return evidenceDeviceModel;
    }

    public String getEvidenceDeviceSystemVersion() {
        return evidenceDeviceSystemVersion;
    }

    public String getEvidenceDeviceProcessor() {
        return evidenceDeviceProcessor;
    }

    public String getEvidenceDeviceKernelVersion() {
        return evidenceDeviceKernelVersion;
    }

    public String getMappingId() {
        return mappingId;
    }

    public String getEvidenceExtUrl() {
        return evidenceExtUrl;
    }

    public String getEvidenceExtCode() {
        return evidenceExtCode;
    }

    public void setFileLabel(String fileLabel) {
        this.fileLabel = fileLabel;
    }

    public Double getEvidenceGpsLongitude() {
        return evidenceGpsLongitude;
    }

    public Double getEvidenceGpsLatitude() {
        return evidenceGpsLatitude;
    }
}
