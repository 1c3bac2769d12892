/*
 * Top-level tracking payload that groups a BaseInfo, a StatisticalInfo and an optional
 * ErrorCodeInfo with a quality-change flag. The constructor creates the base and statistical
 * parts, while errorCodeInfo stays null until set. toString nests each part's own JSON as an
 * object; changeQuality is held but never written to that output.
 */
package com.baidu.armvm.tracking;

import org.json.JSONObject;

/**
 * sdk埋点数据
 */
public class SdkTrackingData {

    public BaseInfo baseInfo;

    public StatisticalInfo statisticalInfo;

    public ErrorCodeInfo errorCodeInfo;
    /*************** 画质变更标识 ***************/
    public boolean changeQuality;

    public SdkTrackingData() {
        statisticalInfo = new StatisticalInfo();
        changeQuality = false;
        baseInfo = new BaseInfo();
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public ErrorCodeInfo getErrorCodeInfo() {
        return errorCodeInfo;
    }

    public StatisticalInfo getStatisticalInfo() {
        return statisticalInfo;
    }

    public boolean isChangeQuality() {
        return changeQuality;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setChangeQuality(boolean changeQuality) {
        this.changeQuality = changeQuality;
    }

    public void setErrorCodeInfo(ErrorCodeInfo errorCodeInfo) {
        this.errorCodeInfo = errorCodeInfo;
    }

    public void setStatisticalInfo(StatisticalInfo statisticalInfo) {
        this.statisticalInfo = statisticalInfo;
    }

    /**
     * Each non-null part is re-parsed from its own toString so it nests as an object; null parts
     * are omitted. The broad catch means any failure prints a trace and returns the keys built so
     * far.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (baseInfo != null) {
                jsonObject.put("baseInfo", new JSONObject(getBaseInfo().toString()));
            }
            if (statisticalInfo != null) {
                jsonObject.put("statisticalInfo", new JSONObject(getStatisticalInfo().toString()));
            }
            if (errorCodeInfo != null) {
                jsonObject.put("errorCodeInfo", new JSONObject(getErrorCodeInfo().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
