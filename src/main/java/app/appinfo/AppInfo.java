/*
 * Mutable holder for one app's details: name, package name, icon, APK paths, size, version, data
 * directory and PackageInfo. It can be linked to a BeanGame and selected in a SelectableItems
 * list. Fields are public and also exposed through getters and setters, and none of them is
 * validated. Only getDataDir and getPackageName turn null into an empty string; every other getter
 * returns its field as stored.
 */
package app.appinfo;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import select.SelectableItems;

import com.a3733.gamebox.bean.BeanGame;

/**
 * isSelected and setSelected read and write the isSelected field, which backs the selection state
 * SelectableItems works with.
 */
public class AppInfo implements SelectableItems.Selectable {
    public String appName;
    public String packageName;
    public Drawable appIcon;
    public String apkIconPath;
    public String apkPath;
    /**
     * size and version are stored as text exactly as given; versionCode holds the integer version
     * separately.
     */
    public String size;
    public String version;
    public String dataDir;
    public int versionCode;
    public PackageInfo packageInfo;

    public BeanGame beanGame;
    public boolean isSelected;

    /**
     * Stays -1 until setUserId is called, so -1 means no user id has been assigned.
     */
    public int userId = -1;


    public String getApkIconPath() {
        return apkIconPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public BeanGame getBeanGame() {
        return beanGame;
    }

    public String getDataDir() {
        // Callers can use the result directly without a null check; an unset data directory reads
        // as "".
        return dataDir == null ? "" : dataDir;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getPackageName() {
        // An unset package name reads as "", so comparisons on the result do not throw.
        return packageName == null ? "" : packageName;
    }

    public String getSize() {
        return size;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public int getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setApkIconPath(String apkIconPath) {
        this.apkIconPath = apkIconPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBeanGame(BeanGame beanGame) {
        this.beanGame = beanGame;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Prints every field, including the icon, PackageInfo and BeanGame through their own toString.
     */
    @Override
    public String toString() {
        return "AppInfo{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appIcon=" + appIcon +
                ", apkIconPath='" + apkIconPath + '\'' +
                ", apkPath='" + apkPath + '\'' +
                ", size='" + size + '\'' +
                ", version='" + version + '\'' +
                ", dataDir='" + dataDir + '\'' +
                ", versionCode=" + versionCode +
                ", packageInfo=" + packageInfo +
                ", beanGame=" + beanGame +
                ", isSelected=" + isSelected +
                ", userId=" + userId +
                '}';
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
