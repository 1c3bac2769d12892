/*
 * Plain record of one decoder switch: start and end times, duration, result code, original and
 * target decoder names and a history string, serialized to JSON. Unlike BaseInfo's
 * first-value-wins setters, every setter here overwrites unconditionally. Nothing in the class
 * derives changeTime from the start and end times, so each value appears in the output exactly as
 * it was set. BaseInfo embeds this output under decodeChangeInfo once an instance is attached.
 */
package com.baidu.armvm.tracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 解码方式变更信息 </p>
 */
public class DecodeChangeInfo {

    // 解码变更开始时间
    public long changeStartTime;
    // 解码变更结束时间
    public long changeEndTime;
    // 解码方式变更时长
    public long changeTime;
    // 解码变更结果
    public int changResult;
    // 原始解码名称
    public String originalType;
    // 变更解码名称
    public String targetType;
    // 解码方式变更历史信息
    public String historicalInfo;

    public int getChangResult() {
        return changResult;
    }

    public long getChangeEndTime() {
        return changeEndTime;
    }

    public long getChangeStartTime() {
        return changeStartTime;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public String getHistoricalInfo() {
        return historicalInfo;
    }

    public String getOriginalType() {
        return originalType;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Overwrites on every call; the key emitted for it is spelled "changResult", matching the
     * field.
     */
    public void setChangResult(int changResult) {
        this.changResult = changResult;
    }

    public void setChangeEndTime(long changeEndTime) {
        this.changeEndTime = changeEndTime;
    }

    public void setChangeStartTime(long changeStartTime) {
        this.changeStartTime = changeStartTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public void setHistoricalInfo(String historicalInfo) {
        this.historicalInfo = historicalInfo;
    }

    public void setOriginalType(String originalType) {
        this.originalType = originalType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Numeric fields are always written, with 0 when unset; null strings drop their keys under
     * org.json. A JSONException prints its trace and returns whatever was built.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("changeStartTime", getChangeStartTime());
            jsonObject.put("changeEndTime", getChangeEndTime());
            jsonObject.put("changeTime", getChangeTime());
            jsonObject.put("changResult", getChangResult());
            jsonObject.put("originalType", getOriginalType());
            jsonObject.put("targetType", getTargetType());
            jsonObject.put("historicalInfo", getHistoricalInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
