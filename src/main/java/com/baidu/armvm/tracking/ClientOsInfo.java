/*
 * Takes a snapshot of the running device's build properties from android.os.Build when constructed
 * and serializes them, together with a decoder name, as a JSON string. The Build values are read
 * once in the constructor and never refreshed. decodeName starts unset and keeps the first
 * non-empty value passed to setDecodeName. BaseInfo creates one of these per record and nests its
 * JSON output.
 */
package com.baidu.armvm.tracking;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientOsInfo {
    //系统版本号int
    public int sdkInt;
    //设备品牌
    public String brand;
    //最终用户的设备型号名称
    public String model;
    //设备的主要 ABI（CPU 架构）
    public String cpuAbi;
    //系统构建指纹
    public String fingerprint;
    //产品名称
    public String product;
    //Android版本
    public String version;
    //设备制造商
    public String maker;
    //硬件名称
    public String hardware;
    //系统构建显示标识
    public String display;
    // 解码名字
    public String decodeName;

    /**
     * Copies each Build constant into its field, so one instance describes the device it was
     * created on.
     */
    public ClientOsInfo() {
        sdkInt = Build.VERSION.SDK_INT;

        brand = Build.BRAND;
        model = Build.MODEL;
        cpuAbi = Build.CPU_ABI;
        fingerprint = Build.FINGERPRINT;
        product = Build.PRODUCT;
        version = Build.VERSION.RELEASE;
        maker = Build.MANUFACTURER;
        hardware = Build.HARDWARE;
        display = Build.DISPLAY;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getProduct() {
        return product;
    }

    public String getVersion() {
        return version;
    }

    public String getMaker() {
        return maker;
    }

    public String getHardware() {
        return hardware;
    }

    public String getDisplay() {
        return display;
    }

    public int getSdkInt() {
        return sdkInt;
    }

    public String getDecodeName() {
        return decodeName;
    }

    /**
     * Keeps the first non-empty decoder name; TextUtils.isEmpty treats both null and "" as unset,
     * so later calls are ignored once a name is stored.
     */
    public void setDecodeName(String decodeName) {
        if (TextUtils.isEmpty(this.decodeName)) {
            this.decodeName = decodeName;
        }
    }

    /**
     * Keys match the field names; a null value, such as an unset decodeName, removes its key under
     * org.json instead of writing null.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdkInt", getSdkInt());
            jsonObject.put("brand", getBrand());
            jsonObject.put("model", getModel());
            jsonObject.put("cpuAbi", getCpuAbi());
            jsonObject.put("fingerprint", getFingerprint());
            jsonObject.put("product", getProduct());
            jsonObject.put("version", getVersion());
            jsonObject.put("maker", getMaker());
            jsonObject.put("hardware", getHardware());
            jsonObject.put("display", getDisplay());
            jsonObject.put("decodeName", getDecodeName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
