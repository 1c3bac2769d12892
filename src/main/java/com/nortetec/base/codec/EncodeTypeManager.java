/*
 * Decides whether the device should use H.265 (stored encode type 10) or the default type 2,
 * combining a cached per-model cloud lookup with a local decode test. refreshEncodeType starts the
 * H265Decoder check on the thread pool on every call. It then contacts encodeTypeUrl only when the
 * stored request time is older than cacheIntervalMs or lies in the future. A 200 response flows
 * through saveEncodeType into parseEncodeTypeResponse, which writes keyEncodeType and stamps the
 * request time. All settings are static and shared across threads. getRequestTime and
 * saveEncodeTypeTime must use the same preferences file and key.
 */
package com.nortetec.base.codec;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.nortetec.base.http.HttpUtils;
import com.nortetec.base.thread.ThreadPool;
import com.nortetec.base.util.CommonUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodeTypeManager {
    private static final String TAG = "CheckH265";

    // 默认地址
    private static String encodeTypeUrl = "https://api.service.example/sdk/android/model-encode-type.html";

    //获取encodeType字段缓存时间间隔
    private static long cacheIntervalMs = 24 * 3600 * 1000L;
    //线程网络请求超时时间
    private static int timeoutMs = 5000;

    //默认认为支持H265
    private static boolean allowH265 = true;

    /**
     * 获取encodeType字段的地址
     *
     * @return 地址
     */
    public static String getEncodeTypeUrl() {
        return encodeTypeUrl;
    }

    /**
     * Copies every key of json2 into json1 in place, overwriting duplicates, and returns json1
     * itself. Values pass through optString, so merging {"a":1} stores "a" as the string "1". If
     * either argument is null, nothing is copied and json1, possibly null, is returned.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) throws JSONException {
        if (json1 != null && json2 != null) {
            Iterator<String> keys = json2.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                json1.put(key, json2.optString(key));
            }
        }

        return json1;
    }

    /**
     * 设置网络请求超时时间
     *
     * @param timeout 超时时间
     */
    public static void setTimeoutMs(int timeout) {
        if (timeout > 0) {
            EncodeTypeManager.timeoutMs = timeout;
        }
    }

    /**
     * 保存获取encodeType请求时间
     *
     * @param time 请求时间
     */
    private static void saveEncodeTypeTime(long time) {
        Context context = CommonUtils.sApplication;
        if (context != null) {
            // commit() writes synchronously, and the file and key must match getRequestTime. With
            // no application context the stamp is dropped and the cache stays expired.
            context.getSharedPreferences("com.nortetec.play.SharedSdkParams",
                    Context.MODE_PRIVATE).edit().putLong("keyRequestEncodeTypeTime",
                    time).commit();
        }
    }

    /**
     * 设置获取encodeType字段的地址
     *
     * @param url 地址
     */
    public static void setEncodeTypeUrl(String url) {
        if (!TextUtils.isEmpty(url) &&
                (url.startsWith("http://") || url.startsWith("https://"))) {
            encodeTypeUrl = url;
        }
    }

    /**
     * 保存云端编码格式
     * @param response 响应信息
     * @param model 当前机型
     */
    public static void saveEncodeType(String response, String model) {
        parseEncodeTypeResponse(response, model);
    }

    /**
     * 是否存在非google的h265编解码器
     *
     * @param decoder true 查找解码器，false 查找编码器
     * @return 是否存在
     */
    public static boolean hasH265Codec(boolean decoder) {
        try {
            // Scans every codec the platform lists (1 is MediaCodecList.ALL_CODECS). Returns on
            // the first HEVC codec of the requested direction whose name lacks "google"; any
            // exception counts as none found.
            for (MediaCodecInfo info : new MediaCodecList(1).getCodecInfos()) {
                if (decoder ? !info.isEncoder() : info.isEncoder()) {
                    String[] types = info.getSupportedTypes();
                    for (String type : types) {
                        if (type.equalsIgnoreCase("video/hevc") && !info.getName().contains("google")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getTimeoutMs() {
        return timeoutMs;
    }

    public static void setCacheIntervalMs(long cacheIntervalMs) {
        if (cacheIntervalMs > 0) {
            EncodeTypeManager.cacheIntervalMs = cacheIntervalMs;
        }
    }

    /**
     * 解析云端机型编码格式的响应信息
     *
     * @param response 响应信息
     * @param model    当前机型
     */
    private static void parseEncodeTypeResponse(String response, String model) {
        // An empty response or model leaves both the stored type and the request stamp untouched.
        if (!TextUtils.isEmpty(response) && !TextUtils.isEmpty(model)) {
            try {
                String encodeType = null;
                // Malformed JSON, or a code or data field of the wrong type, throws JSONException,
                // and nothing is saved or stamped.
                JSONObject responseJson = new JSONObject(response);
                String msg = "没有返回msg";
                if (responseJson.has("msg")) {
                    msg = responseJson.getString("msg");
                }

                // code only carries a diagnostic log line. It stays null whenever data contains
                // model, so nothing is logged in that case.
                String code = null;
                if (responseJson.has("code")) {
                    int codeInt = responseJson.getInt("code");
                    if (codeInt == 0) {
                        //匹配到H265机型
                        if (responseJson.has("data")) {
                            JSONObject dataObject = responseJson.getJSONObject("data");
                            if (dataObject != null) {
                                if (dataObject.has("model")) {
                                    dataObject.getString("model");
                                    if (dataObject.has("encodeType")) {
                                        encodeType = dataObject.getString("encodeType");
                                    } else {
                                        encodeType = "返回结果中，没有匹配结果";
                                    }
                                } else {
                                    encodeType = "返回结果中，没有匹配结果";
                                    code = "没有返回model！ msg： " + msg;
                                }
                            } else {
                                encodeType = "返回结果中，没有匹配结果";
                                code = "返回data为空！ msg： " + msg;
                            }
                        } else {
                            encodeType = "返回结果中，没有匹配结果";
                            code = "没有返回data！ msg： " + msg;
                        }
                    } else {
                        encodeType = "返回结果中，没有匹配结果";
                        code = "未匹配到H265机型！code： " + codeInt + ", msg: " + msg;
                    }

                } else {
                    // 没有code时按msg判断
                    encodeType = msg;
                    // Without a code field, msg itself is taken as the encode type, so
                    // {"msg":"H265"} still selects H.265.
                    code = "没有返回code！ msg： " + msg;
                }

                if (!TextUtils.isEmpty(code)) {
                    Log.i(TAG, code);
                }

                // Only an exact, case-sensitive "H265" gives 10; every placeholder or other string
                // gives 2. For example, {"code":0,"data":{"model":"X","encodeType":"H265"}} yields
                // 10, and {"code":1,"msg":"none"} yields 2.
                int responseEncodeType = 2;
                if ("H265".equals(encodeType)) {
                    responseEncodeType = 10;
                }
                Log.i(TAG, "responseEncodeType: " + responseEncodeType);
                // The cloud result is stored under keyEncodeType, separate from the autoEncodeType
                // written by the decode test. The time is stamped only after this save succeeds.
                CommonUtils.saveEncodeType("keyEncodeType", responseEncodeType);
                saveEncodeTypeTime(System.currentTimeMillis());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置是否允许使用h265编解码器
     *
     * @param allowH265 是否允许
     */
    public static void setAllowH265(boolean allowH265) {
        Log.i(TAG, "AllowH265: " + allowH265);
        EncodeTypeManager.allowH265 = allowH265;
    }

    /**
     * 使用云端配置，刷编码设定
     */
    public static void refreshEncodeType() {
        ThreadPool.execute(() -> {
            runDecoderCheck();
        });

        long requestTime = getRequestTime();
        // currentTime is the elapsed time since the stored request. A stamp of -1 (none) or 0
        // (forceCheckH265) makes it huge, and a future stamp makes it negative; both force a
        // request. For example, 25 hours gives 90,000,000, which exceeds the default 86,400,000.
        long currentTime = System.currentTimeMillis() - requestTime;
        if (currentTime >= cacheIntervalMs || currentTime < 0) {
            final String model = Build.MODEL;
            // With H.265 disallowed or no model name, type 2 is stored and no request is made. The
            // stamp is not updated, so this branch repeats on the next call.
            if (!isAllowH265() || TextUtils.isEmpty(model)) {
                CommonUtils.saveEncodeType("keyEncodeType", 2);
                return;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("model", model);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            final String body = jsonObject.toString();

            if (!TextUtils.isEmpty(body)) {
                // The request runs on its own thread so this method returns at once; model and
                // body are captured for the callback.
                new Thread(new Runnable() {
                    public void run() {
                        HttpUtils.request(EncodeTypeManager.getEncodeTypeUrl(), body,
                                getTimeoutMs(), new HttpUtils.ResponseCallback() {
                                    public void onResponse(int code, String content) {
                                        // Only HTTP 200 is parsed. Other codes are logged and
                                        // leave the stored type and stamp unchanged, so a later
                                        // refresh asks again.
                                        if (code == 200) {
                                            EncodeTypeManager.saveEncodeType(content, model);
                                        } else {
                                            Log.i(TAG, "request H265 support failes! responseCode: " + code
                                                    + ", contents: " + content);
                                        }

                                    }
                                });
                    }
                }).start();
            }

        }
    }

    /**
     * 获取encodeType请求时间
     *
     * @return 请求时间
     */
    private static long getRequestTime() {
        Context context = CommonUtils.sApplication;
        if (context != null) {
            return context.getSharedPreferences("com.nortetec.play.SharedSdkParams",
                    Context.MODE_PRIVATE).getLong("keyRequestEncodeTypeTime", -1);
        }
        return -1;
    }

    /**
     * 获取支持解码H265的解码器名称集合
     *
     * @return 支持解码H265的解码器名称
     */
    public static JSONObject getH265Modules() {
        // Collects every codec, encoders and decoders alike, that reports video/hevc. Keys are
        // numbered supportH265Module1, 2, ... in enumeration order. Returns null when none is
        // found, or what was collected before an exception.
        JSONObject module = null;
        try {
            MediaCodecList mediaCodecList = new MediaCodecList(1);
            int index = 1;
            for (MediaCodecInfo info : mediaCodecList.getCodecInfos()) {
                String[] types = info.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase("video/hevc")) {
                        if (module == null) {
                            module = new JSONObject();
                        }
                        module.put("supportH265Module" + index, info.getName());
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return module;
    }

    /**
     * 是否允许使用h265
     */
    public static boolean isAllowH265() {
        return allowH265;
    }

    /**
     * 开始测试h265解码能力
     */
    private static void runDecoderCheck() {
        H265Decoder.checkH265Support();
    }

    public static void forceCheckH265() {
        Log.i(TAG, "requestCheckH265");
        // A stamp of 0 makes the elapsed time exceed any interval, forcing the cloud request.
        saveEncodeTypeTime(0);
        boolean allowH265 = isAllowH265();
        // allowH265 is forced true only while refreshEncodeType checks it synchronously, before
        // the request thread starts. Restoring the caller's value afterwards therefore does not
        // cancel the request.
        EncodeTypeManager.allowH265 = true;
        refreshEncodeType();
        EncodeTypeManager.allowH265 = allowH265;
    }
}
