/*
 * Holds a contact and profile record as private fields, each behind a plain getter and setter
 * pair. objectFromData is the only factory. It hands the JSON text to Gson, which fills the fields
 * by reflection and matches JSON keys against field names exactly, because no @SerializedName
 * annotations are present. Renaming a field therefore silently stops that key from being read.
 */
package com.solsavio.common.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class NotaryInfoBean implements Serializable {

    private String adminFrontUrl;
    private String consultationPhone;
    private String email;
    private String frontUrl;
    private String fullName;
    /**
     * id is a primitive int, so when the key is absent it stays 0, and a missing id can't be told
     * apart from a real 0.
     */
    private int id;
    private String name;
    private String officePlace;
    private String officeTime;
    private String techSupportPhone;
    private String userName;

    /**
     * Builds a fresh Gson for each call. Keys that are missing leave their String fields null.
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON,
     * so callers must handle both outcomes.
     */
    public static NotaryInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, NotaryInfoBean.class);
    }

    public String getAdminFrontUrl() {
        return adminFrontUrl;
    }

    public String getConsultationPhone() {
        return consultationPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOfficePlace() {
        return officePlace;
    }

    public String getOfficeTime() {
        return officeTime;
    }

    public String getTechSupportPhone() {
        return techSupportPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setAdminFrontUrl(String adminFrontUrl) {
        this.adminFrontUrl = adminFrontUrl;
    }

    public void setConsultationPhone(String consultationPhone) {
        this.consultationPhone = consultationPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficePlace(String officePlace) {
        this.officePlace = officePlace;
    }

    public void setOfficeTime(String officeTime) {
        this.officeTime = officeTime;
    }

    public void setTechSupportPhone(String techSupportPhone) {
        this.techSupportPhone = techSupportPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
