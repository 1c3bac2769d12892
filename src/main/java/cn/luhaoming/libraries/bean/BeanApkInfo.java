/*
 * Serializable value holder for an app package's name, version name and version code. It is filled
 * by the constructor or directly through the public fields, and read through getters.
 */
package cn.luhaoming.libraries.bean;

import java.io.Serializable;

public class BeanApkInfo implements Serializable {

    public String packageName;
    public String versionName;
    public int versionCode;

    public BeanApkInfo() {
    }

    public BeanApkInfo(String packageName, String versionName, int versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
