/*
 * Static helpers that fold playback events into tracking records for later upload: decode-type
 * switches, packet loss, frame and network delay, video-format changes, reconnect samples and
 * error codes. Each method returns quietly when its holder (SdkTrackingData or BaseInfo) is null.
 * Before writing, it creates any missing StatisticalInfo, ErrorCodeInfo or DecodeChangeInfo
 * sub-record, so callers need no setup. Totals, counts, maxima, minima and averages are updated in
 * place, so repeated calls accumulate. recordDecodeChangeStart must run before
 * recordDecodeChangeEnd. recordErrorCode stamps a stop time, and recordResumeFreeTime later turns
 * that stop into free time and clears the error.
 */
package com.baidu.armvm.tracking;

import android.text.TextUtils;

import com.baidu.armvm.log.SWLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开放数据状态更新
 */
@SuppressWarnings("unused")
public class TrackingUpdater {
    /**
     * 解码变化打点结束
     *
     * @param state 结束方式 true:成功 false:失败
     */
    public static void recordDecodeChangeEnd(BaseInfo baseInfo, boolean state) {
        if (baseInfo != null) {
            DecodeChangeInfo changeInfo = baseInfo.getDecodeChangeInfo();
            // With no earlier recordDecodeChangeStart there is no DecodeChangeInfo, so the end is
            // silently not recorded.
            if (changeInfo != null) {
                // Result code 0 marks success and -1 marks failure.
                changeInfo.setChangResult(state ? 0 : -1);
                long now = System.currentTimeMillis();
                changeInfo.setChangeEndTime(now);
                // Duration is measured from the start time stamped by recordDecodeChangeStart,
                // e.g. a start at 1000 ms and an end at 1250 ms give a changeTime of 250.
                changeInfo.setChangeTime(now - changeInfo.getChangeStartTime());
            }
        }
    }

    /**
     * 分组-丢包率
     *
     * @param packetLossRate 丢包率
     */
    public static void recordPacketLoss(SdkTrackingData sdkTrackerData, float packetLossRate) {
        if (sdkTrackerData != null) {
            StatisticalInfo statisticalInfo = sdkTrackerData.getStatisticalInfo();
            if (statisticalInfo == null) {
                statisticalInfo = new StatisticalInfo();
                sdkTrackerData.setStatisticalInfo(statisticalInfo);
            }

            // Rates below the threshold are dropped entirely, so total, count, maximum and average
            // describe only samples at or above it.
            if (statisticalInfo.packetLossRateThreshold <= packetLossRate) {
                SWLog.d("handlerPackageLoss packetLoss: " + packetLossRate);
                // Example: accepted samples 0.2 then 0.4 give a total of 0.6, a count of 2, a
                // maximum of 0.4 and an average of 0.3.
                float totalTemp = statisticalInfo.packetLossRateTotal + packetLossRate;
                statisticalInfo.packetLossRateTotal = totalTemp;

                int countTemp = statisticalInfo.packetLossRateNum + 1;
                statisticalInfo.packetLossRateNum = countTemp;

                float maxTemp = statisticalInfo.packetLossRateMaxValue;
                statisticalInfo.packetLossRateMaxValue = packetLossRate > maxTemp ? packetLossRate : maxTemp;

                // countTemp was just incremented, so this check only guards the division.
                if (countTemp > 0) {
                    statisticalInfo.packetLossAverageValue = totalTemp / (float) countTemp;
                }
            }
        }
    }

    /**
     * 记录错误码，供最后上传
     *
     * @param errorCode 错误码
     */
    public static void recordErrorCode(SdkTrackingData sdkTrackerData, int errorCode) {
        if (sdkTrackerData != null) {
            ErrorCodeInfo errorCodeInfo = sdkTrackerData.getErrorCodeInfo();
            if (errorCodeInfo == null) {
                errorCodeInfo = new ErrorCodeInfo();
                sdkTrackerData.setErrorCodeInfo(errorCodeInfo);
            }

            // An error also counts as a stop: the stop time is stamped and playTime becomes the
            // time elapsed since startPlayTime. recordResumeFreeTime reads this stop time later.
            BaseInfo baseInfo = sdkTrackerData.getBaseInfo();
            if (baseInfo != null) {
                long now = System.currentTimeMillis();
                baseInfo.setStopPlayTime(now);
                //获取播放时间
                baseInfo.setPlayTime(now - baseInfo.getStartPlayTime());
            }

            // Only the latest error is kept, because each call overwrites the single
            // ErrorCodeInfo.
            errorCodeInfo.errTime = System.currentTimeMillis();
            errorCodeInfo.errorCode = errorCode;
            String errorCodeStr = String.valueOf(errorCode);
            // Codes are classed by the leading decimal digits of their text: a listed prefix flags
            // an SDK error and anything else a server error. For example, 1310 is an SDK error and
            // 5001 a server error. Negative codes start with "-", so they always land in the
            // server branch.
            if (errorCodeStr.startsWith("262")
                    || errorCodeStr.startsWith("100")
                    || errorCodeStr.startsWith("131")
                    || errorCodeStr.startsWith("262")
                    || errorCodeStr.startsWith("655")) {
                errorCodeInfo.sdkErrCode = true;
                errorCodeInfo.serverErrCode = false;
            } else {
                errorCodeInfo.sdkErrCode = false;
                errorCodeInfo.serverErrCode = true;
            }
        }
    }

    /**
     * 追加视频码率，帧率，分辨率 到分组
     *
     * @param width   视频宽度
     * @param height  视频高度
     * @param bitrate 码率KB
     * @param fps     帧率
     */
    public static void appendVideoFormat(SdkTrackingData sdkTrackerData, int width, int height, int bitrate, int fps) {
        if (sdkTrackerData != null) {
            StatisticalInfo statisticalInfo = sdkTrackerData.getStatisticalInfo();
            if (statisticalInfo == null) {
                statisticalInfo = new StatisticalInfo();
                sdkTrackerData.setStatisticalInfo(statisticalInfo);
            }

            // On a fresh StatisticalInfo the first format is recorded regardless of changeQuality.
            boolean firstQuality = false;
            if (statisticalInfo.qualityChangeInfo == null) {
                firstQuality = true;
                statisticalInfo.qualityChangeInfo = new StringBuilder();
            }

            // Later formats are appended only while changeQuality is set, and clearing the flag
            // here makes one quality change produce one entry.
            if (sdkTrackerData.changeQuality || firstQuality) {
                sdkTrackerData.changeQuality = false;

                // The separator goes only between entries, never before the first.
                if (!firstQuality) {
                    statisticalInfo.qualityChangeInfo.append(" -> ");
                }

                // Each entry holds width and height, followed by bitrate and fps separated by
                // commas.
                statisticalInfo.qualityChangeInfo.append(width)
                        .append("")
                        .append(height)
                        .append(", ")
                        .append(bitrate)
                        .append(", ")
                        .append(fps);
            }
        }
    }

    /**
     * 追加切流变化 到分组
     */
    public static void recordBitrateSample(SdkTrackingData sdkTrackerData, int ts, long re) {
        if (sdkTrackerData != null) {
            StatisticalInfo statisticalInfo = sdkTrackerData.getStatisticalInfo();
            if (statisticalInfo == null) {
                statisticalInfo = new StatisticalInfo();
                sdkTrackerData.setStatisticalInfo(statisticalInfo);
            }

            // ts feeds reconnectTotalTime, the max/min, the average and reconnectHistoryNum. re
            // feeds reservedValue, reconnectMaxTime/MinTime, reconnectMinAverageTime and
            // reconnectHistoryTime. Both sets share the reconnectNum count.
            long totalTemp = statisticalInfo.reconnectTotalTime + ts;
            statisticalInfo.reconnectTotalTime = totalTemp;

            int countTemp = statisticalInfo.reconnectNum + 1;
            statisticalInfo.reconnectNum = countTemp;

            int maxTemp = statisticalInfo.reconnectMaxNum;
            statisticalInfo.reconnectMaxNum = ts > maxTemp ? ts : maxTemp;

            int minTemp = statisticalInfo.reconnectMinNum;
            statisticalInfo.reconnectMinNum = ts < minTemp ? ts : minTemp;

            if (countTemp > 0) {
                // Long division truncates before the cast, e.g. a total of 10 over 3 samples gives
                // 3.
                statisticalInfo.reconnectAverageNum = (int) (totalTemp / countTemp);
            }

            StringBuilder reconnectHistoryNum = statisticalInfo.reconnectHistoryNum;
            // History strings join samples with "->", e.g. samples 5 then 8 read "5->8".
            if (reconnectHistoryNum == null) {
                reconnectHistoryNum = new StringBuilder();
                statisticalInfo.reconnectHistoryNum = reconnectHistoryNum;
            } else {
                reconnectHistoryNum.append("->");
            }
            reconnectHistoryNum.append(ts);

            long totalTemp2 = statisticalInfo.reservedValue + re;
            statisticalInfo.reservedValue = totalTemp2;
            long maxTemp2 = statisticalInfo.reconnectMaxTime;
            statisticalInfo.reconnectMaxTime = re > maxTemp2 ? re : maxTemp2;

            long minTemp2 = statisticalInfo.reconnectMinTime;
            statisticalInfo.reconnectMinTime = re < minTemp2 ? re : minTemp2;

            // The count incremented above is reused here, so both averages divide by the same
            // number of samples.
            if (statisticalInfo.reconnectNum > 0) {
                statisticalInfo.reconnectMinAverageTime = (int) (totalTemp2 / statisticalInfo.reconnectNum);
            }

            StringBuilder reconnectHistoryTime = statisticalInfo.reconnectHistoryTime;
            if (reconnectHistoryTime == null) {
                reconnectHistoryTime = new StringBuilder();
                statisticalInfo.reconnectHistoryTime = reconnectHistoryTime;
            } else {
                reconnectHistoryTime.append("->");
            }
            reconnectHistoryTime.append(re);
        }
    }

    /**
     * 记录卡顿时间
     */
    public static void recordResumeFreeTime(SdkTrackingData sdkTrackerData, BaseInfo baseInfo) {
        //设置空闲时间：空闲时间= 当前时间(结束)-上次设置的时间(开始)
        if (baseInfo != null) {
            // stopPlayTime is positive only after a stop was stamped, e.g. by recordErrorCode.
            if (baseInfo.getStopPlayTime() > 0) {
                long freeTime = baseInfo.getFreeTime();
                // The gap between that stop and now is added to freeTime, e.g. a stop at 5000 ms
                // resumed at 8000 ms turns a freeTime of 1000 into 4000.
                baseInfo.setFreeTime(freeTime + (System.currentTimeMillis() - baseInfo.getStopPlayTime()));
                // Zeroing the stop time means a second resume call cannot count the same gap
                // twice.
                baseInfo.setStopPlayTime(0);
                baseInfo.setPlayTime(0);
            }
        }

        // The error is cleared even when baseInfo is null.
        if (sdkTrackerData != null) {
            //清空错误码
            sdkTrackerData.setErrorCodeInfo(null);
        }
    }

    /**
     * 解码开始打点
     */
    public static void recordDecodeChangeStart(String oldDecodeType, String newDecodeType, BaseInfo baseInfo) {
        if (baseInfo != null) {
            DecodeChangeInfo decodeChangeInfo = baseInfo.getDecodeChangeInfo();
            if (decodeChangeInfo == null) {
                decodeChangeInfo = new DecodeChangeInfo();
                baseInfo.setDecodeChangeInfo(decodeChangeInfo);
            }

            // Start time and types are overwritten on each call, so a change started twice before
            // ending is timed from the second start.
            decodeChangeInfo.setChangeStartTime(System.currentTimeMillis());
            decodeChangeInfo.setOriginalType(oldDecodeType);
            decodeChangeInfo.setTargetType(newDecodeType);

            String oldHistoricalInfo = decodeChangeInfo.getHistoricalInfo();
            // The first change writes both types, and later changes append only the new type, e.g.
            // "X -> Y" then "X -> Y -> X".
            if (TextUtils.isEmpty(oldHistoricalInfo)) {
                decodeChangeInfo.setHistoricalInfo(oldDecodeType + " -> " + newDecodeType);
            } else {
                decodeChangeInfo.setHistoricalInfo(oldHistoricalInfo + " -> " + newDecodeType);
            }
        }
    }


    /**
     * 记录解码延迟，到分组
     *
     * @param netWorkDelay 延时，ms
     */
    public static void recordDecodeDelay(SdkTrackingData sdkTrackerData, int netWorkDelay) {
        if (sdkTrackerData != null) {
            StatisticalInfo statisticalInfo = sdkTrackerData.getStatisticalInfo();
            if (statisticalInfo == null) {
                statisticalInfo = new StatisticalInfo();
                sdkTrackerData.setStatisticalInfo(statisticalInfo);
            }

            // The same threshold rule as for packet loss applies; delays are in milliseconds.
            if (statisticalInfo.receiveFrameDelayThreshold <= netWorkDelay) {
                long totalTemp = statisticalInfo.receiveFrameDelayTotal + netWorkDelay;
                statisticalInfo.receiveFrameDelayTotal = totalTemp;

                long countTemp = statisticalInfo.receiveFrameDelayNum + 1;
                statisticalInfo.receiveFrameDelayNum = countTemp;

                int maxTemp = statisticalInfo.receiveFrameDelayMaxValue;
                statisticalInfo.receiveFrameDelayMaxValue = netWorkDelay > maxTemp ? netWorkDelay : maxTemp;

                if (countTemp > 0) {
                    // The average is integer division of the long total, so it truncates.
                    statisticalInfo.receiveFrameDelayAverageValue = (int) (totalTemp / countTemp);
                }
            }
        }
    }

    /**
     * 解析码率变化
     */
    public static void parseVideoFormat(SdkTrackingData sdkTrackerData, String json) {
        if (sdkTrackerData == null || TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);

            // -1 marks a key that is absent. A key that is present but not positive aborts the
            // whole update at once.
            int videoWidth = -1;//视频宽度
            if (jsonObject.has("width")) {
                // getInt throws JSONException for non-numeric values; the exception is caught
                // below and nothing is recorded.
                videoWidth = jsonObject.getInt("width");
                if (videoWidth <= 0) {
                    return;
                }
            }

            int videoHeight = -1; //视频高度
            if (jsonObject.has("height")) {
                videoHeight = jsonObject.getInt("height");
                if (videoHeight <= 0) {
                    return;
                }
            }

            int videoBitrate = -1; //码率（单位 KB）
            if (jsonObject.has("bitrate")) {
                videoBitrate = jsonObject.getInt("bitrate");
                if (videoBitrate <= 0) {
                    return;
                }
            }

            int videoFps = -1; //帧率
            if (jsonObject.has("fps")) {
                videoFps = jsonObject.getInt("fps");
                if (videoFps <= 0) {
                    return;
                }
            }

            // All four values must be present and positive, so
            // {"width":1280,"height":720,"bitrate":2000} without fps records nothing.
            if (videoWidth > 0 && videoHeight > 0
                    && videoBitrate > 0 && videoFps > 0) {
                TrackingUpdater.appendVideoFormat(sdkTrackerData, videoWidth, videoHeight, videoBitrate, videoFps);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取网络延迟，到分组
     *
     * @param str 服务器传过来网络延迟单位是毫秒
     */
    public static void recordNetworkDelay(SdkTrackingData sdkTrackerData, String str) {
        if (!TextUtils.isEmpty(str)) {
            // -1 stays when the JSON is malformed or neither key exists, and the netWorkDelay > 0
            // check below then skips recording.
            int netWorkDelay = -1;
            try {
                JSONObject jsonObject = new JSONObject(str);
                if (jsonObject.has("delayTime")) {
                    netWorkDelay = jsonObject.getInt("delayTime");
                } else if (jsonObject.has("")){
                    int rRtt = jsonObject.getInt("");
                    // A round-trip value is halved to get one-way delay, e.g. 80 ms becomes 40 ms.
                    netWorkDelay = rRtt / 2;// 取单向延迟
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (netWorkDelay > 0 && sdkTrackerData != null) {
                StatisticalInfo statisticalInfo = sdkTrackerData.getStatisticalInfo();
                if (statisticalInfo == null) {
                    statisticalInfo = new StatisticalInfo();
                    sdkTrackerData.setStatisticalInfo(statisticalInfo);
                }

                // Delays below the threshold are ignored, as in recordDecodeDelay.
                if (statisticalInfo.netWorkDelayThreshold <= netWorkDelay) {
                    SWLog.d("handlerNetWorkDelay networkDelay: " + netWorkDelay);
                    long totalTemp = statisticalInfo.netWorkDelayTotal + netWorkDelay;
                    statisticalInfo.netWorkDelayTotal = totalTemp;

                    long countTemp = statisticalInfo.netWorkDelayNum + 1;
                    statisticalInfo.netWorkDelayNum = countTemp;

                    int maxTemp = statisticalInfo.netWorkDelayMaxValue;
                    statisticalInfo.netWorkDelayMaxValue = netWorkDelay > maxTemp ? netWorkDelay : maxTemp;

                    if (countTemp > 0) {
                        statisticalInfo.netWorkDelayAverageValue = (int) (totalTemp / countTemp);
                    }
                }
            }
        }
    }
}
