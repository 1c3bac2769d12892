/*
 * Carries seventeen values as one Serializable object: thirteen Strings, three boolean flags and
 * one int, each with a plain getter and setter. Nothing is computed or checked. A setter stores
 * exactly what it is given, null included, and the matching getter hands it back. A new instance
 * has every String null, every flag false and versionCode 0 until its setters run, so a caller
 * must fill whatever the reader of the object needs before passing it on.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JSBeanAuthInfo implements Serializable {
    private String androidVersion;
    private String androidid;
    private String appName;
    /**
     * The three flags beta, test and useEwm stay false unless setBeta, setTest or setUseEwm is
     * called. Their getters use the get prefix rather than is.
     */
    private boolean beta;
    private String channel;
    private String company;
    private String deviceid;
    private String imei;
    private String oaid;
    /**
     * sdkInt is kept as a String, while versionCode below is an int, so a numeric comparison on it
     * needs parsing by the caller first.
     */
    private String sdkInt;
    private boolean test;
    private String token;
    private boolean useEwm;
    /**
     * The underscore in this name carries into its accessors, getSim_operator_name and
     * setSim_operator_name.
     */
    private String sim_operator_name;
    private String uuid;
    private int versionCode;
    private String versionName;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean getBeta() {
        return beta;
    }

    public void setBeta(boolean beta) {
        this.beta = beta;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getSdkInt() {
        return sdkInt;
    }

    public void setSdkInt(String sdkInt) {
        this.sdkInt = sdkInt;
    }

    public boolean getTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getUseEwm() {
        return useEwm;
    }

    public void setUseEwm(boolean useEwm) {
        this.useEwm = useEwm;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSim_operator_name() {
        return sim_operator_name;
    }

    public void setSim_operator_name(String sim_operator_name) {
        this.sim_operator_name = sim_operator_name;
    }
}
