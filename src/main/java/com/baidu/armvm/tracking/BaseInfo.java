/*
 * Holds one session's tracking record (build and session identifiers, client device details, link
 * connection results and durations, first-frame times, video stream parameters and play duration)
 * and renders it as a JSON string through toString. Most stream and timing setters keep the first
 * value they get: numeric ones accept a value only while the field is still zero or negative, link
 * results only while still -1, and strings only while null or empty, so later reports are ignored.
 * Identity fields such as sessionId, padCode, logFile and the version strings are overwritten on
 * every call. setPlayTime subtracts whatever freeTime holds at that moment, so freeTime has to be
 * set first for the idle time to be removed. ClientOsInfo and DecodeChangeInfo are embedded as
 * nested JSON objects by parsing their own toString output.
 */
package com.baidu.armvm.tracking;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础信息
 */
public class BaseInfo {
    public static final String TAG = "BaseInfo";

    /*************** 基础信息 ***************/
    // sdk类型
    public String sdkType = "Android";
    // sdk版本号
    public String sdkVersion;
    // so版本号
    public String soVersion;
    // 云手机类型
    public String cloudPhoneType = "android";
    // sessionId
    public String sessionId;
    // 客户端设备信息
    public ClientOsInfo clientOsInfo = new ClientOsInfo();
    // 包名
    public String packageName;
    // 实例id
    public String padCode;


    /*************** 关键时间节点及链路连接结果和耗时 ***************/
    // 日志文件
    public String logFile;
    // 开始播放时间
    public long startPlayTime;
    // tcp链路连接结果
    public int tcpLinkConnectResult = -1;
    // tcp连接耗时
    public long tcpConnectTime;
    // 信令链路连接结果
    public int signalLinkConnectResult = -1;
    // 信令连接耗时
    public long signalConnectTime;
    // webrtc链路连接结果
    public int webrtcLinkConnectResult = -1;
    // webrtc连接耗时
    public long webrtcLinkConnectTime;

    // 首帧时间
    public long firstFrameTime;
    // 收到第一帧时间
    public long firstFrameReceiveTime;


    /*************** 视频流信息 ***************/
    // 云端编码方式
    public long cloudEncodeType;
    // sdk解码方式
    public String sdkDecodeType;
    // 码率
    public int bitrate;
    // 帧率
    public int fps;
    // 分辨率
    public String resolution;
    // 视频流类型
    public String videoStreamingType = "VideoStreaming";
    // 视频流传输方式
    public String streamingProtocol;
    // 相对指定类型渲染的分辨率
    public String surfaceResolution;
    // 视频输出格式
    public String outputFormat;
    // 解码方式变更信息
    public DecodeChangeInfo decodeChangeInfo;

    /******************* 播放时长相关 ********************/
    // 停止播放时间
    public long stopPlayTime;
    // 用户端播放时长
    public long playTime;
    // 用户端空闲时长
    public long freeTime;

    /**
     * Getters return the raw fields; link results still at their -1 default mean no result was
     * recorded, and numeric fields at 0 mean nothing was reported yet.
     */
    public int getBitrate() {
        return bitrate;
    }

    public ClientOsInfo getClientOsInfo() {
        return clientOsInfo;
    }

    public long getCloudEncodeType() {
        return cloudEncodeType;
    }

    public String getCloudPhoneType() {
        return cloudPhoneType;
    }

    public DecodeChangeInfo getDecodeChangeInfo() {
        return decodeChangeInfo;
    }

    public long getFirstFrameReceiveTime() {
        return firstFrameReceiveTime;
    }

    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    public int getFps() {
        return fps;
    }

    public long getFreeTime() {
        return freeTime;
    }

    public String getLogFile() {
        return logFile;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPadCode() {
        return padCode;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSdkDecodeType() {
        return sdkDecodeType;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSignalConnectTime() {
        return signalConnectTime;
    }

    public int getSignalLinkConnectResult() {
        return signalLinkConnectResult;
    }

    public String getSoVersion() {
        return soVersion;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public long getStopPlayTime() {
        return stopPlayTime;
    }

    public String getStreamingProtocol() {
        return streamingProtocol;
    }

    public String getSurfaceResolution() {
        return surfaceResolution;
    }

    public long getTcpConnectTime() {
        return tcpConnectTime;
    }

    public int getTcpLinkConnectResult() {
        return tcpLinkConnectResult;
    }

    public String getVideoStreamingType() {
        return videoStreamingType;
    }

    public int getWebrtcLinkConnectResult() {
        return webrtcLinkConnectResult;
    }

    public long getWebrtcLinkConnectTime() {
        return webrtcLinkConnectTime;
    }

    /**
     * First positive value wins: the field is written only while it is zero or negative. Example:
     * setBitrate(0) stores 0 and leaves the field open, setBitrate(4000) then stores 4000, and a
     * later setBitrate(2000) is ignored.
     */
    public void setBitrate(int bitrate) {
        if (this.bitrate <= 0) {
            this.bitrate = bitrate;
        }
    }


    /**
     * Same first-positive rule as setBitrate, so the first reported encode type is kept for the
     * session.
     */
    public void setCloudEncodeType(long cloudEncodeType) {
        if (this.cloudEncodeType <= 0) {
            this.cloudEncodeType = cloudEncodeType;
        }
    }


    /**
     * Overwrites unconditionally, replacing the "android" default.
     */
    public void setCloudPhoneType(String cloudPhoneType) {
        this.cloudPhoneType = cloudPhoneType;
    }

    /**
     * Replaces any earlier object; passing null makes toString leave out the decodeChangeInfo key.
     */
    public void setDecodeChangeInfo(DecodeChangeInfo decodeChangeInfo) {
        this.decodeChangeInfo = decodeChangeInfo;
    }

    /**
     * Kept from the first positive report; zero or negative arguments only pass through while
     * nothing positive is stored.
     */
    public void setFirstFrameReceiveTime(long firstFrameReceiveTime) {
        if (this.firstFrameReceiveTime <= 0) {
            this.firstFrameReceiveTime = firstFrameReceiveTime;
        }
    }

    public void setFirstFrameTime(long firstFrameTime) {
        if (this.firstFrameTime <= 0) {
            this.firstFrameTime = firstFrameTime;
        }
    }

    /**
     * Same first-positive rule as setBitrate.
     */
    public void setFps(int fps) {
        if (this.fps <= 0) {
            this.fps = fps;
        }
    }

    /**
     * Overwritten on every call, but it only affects playTime when setPlayTime runs afterwards;
     * the stored playTime is not recomputed when freeTime changes later.
     */
    public void setFreeTime(long freeTime) {
        this.freeTime = freeTime;
    }

    public void setLogFile(String logFile) {
        this.logFile = logFile;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the first non-empty format sticks.
     */
    public void setOutputFormat(String outputFormat) {
        if (TextUtils.isEmpty(this.outputFormat)) {
            this.outputFormat = outputFormat;
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    /**
     * Writes when no positive play time is stored yet, or when the argument is zero or negative,
     * which resets the field so a new positive value can be taken. Example: with freeTime 2000,
     * setPlayTime(10000) stores 8000; setPlayTime(12000) is then ignored; setPlayTime(0) resets to
     * 0.
     */
    public void setPlayTime(long playTime) {
        if (this.playTime <= 0 || playTime <= 0) {
            // Idle time is subtracted only when the result stays positive. Example: freeTime 5000
            // and an argument of 3000 store 3000 unchanged, because 3000 is not greater than 5000.
            if (playTime > 0 && playTime > this.freeTime) {
                playTime = playTime - freeTime;
            }
            this.playTime = playTime;
        }
    }

    /**
     * Only the first non-empty resolution is kept.
     */
    public void setResolution(String resolution) {
        if (TextUtils.isEmpty(this.resolution)) {
            this.resolution = resolution;
        }
    }

    /**
     * Only the first non-empty decode type is kept.
     */
    public void setSdkDecodeType(String sdkDecodeType) {
        if (TextUtils.isEmpty(this.sdkDecodeType)) {
            this.sdkDecodeType = sdkDecodeType;
        }
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * First positive duration wins, as with the other connect times.
     */
    public void setSignalConnectTime(long signalConnectTime) {
        if (this.signalConnectTime <= 0) {
            this.signalConnectTime = signalConnectTime;
        }
    }

    /**
     * Accepted only while still -1, so the first result reported for the signal link is final;
     * passing -1 keeps the field open.
     */
    public void setSignalLinkConnectResult(int signalLinkConnectResult) {
        if (this.signalLinkConnectResult == -1) {
            this.signalLinkConnectResult = signalLinkConnectResult;
        }
    }

    public void setSoVersion(String soVersion) {
        this.soVersion = soVersion;
    }

    /**
     * The first positive start time is kept; later calls cannot move it.
     */
    public void setStartPlayTime(long startPlayTime) {
        if (this.startPlayTime <= 0) {
            this.startPlayTime = startPlayTime;
        }
    }

    /**
     * Same rule as setPlayTime without the subtraction: a positive value is stored only over a
     * zero or negative one, while a zero or negative argument always resets. Example:
     * setStopPlayTime(500) stores 500, setStopPlayTime(900) is ignored, setStopPlayTime(0) clears
     * it.
     */
    public void setStopPlayTime(long stopPlayTime) {
        if (this.stopPlayTime <= 0 || stopPlayTime <= 0) {
            this.stopPlayTime = stopPlayTime;
        }
    }

    /**
     * Only the first non-empty protocol is kept.
     */
    public void setStreamingProtocol(String streamingProtocol) {
        if (TextUtils.isEmpty(this.streamingProtocol)) {
            this.streamingProtocol = streamingProtocol;
        }
    }

    /**
     * Only the first non-empty surface resolution is kept.
     */
    public void setSurfaceResolution(String surfaceResolution) {
        if (TextUtils.isEmpty(this.surfaceResolution)) {
            this.surfaceResolution = surfaceResolution;
        }
    }

    /**
     * First positive TCP connect time wins.
     */
    public void setTcpConnectTime(long tcpConnectTime) {
        if (this.tcpConnectTime <= 0) {
            this.tcpConnectTime = tcpConnectTime;
        }
    }

    /**
     * Accepted only while still -1, so the first TCP link result is final.
     */
    public void setTcpLinkConnectResult(int tcpLinkConnectResult) {
        if (this.tcpLinkConnectResult == -1) {
            this.tcpLinkConnectResult = tcpLinkConnectResult;
        }
    }


    public void setVideoStreamingType(String videoStreamingType) {
        this.videoStreamingType = videoStreamingType;
    }

    /**
     * Accepted only while still -1, so the first WebRTC link result is final.
     */
    public void setWebrtcLinkConnectResult(int webrtcLinkConnectResult) {
        if (this.webrtcLinkConnectResult == -1) {
            this.webrtcLinkConnectResult = webrtcLinkConnectResult;
        }
    }

    /**
     * First positive WebRTC connect time wins.
     */
    public void setWebrtcLinkConnectTime(long webrtcLinkConnectTime) {
        if (this.webrtcLinkConnectTime <= 0) {
            this.webrtcLinkConnectTime = webrtcLinkConnectTime;
        }
    }

    /**
     * Builds a flat JSON object keyed by the field names; with org.json, putting a null value
     * removes the key, so unset string fields are left out instead of written as null. freeTime
     * and TAG are not included.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdkType", getSdkType());
            jsonObject.put("sdkVersion", getSdkVersion());
            jsonObject.put("soVersion", getSoVersion());
            jsonObject.put("cloudPhoneType", getCloudPhoneType());
            jsonObject.put("sessionId", getSessionId());

            ClientOsInfo clientOsInfo = getClientOsInfo();
            // Re-parsing the nested toString output stores the device info as a JSON object
            // instead of an escaped string.
            jsonObject.put("clientOsInfo", new JSONObject(clientOsInfo.toString()));

            jsonObject.put("packageName", getPackageName());
            jsonObject.put("padCode", getPadCode());
            jsonObject.put("logFile", getLogFile());
            jsonObject.put("startPlayTime", getStartPlayTime());
            jsonObject.put("tcpLinkConnectResult", getTcpLinkConnectResult());
            jsonObject.put("tcpConnectTime", getTcpConnectTime());
            jsonObject.put("signalLinkConnectResult", getSignalLinkConnectResult());
            jsonObject.put("signalConnectTime", getSignalConnectTime());
            jsonObject.put("webrtcLinkConnectResult", getWebrtcLinkConnectResult());
            jsonObject.put("webrtcLinkConnectTime", getWebrtcLinkConnectTime());

            jsonObject.put("firstFrameTime", getFirstFrameTime());
            jsonObject.put("firstFrameReceiveTime", getFirstFrameReceiveTime());

            jsonObject.put("cloudEncodeType", getCloudEncodeType());
            jsonObject.put("sdkDecodeType", getSdkDecodeType());

            jsonObject.put("bitrate", getBitrate());
            jsonObject.put("fps", getFps());
            jsonObject.put("resolution", getResolution());

            jsonObject.put("videoStreamingType", getVideoStreamingType());
            jsonObject.put("streamingProtocol", getStreamingProtocol());
            jsonObject.put("outputFormat", getOutputFormat());
            // decodeChangeInfo is optional and its key appears only after setDecodeChangeInfo has
            // stored an object.
            if (decodeChangeInfo != null) {
                jsonObject.put("decodeChangeInfo", new JSONObject(getDecodeChangeInfo().toString()));
            }
            jsonObject.put("surfaceResolution", getSurfaceResolution());
            jsonObject.put("stopPlayTime", getStopPlayTime());
            jsonObject.put("playTime", getPlayTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
