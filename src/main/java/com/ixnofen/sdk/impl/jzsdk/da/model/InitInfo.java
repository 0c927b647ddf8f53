/*
 * Plain holder for the device and app fields sent with reports, filled through setters. Gson reads
 * the fields by reflection, so each field name is a JSON key, and renaming a field changes the key
 * the server gets. Every field is a String, numbers such as gameVersionCode included, and with no
 * getters the fields are read only by reflection.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

/**
 * The base report fields, for Gson; the field names are the keys of DataSdkUtils.getBaseParameter.
 */
public class InitInfo {
    private String sdkappid;
    private String pf;
    private String imei;
    private String deviceId;
    private String osVersion;
    private String osModel;
    private String osBrand;
    private String osNetMode;
    private String gameVersion;
    private String gamePackage;
    private String gameVersionCode;
    private String jhsdkVersion;
    private String sdkVersion;
    private String androidid;
    private String oaid;

    /**
     * Gson by default leaves out null fields, so a setter that is never called drops its key from
     * the JSON, while an empty string keeps it.
     */
    public void setSdkappid(String sdkappid) {
        this.sdkappid = sdkappid;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setOsModel(String osModel) {
        this.osModel = osModel;
    }

    public void setOsBrand(String osBrand) {
        this.osBrand = osBrand;
    }

    public void setOsNetMode(String osNetMode) {
        this.osNetMode = osNetMode;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public void setGameVersionCode(String gameVersionCode) {
        this.gameVersionCode = gameVersionCode;
    }

    public void setJhsdkVersion(String jhsdkVersion) {
        this.jhsdkVersion = jhsdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
