/*
 * Holds per-session quality statistics: network delay, packet loss and frame-receive delay
 * counters with their thresholds, max, average and total values, a quality-change log, and
 * reconnect counts and durations, and serializes the reported figures to JSON. The class itself
 * changes only the three thresholds, each through a setter that rejects values at or below its
 * lower bound. Every counter, maximum, average and history is a public field that this class never
 * updates. toString emits the counts, maxima, averages and histories but not the thresholds,
 * totals, reconnectTotalTime or reservedValue.
 */
package com.baidu.armvm.tracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 统计信息 </p>
 */
public class StatisticalInfo {
    /************ 网络延迟相关信息 ************/
    // 网络延迟阈值
    public int netWorkDelayThreshold = 100;
    // 网络延迟卡顿次数
    public long netWorkDelayNum = 0;
    // 网络延迟最大值
    public int netWorkDelayMaxValue = 0;
    // 网络延迟平均值
    public int netWorkDelayAverageValue = 0;
    // 网络延迟总和
    public long netWorkDelayTotal = 0;

    /************ 丢包率相关信息 ************/
    // 丢包率阈值
    public float packetLossRateThreshold = (float) 0.001;
    // 丢包率卡顿次数
    public int packetLossRateNum = 0;
    // 丢包率最大值
    public float packetLossRateMaxValue = (float) 0.0;
    // 丢包率平均值
    public float packetLossAverageValue = (float) 0.0;
    // 丢包率总和
    public float packetLossRateTotal = (float) 0.0;

    /************ 收帧延迟相关信息 ************/
    // 收帧延迟阈值
    public int receiveFrameDelayThreshold = 100;
    // 收帧延迟卡顿次数
    public long receiveFrameDelayNum = 0;
    // 收帧延迟最大值
    public int receiveFrameDelayMaxValue = 0;
    // 收帧延迟平均值
    public int receiveFrameDelayAverageValue = 0;
    // 收帧延迟总和
    public long receiveFrameDelayTotal = 0;

    /*************** 画质变更信息 ***************/
    // 画质变更信息
    public StringBuilder qualityChangeInfo = null;

    /************ 重连信息 ************/
    // 重连次数
    public int reconnectNum = 0;
    // 重连最大次数
    public int reconnectMaxNum = 0;
    // 重连最小次数
    public int reconnectMinNum = 8;
    // 重连平均次数
    public int reconnectAverageNum = 0;
    // 重连总时长
    public long reconnectTotalTime = 0;
    // 单次重连最大时长
    public long reconnectMaxTime = 0;
    // 单次重连最小时长
    public long reconnectMinTime = 0;
    // 重连平均时长
    public int reconnectMinAverageTime = 0;
    // 历史重连次数值
    public StringBuilder reconnectHistoryNum = null;
    // 历史重连时长值
    public StringBuilder reconnectHistoryTime = null;
    // 保留字段
    public long reservedValue = 0;

    /**
     * Getters return the raw public fields; reconnectMinNum still holds its starting value 8 until
     * something lowers it.
     */
    public int getNetWorkDelayAverageValue() {
        return netWorkDelayAverageValue;
    }

    public int getNetWorkDelayMaxValue() {
        return netWorkDelayMaxValue;
    }

    public long getNetWorkDelayNum() {
        return netWorkDelayNum;
    }

    public float getPacketLossAverageValue() {
        return packetLossAverageValue;
    }

    public float getPacketLossRateMaxValue() {
        return packetLossRateMaxValue;
    }

    public int getPacketLossRateNum() {
        return packetLossRateNum;
    }

    public StringBuilder getQualityChangeInfo() {
        return qualityChangeInfo;
    }

    public int getReceiveFrameDelayAverageValue() {
        return receiveFrameDelayAverageValue;
    }

    public int getReceiveFrameDelayMaxValue() {
        return receiveFrameDelayMaxValue;
    }

    public long getReceiveFrameDelayNum() {
        return receiveFrameDelayNum;
    }

    public int getReconnectAverageNum() {
        return reconnectAverageNum;
    }

    public StringBuilder getReconnectHistoryNum() {
        return reconnectHistoryNum;
    }

    public StringBuilder getReconnectHistoryTime() {
        return reconnectHistoryTime;
    }

    public int getReconnectMaxNum() {
        return reconnectMaxNum;
    }

    public long getReconnectMaxTime() {
        return reconnectMaxTime;
    }

    public int getReconnectMinAverageTime() {
        return reconnectMinAverageTime;
    }

    public int getReconnectMinNum() {
        return reconnectMinNum;
    }

    public long getReconnectMinTime() {
        return reconnectMinTime;
    }

    public int getReconnectNum() {
        return reconnectNum;
    }

    /**
     * Non-positive values are ignored so the default of 100 stays in place. Example: 0 or -5 keep
     * 100, while 150 replaces it.
     */
    public void setNetWorkDelayThreshold(int netWorkDelayThreshold) {
        if (netWorkDelayThreshold > 0) {
            this.netWorkDelayThreshold = netWorkDelayThreshold;
        }
    }

    /**
     * The new threshold must be strictly above 0.0001. Example: 0.00005 is rejected and the
     * default 0.001 stays, while 0.01 is accepted.
     */
    public void setPacketLossRateThreshold(float packetLossRateThreshold) {
        if (packetLossRateThreshold > 0.0001F) {
            this.packetLossRateThreshold = packetLossRateThreshold;
        }
    }

    /**
     * Non-positive values are ignored, keeping the default of 100.
     */
    public void setReceiveFrameDelayThreshold(int receiveFrameDelayThreshold) {
        if (receiveFrameDelayThreshold > 0) {
            this.receiveFrameDelayThreshold = receiveFrameDelayThreshold;
        }
    }

    /**
     * Only derived figures are written; a null qualityChangeInfo drops its key, because org.json
     * removes a key whose value is null.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("netWorkDelayNum", getNetWorkDelayNum());
            jsonObject.put("netWorkDelayMaxValue", getNetWorkDelayMaxValue());
            jsonObject.put("netWorkDelayAverageValue", getNetWorkDelayAverageValue());
            jsonObject.put("packetLossRateNum", getPacketLossRateNum());
            jsonObject.put("packetLossRateMaxValue", getPacketLossRateMaxValue());
            jsonObject.put("packetLossAverageValue", getPacketLossAverageValue());
            jsonObject.put("receiveFrameDelayNum", getReceiveFrameDelayNum());
            jsonObject.put("receiveFrameDelayMaxValue", getReceiveFrameDelayMaxValue());
            jsonObject.put("receiveFrameDelayAverageValue", getReceiveFrameDelayAverageValue());
            jsonObject.put("qualityChangeInfo", getQualityChangeInfo());
            jsonObject.put("reconnectNum", getReconnectNum());
            jsonObject.put("reconnectMaxNum", getReconnectMaxNum());
            // reconnectMinNum starts at 8, so a stored 8 is reported as 0. Example: with no change
            // to the field the output shows 0, and any stored value of exactly 8 also shows 0.
            jsonObject.put("reconnectMinNum", (getReconnectMinNum() == 8 ? 0 : getReconnectMinNum()));
            jsonObject.put("reconnectAverageNum", getReconnectAverageNum());
            jsonObject.put("reconnectMaxTime", getReconnectMaxTime());
            jsonObject.put("reconnectMinTime", getReconnectMinTime());
            jsonObject.put("reconnectMinAverageTime", getReconnectMinAverageTime());
            // The history builders start as null and are written as plain strings only once they
            // have been created.
            if (reconnectHistoryNum != null) {
                jsonObject.put("reconnectHistoryNum", getReconnectHistoryNum().toString());
            }
            if (reconnectHistoryTime != null) {
                jsonObject.put("reconnectHistoryTime", getReconnectHistoryTime().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
