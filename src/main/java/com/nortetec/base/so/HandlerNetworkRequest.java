/*
 * Checks with a server whether a native library of the requested kind is current, then downloads
 * and verifies a zip if needed, extracts the library and loads it with System.load, reporting the
 * outcome through a PlayInitListener. init sets up state and a HandlerThread, then calls
 * requestCheck, which builds an encrypted query body and posts message 1. The handler then POSTs
 * it to the check URL, and handleCheckResult either loads the existing library or stores the
 * expected MD5 and zip URL and posts message 2. That message downloads, verifies and unzips the
 * zip, then calls loadLib. The static loaded flags are shared by every instance, and every failure
 * reaches the listener as code 10005 with a message, while success is code 0.
 */
package com.nortetec.base.so;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.armvm.log.SWLog;
import com.nortetec.base.PlayInitListener;
import com.nortetec.base.http.UrlValidator;
import com.nortetec.base.util.CryptoUtil;
import sdk.internal.os.handler.HandlerMessenger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class HandlerNetworkRequest {
    private static final String TAG = "HandlerNetworkRequest";
    /**
     * Built once in init from the host URL; the handler reads it when message 1 arrives.
     */
    private String mCheckUrl;
    /**
     * Query string produced by requestCheck and sent as the POST body when message 1 is handled.
     */
    private String mRequestBody;
    /**
     * Zip address taken from the check response; when it is null or empty, message 2 reports error
     * -10 instead of downloading.
     */
    private String mDlUrl;
    /**
     * MD5 that the server returned in resultInfo; saveMd5AndUnzip rejects any downloaded zip whose
     * MD5 differs from it.
     */
    private String mExpectedLibMD5;

    private File mMainZipFile;
    private File mMainLibFile;
    /**
     * Static, so it is shared by all instances in the process; it is set only after System.load of
     * the main library succeeds.
     */
    private static boolean mainLibLoaded;
    private File mWebrtcZipFile;
    private File mWebrtcLibFile;
    /**
     * Static counterpart for the webrtc library, set only after its System.load succeeds.
     */
    private static boolean webrtcLibLoaded;

    private PlayInitListener mInitListener;
    /**
     * Allows one more check-and-download round after a failed load; loadLib clears it before that
     * round, and it is unboxed there, so init must have set it first.
     */
    private Boolean mCanRetry;
    private boolean mIs64Bit;
    private Context mContext;
    /**
     * The type passed to init (1, 2 or 3), whereas mType is the library currently being processed;
     * the two differ during the second step of type 3.
     */
    private int mLoadType;
    private int mType;
    private Handler mMHandler;
    private HandlerThread mThread;
    /**
     * Overrides the originType sent in the check body when positive; -1 leaves the computed value
     * in place.
     */
    private static int sOriginType = -1;

    /**
     * Copies the first non-directory entry whose name contains soName into dir, closes the zip and
     * returns true; it returns false if no entry matched or a stream could not be opened or
     * copied. soName is set to the webrtc library name only when mType is 2.
     */
    private Boolean unzipLib(File zipFile, String dir) {
        SWLog.d(15, "" + zipFile.getAbsolutePath());
        SWLog.d(15, "" + dir);
        ZipFile zFile = null;
        InputStream i = null;
        OutputStream o = null;
        // 1 KB copy buffer that is reused for the extracted entry.
        byte[] dataBuffer = new byte[1024];

        try {
            zFile = new ZipFile(zipFile);
            Enumeration<?> entriesEnum = zFile.entries();
            while (entriesEnum.hasMoreElements()) {
                ZipEntry ze = ((ZipEntry) entriesEnum.nextElement());
                if (ze.isDirectory()) {
                    continue;
                }
                String soName = "";
                if (mType == 2) {
                    soName = "libjingle_peerconnection_mci_so";
                }
                // An existing target file is deleted first, so the extracted bytes replace the old
                // library rather than adding to it.
                if (ze.getName().contains(soName)) {
                    File f = new File(dir, soName+ "");
                    if (f.exists()) {
                        if (!f.delete()) {
                            SWLog.d(15, "delete file fail:" + f.getAbsolutePath());
                        }
                    }
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        String xb = ze.getName();
                        if (xb == null || !xb.endsWith("")) {
                            continue;
                        }
                        // If the entry stream cannot be opened, the method gives up at once with
                        // false rather than trying later entries.
                        i = new BufferedInputStream(zFile.getInputStream(ze));
                    } catch (IOException e2) {
                        SWLog.d(15, "upZipFile.BufferedInputStream:" + e2.getMessage());
                        return false;
                    }
                    try {
                        o = new BufferedOutputStream(new FileOutputStream(f));
                    } catch (FileNotFoundException e) {
                        SWLog.d(15, "upZipFile.BufferedOutputStream:" + e.getMessage());
                        return false;
                    }
                    int readLen = 0;
                    try {
                        // read returns -1 only at the end of the entry; each chunk writes exactly
                        // readLen bytes, so a short final read is not padded.
                        while ((readLen = i.read(dataBuffer, 0, 1024)) != -1) {
                            o.write(dataBuffer, 0, readLen);
                        }
                    } catch (IOException e2) {
                        SWLog.d(15, "upZipFile.write:" + e2.getMessage());
                        return false;
                    } finally {
                        try {
                            i.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            o.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    SWLog.d(15, "zip2:" + f.exists() + "" + f.isFile() + "~~~" + f.getAbsolutePath());
                    try {
                        // Only one entry is ever extracted, so the zip is closed here before
                        // reporting success.
                        zFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            SWLog.d(15, "upZipFile.ZipFile:" + e2.getMessage());
            return false;
        }
        try {
            // Reached when the loop ends without any entry matching soName.
            zFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Static accessors like this one just read a field of the given instance; the handler in init
     * uses them to fetch the current values when a message runs.
     */
    public static String getCheckUrl(HandlerNetworkRequest captureLibUtil) {
        return captureLibUtil.mCheckUrl;
    }

    /**
     * Joins all lines of the stream without line separators, so a multi-line JSON body turns into
     * one line that still parses. It returns null for a null stream, and on a read error it
     * returns whatever was read before the error.
     */
    private static String readStream(InputStream is) {
        if (is == null) {
            return null;
        }
        // The reader uses the platform default charset, since none is given.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String str = null;
        StringBuilder sb = new StringBuilder();
        try {
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * TreeMap iterates in ascending key order, so parameters always come out sorted by key. For
     * example, b=2 and a=1 give "a=1&b=2", and "&" is only added between pairs. Values are
     * appended as they are, with no URL encoding, and a null map yields null.
     */
    private String buildQuery(TreeMap<String, String> params) {
        if (params == null) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String name = entry.getKey();
            String value = entry.getValue();
            query.append(name).append("=").append(value);
            if (iterator.hasNext()) {
                query.append("&");
            }
        }
        return query.toString();
    }

    /**
     * Returns the zipAddress value from the check response, or null when the key is absent or
     * cannot be read as a string.
     */
    private String parseZipUrl(JSONObject mJson) {
        String mLibDownloadUrl = null;
        if (mJson.has("zipAddress")) {
            try {
                mLibDownloadUrl = mJson.getString("zipAddress");
            } catch (JSONException e) {
                e.printStackTrace();
                SWLog.d(15, "getZipUrl parse url failed!");
            }
        }
        return mLibDownloadUrl;
    }

    /**
     * Verifies the downloaded zip against the server's MD5, ignoring case. A mismatch, or a null
     * on either side, deletes the zip and reports error -9. On a match it records the MD5 under
     * the type's preference key, unzips the library next to its lib file, and loads it.
     */
    private void saveMd5AndUnzip() {
        String mErrMsg;
        SharedPreferences so_preferences = mContext.getSharedPreferences("com.nortetec.base.so.HandlerNetworkRequest.params",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor so_editor = so_preferences.edit();
        // Type 1 uses the main zip; any other type uses the webrtc zip.
        File downloadedZip = mType == 1 ? mMainZipFile : mWebrtcZipFile;
        String downloadedMd5 = CryptoUtil.getFileMd5(downloadedZip, "");
        if (downloadedMd5 == null || mExpectedLibMD5 == null || !downloadedMd5.equalsIgnoreCase(mExpectedLibMD5)) {
            SWLog.d(15, "lib md5 mismatch, expected: " + mExpectedLibMD5 + ", actual: " + downloadedMd5);
            downloadedZip.delete();
            mErrMsg = "errCode：-9, type: " + mType + ", info: md5 mismatch";
            if (mInitListener != null) {
                mInitListener.initCallBack(10005, mErrMsg);
            }
            return;
        }
        int idx = 0;
        if (mType == 1) {
            // The stored value is what handleCheckResult later compares with resultInfo to decide
            // whether a download can be skipped.
            so_editor.putString("libMD5", CryptoUtil.getFileMd5(mMainZipFile, "")).apply();
            idx = 1;
        } else {
            so_editor.putString("libWebrtcMD5", CryptoUtil.getFileMd5(mWebrtcZipFile, "")).apply();
            idx = 2;
        }
        // unzip
        if (idx == 1) {
            if (unzipLib(mMainZipFile, mMainLibFile.getParent())) {
                loadLib();
                return;
            }
        } else if (idx == 2) {
            if (unzipLib(mWebrtcZipFile, mWebrtcLibFile.getParent())) {
                loadLib();
                return;
            }
        }
        // failed
        mErrMsg = "errCode：-9, type: " + mType + "";
        if (mInitListener != null) {
            mInitListener.initCallBack(10005, mErrMsg);
        }
    }

    /**
     * Runs on the handler thread from message 2; it only forwards to downloadLib.
     */
    public static void startDownload(HandlerNetworkRequest mHandlerNetworkRequest, String url) {
        mHandlerNetworkRequest.downloadLib(url);
    }

    /**
     * Runs on the handler thread from message 1; it only forwards to postRequest.
     */
    public static void startPostRequest(HandlerNetworkRequest mHandlerNetworkRequest, String url, String body) {
        mHandlerNetworkRequest.postRequest(url, body);
    }

    /**
     * A resultCode of 0 means success, and resultInfo then carries the current library MD5. If the
     * stored MD5 matches and the extracted file exists, the library is loaded directly; otherwise
     * the MD5 and zip URL are saved and message 2 starts the download. A missing or non-zero
     * resultCode reports -12 with the raw response. Malformed JSON, or a missing resultInfo,
     * reports -5.
     */
    private void handleCheckResult(String content) {
        SWLog.d(15, "handercheckLibResult contents: " + content);
        String mErrMsg;
        JSONObject mJson = null;
        try {
            mJson = new JSONObject(content);
            if (mJson.has("resultCode") && 0 == mJson.getInt("resultCode")) {
                // check md5
                String mCurrentLibMD5 = mJson.getString("resultInfo");
                SharedPreferences so_preferences = mContext.getSharedPreferences("com.nortetec.base.so.HandlerNetworkRequest.params",
                        Context.MODE_PRIVATE);
                String mRecordLibMD5 = "";
                // Stays false for a type other than 1 or 2, which forces the download path.
                boolean soExist = false;
                if (mType == 1) {
                    mRecordLibMD5 = so_preferences.getString("libMD5", "");
                    soExist = mMainLibFile.exists() && mMainLibFile.isFile();
                } else if (mType == 2) {
                    mRecordLibMD5 = so_preferences.getString("libWebrtcMD5", "");
                    soExist = mWebrtcLibFile.exists() && mWebrtcLibFile.isFile();
                }
                SWLog.d(15, "handlerCheckLibResult md5:" +mCurrentLibMD5 + ", libMd5: " + mRecordLibMD5);
                // This comparison is case-sensitive, unlike the one in saveMd5AndUnzip, so stored
                // "abc" against server "ABC" still triggers a download.
                if (mRecordLibMD5.equals(mCurrentLibMD5) && soExist) {
                    // already downloaded, direct load so
                    loadLib();
                } else {
                    // parse url for so download
                    mExpectedLibMD5 = mCurrentLibMD5;
                    mDlUrl = parseZipUrl(mJson);
                    HandlerMessenger.sendMessage(mMHandler, 2);
                }
            } else {
                mErrMsg = "errCode：-12, type: " + mType + ", info: " + content;
                if (mInitListener != null) {
                    mInitListener.initCallBack(10005, mErrMsg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mErrMsg = "errCode：-5, type: " + mType + ", info: " + e.getMessage();
            if (mInitListener != null) {
                mInitListener.initCallBack(10005, mErrMsg);
            }
        }
    }

    /**
     * Tries the POST up to three times back to back, with no delay between attempts. A 200
     * response hands the body to handleCheckResult and stops. Any other status or exception
     * records a message and tries again, and after the third failure the listener gets the last
     * message. An invalid URL skips the request and reports that instead.
     */
    private void postRequest(String url, String body) {
        boolean valid = UrlValidator.isValidUrl(url);
        String errMsg = null;
        if (valid) {
            int tryTimes = 3;
            while ( tryTimes > 0){//http request
                SWLog.d(15, "httpRequest hostUrl: " + url);
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    // Redirects are not followed, so a 3xx response counts as a failed attempt.
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setRequestMethod("POST");
                    // set connect timeout and read timeout
                    urlConnection.setConnectTimeout(20000);
                    urlConnection.setReadTimeout(20000);
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    // write request body
                    OutputStream outputStream = urlConnection.getOutputStream();
                    outputStream.write(body.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();
                    int responseCode = urlConnection.getResponseCode();
                    // For error statuses HttpURLConnection throws here, so those attempts end in
                    // the -4 branch rather than the responseCode message.
                    InputStream inputStream = urlConnection.getInputStream();
                    String content = readStream(inputStream);
                    if (200 == responseCode) {
                        //handle check result.
                        handleCheckResult(content);
                        return;
                    } else{
                        errMsg = "errCode" + "：" + responseCode + ", info: " + content;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errMsg = "errCode" + "：-4" + ", type: " + mType + ", info: " + e.getMessage();
                }
                tryTimes --;
            }
        } else {
            errMsg = "check so lib hostUrl" +"：" + url + " is not allowed by SSRF.";
        }
        if (mInitListener != null) {
            mInitListener.initCallBack(10005, errMsg);
        }
    }

    /**
     * Builds the check parameters. The body JSON carries originType, chosen from the type, bitness
     * and retry flag, together with an sdkVersion; it is encrypted into bodyParams. The result is
     * stored as mRequestBody, and message 1 is posted so the POST runs on the handler thread. JSON
     * failures report -1 and encryption failures report -2.
     */
    private void requestCheck(boolean canRetry, boolean is64Bit) {
        TreeMap<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("appkey", "");
        paramMap.put("nonce", "123");
        paramMap.put("",2+"");
        paramMap.put("","");
        //body params
        JSONObject reqJson = new JSONObject();
        try {
            if (mType == 1){
                // For example, 64-bit with retry allowed gives "264"; after a failed load the
                // retry passes canRetry false, which gives "232". 32-bit gives "164" or "132".
                reqJson.put("originType", is64Bit ? (canRetry ? "264" : "232"): (canRetry ? "164" : "132"));
                reqJson.put("sdkVersion", "3.0.19");
            }else if (mType == 2){
                reqJson.put("originType", canRetry ? "364" : "332");
                reqJson.put("sdkVersion", "3.0.12");
            }else {
                // Any other type returns without a callback, so the listener never hears back.
                return;
            }
            if (sOriginType > 0){
                // The override is stored as an integer, while the computed values are strings.
                reqJson.put("originType",sOriginType);
                SWLog.i(TAG,"checkLib sOriginType: "+sOriginType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            String errMsg = "errCode" + "：-1" + ", type: " + mType + ", info: " + e.getMessage();
            if (null != mInitListener) {
                mInitListener.initCallBack(10005, errMsg);
            }
            return;
        }
        try {
            CryptoUtil mCryptoUtil = new CryptoUtil();
            String correctJson = reqJson.toString();
            paramMap.put("bodyParams", mCryptoUtil.encrypt(correctJson));
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = "errCode" + "：-2" + ", type: " + mType + ", info: " + e.getMessage();
            if (null != mInitListener) {
                mInitListener.initCallBack(10005, errMsg);
            }
            return;
        }
        mRequestBody =buildQuery(paramMap);
        HandlerMessenger.sendMessage(mMHandler, 1);
    }

    public static String getRequestBody(HandlerNetworkRequest mHandlerNetworkRequest) {
        return mHandlerNetworkRequest.mRequestBody;
    }

    /**
     * Downloads the zip with a GET request, no redirects and 20 s timeouts. On 200 it replaces the
     * type's zip file, creating parent directories as needed, streams the body in 20 KB chunks,
     * and then verifies, unzips and loads through saveMd5AndUnzip. A non-200 status reports -6.
     */
    private void downloadLib(String url) {
        boolean valid = UrlValidator.isValidUrl(url);
        String errMsg = null;
        if (valid) {
            //http request
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setInstanceFollowRedirects(false);
                // set connect timeout and read timeout
                urlConnection.setConnectTimeout(20000);
                urlConnection.setReadTimeout(20000);
                int responseCode = urlConnection.getResponseCode();
                //write to file
                if (200 == responseCode) {
                    // Type 1 writes the main zip; any other type writes the webrtc zip.
                    if (mType == 1) {
                        if (mMainZipFile.exists()) {
                            mMainZipFile.delete();
                        }
                        File parentPath = mMainZipFile.getParentFile();
                        if (parentPath != null) {
                            if (!parentPath.exists()) {
                                parentPath.mkdirs();
                            }
                        }
                        outputStream = new FileOutputStream(mMainZipFile);

                    } else {
                        if (mWebrtcZipFile.exists()) {
                            mWebrtcZipFile.delete();
                        }
                        File parentPath = mWebrtcZipFile.getParentFile();
                        if (parentPath != null) {
                            if (!parentPath.exists()) {
                                parentPath.mkdirs();
                            }
                        }
                        outputStream = new FileOutputStream(mWebrtcZipFile);
                    }
                    inputStream = urlConnection.getInputStream();
                    byte[] buffer = new byte[1024 * 20];
                    int len = 0;
                    while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    // save md5 and unzip the lib
					saveMd5AndUnzip();
                    return;
                } else {
                    errMsg = "errCode" + "：-6" + ", type: " + mType + ", info: download error, responseCode: " + responseCode;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                errMsg = "errCode" + "：-7" + ", type: " + mType + ", info: " + e.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                errMsg = "errCode" + "：-8" + ", type: " + mType + ", info: " + e.getMessage();
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            errMsg = "Download so hostUrl" + "：" + url + " is not allowed by SSRF.";
        }
        if (mInitListener != null) {
            mInitListener.initCallBack(10005, errMsg);
        }
    }

    public static String getDownloadUrl(HandlerNetworkRequest mHandlerNetworkRequest) {
        return mHandlerNetworkRequest.mDlUrl;
    }

    /**
     * Loads the extracted library for mType: type 1 uses the main files and any other type uses
     * the webrtc files. On success it sets the static flag. For load type 3, after the main
     * library loads it switches mType to 2 and runs the check again, so the success callback comes
     * only once both libraries are loaded.
     */
    private void loadLib() {
        SWLog.d(15, "");
        File File_ViewRecord = mWebrtcLibFile;
        File File_Zip = mWebrtcZipFile;
        if (mType == 1) {
            File_ViewRecord = mMainLibFile;
            File_Zip = mMainZipFile;
        }
        try {
            System.load(File_ViewRecord.getAbsolutePath());
        } catch (Throwable t) {
            t.printStackTrace();
            // Deleting both the library and the zip makes the next check see no library and
            // download again.
            File_ViewRecord.delete();
            File_Zip.delete();
            SWLog.d(15, "" + mCanRetry);
            if (mCanRetry) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Cleared before the new round, so a second load failure ends in -11. The flag
                // also stays false for the webrtc step of load type 3.
                mCanRetry = false;
                SWLog.d(15, "reload 32bit so");
                requestCheck(mCanRetry, mIs64Bit);
            } else {
                String soErrMsg = "errCode" + "：-11" + ", type: " + mType + ", info: " + t.getMessage();
                SharedPreferences preferences = mContext.getSharedPreferences("com.nortetec.base.so.HandlerNetworkRequest.params",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor so_editor = preferences.edit();
                // Overwriting the stored MD5 with a value that cannot match the server's makes a
                // later check download again.
                so_editor.putString(mType == 1 ? "libMD5" : "libWebrtcMD5", "error md5").apply();
                if (null != mInitListener) mInitListener.initCallBack(10005, soErrMsg);
            }
            return;
        }
        SWLog.d(15, "init play start");
        if (mType == 1){
            mainLibLoaded = true;
            // webrtcLibLoaded may already be true from an earlier init, in which case type 3
            // finishes right here.
            if (mLoadType == 3 && !webrtcLibLoaded){
                mType = 2;
                requestCheck(mCanRetry, mIs64Bit);
                return;
            }
        }else {
            webrtcLibLoaded = true;
        }
        if (null != mInitListener) {
            mInitListener.initCallBack(0, "");
        }
    }

    public static int getType(HandlerNetworkRequest mHandlerNetworkRequest) {
        return mHandlerNetworkRequest.mType;
    }

    public static PlayInitListener getListener(HandlerNetworkRequest mHandlerNetworkRequest) {
        return mHandlerNetworkRequest.mInitListener;
    }

    /**
     * Static, so it affects later checks from every instance; a value of 0 or below turns the
     * override off.
     */
    public static void setOriginType(int originType){
        sOriginType = originType;
    }

    /**
     * Checks, downloads and loads the native libraries of the given type
     * (1: main lib, 2: webrtc lib, 3: both).
     *
     * @param listener receives the init result
     */
    public void init(String url, String XManConfig, String Signature, boolean retry, boolean is64Bit,
                     int type, Context context, PlayInitListener listener) {
        // Picks which library to process. Type 3 takes the main library first if it is missing,
        // otherwise the webrtc one, and is done only when both flags are set. Any other type
        // returns without a callback.
        boolean gotit = false;
        if (type == 1) {
            if (!mainLibLoaded) {
                mType = 1;
                gotit = false;
            } else {
                gotit = true;
            }
        } else if (type == 2) {
            if (!webrtcLibLoaded) {
                mType = 2;
                gotit = false;
            } else {
                gotit = true;
            }
        } else if (type == 3) {
            if (!mainLibLoaded) {
                mType = 1;
            } else if (!webrtcLibLoaded) {
                mType = 2;
            }
            gotit = mainLibLoaded && webrtcLibLoaded;
        } else {
            return;
        }
        // Already loaded: the listener gets code 0 at once on the calling thread, and no thread is
        // started.
        if (gotit) {
            SWLog.d(15, "checkLib so is loaded");
            if (null != listener) {
                listener.initCallBack(0, "Already initialized!");
            }
            return;
        }

        // An empty URL reports -3 before any state is stored.
        if (TextUtils.isEmpty(url)) {
            if (null != listener) {
                String errMsg = "errCode" + "：-3" + ", info: hostUrl is null";
                listener.initCallBack(10005, errMsg);
            }
            return;
        }
        mContext = context;
        this.mCanRetry = Boolean.valueOf(retry);
        this.mIs64Bit = is64Bit;
        this.mLoadType = type;
        // XManConfig and Signature are appended directly after dc=, without encoding.
        mCheckUrl = url + "/command/control/checkControlSo.html?dc=" + XManConfig + ""+ Signature ;
        this.mInitListener = listener;
        // File paths are set only for libraries not yet loaded; loadLib only touches the files of
        // the current mType, so the paths left unset are never used.
        if ((this.mLoadType == 1 || this.mLoadType == 3) && !mainLibLoaded) {
            this.mMainZipFile = new File(this.mContext.getDir("", 0).getAbsoluteFile(), "");
            this.mMainLibFile = new File(this.mContext.getDir("", 0).getAbsoluteFile(), "");
        }
        if ((this.mLoadType == 2 || this.mLoadType == 3) && !webrtcLibLoaded) {
            this.mWebrtcZipFile = new File(this.mContext.getDir("", 0).getAbsoluteFile(), "");
            this.mWebrtcLibFile = new File(this.mContext.getDir("", 0).getAbsoluteFile(),
                    "libjingle_peerconnection_mci_so.so");
        }
        // All network, unzip and load work from here on runs on this thread, so those callbacks
        // arrive on it, not on the caller's thread. release quits it.
        mThread = new HandlerThread("load so thread");
        mThread.start();
        mMHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:// request check.
                        startPostRequest(HandlerNetworkRequest.this, HandlerNetworkRequest.getCheckUrl(HandlerNetworkRequest.this),
                                HandlerNetworkRequest.getRequestBody(HandlerNetworkRequest.this));
                        break;
                    case 2: //start download.
                        // An absent zip address in the check response ends here with -10 instead
                        // of a download.
                        if (!TextUtils.isEmpty(HandlerNetworkRequest.getDownloadUrl(HandlerNetworkRequest.this))) {
                            startDownload(HandlerNetworkRequest.this, HandlerNetworkRequest.getDownloadUrl(HandlerNetworkRequest.this));
                        } else {
                            String mErrMsg = "errCode" + "：-10" + ", type: " + getType(HandlerNetworkRequest.this) + ", info: mDlUrl is null";
                            if (null != getListener(HandlerNetworkRequest.this)) {
                                getListener(HandlerNetworkRequest.this).initCallBack(10005, mErrMsg);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // The first check runs on the calling thread, so its JSON or encryption errors are
        // reported synchronously; only the POST is posted.
        requestCheck(mCanRetry, mIs64Bit);
    }

    /**
     * Drops pending messages and quits the thread; a message that is already running still
     * finishes. Clearing the listener makes every later result path skip its callback, since each
     * one checks it for null. The static loaded flags are not reset.
     */
    public void release() {
        if (null != mMHandler) {
            mMHandler.removeCallbacksAndMessages(null);
            mMHandler = null;
        }
        if (null != mThread) {
            mThread.quit();
            mThread = null;
        }
        mInitListener = null;
    }
}
