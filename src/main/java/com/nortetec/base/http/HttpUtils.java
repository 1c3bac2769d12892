/*
 * Downloads an image from a URL that UrlValidator accepts, saves it to a picture folder on
 * external storage, reads it back into memory, deletes the file and hands the bytes to an IHttp
 * callback. Separately, it POSTs a JSON string to an accepted URL and passes the status code and
 * body text to a ResponseCallback. Both entry points check the URL before opening a connection and
 * turn off automatic redirects, so only the checked host is contacted. The saved copy lasts only
 * for one call, because getFileBuffer deletes it after reading. Failures are reported through the
 * callback, logged or swallowed rather than thrown to the caller.
 */
package com.nortetec.base.http;

import android.text.TextUtils;
import android.util.Log;

import com.nortetec.base.util.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final String TAG = "HttpUtils";
    /**
     * Connect and read timeout for download in milliseconds (5000 ms = 5 s); request uses the
     * caller's timeout instead.
     */
    private static final int TIME_OUT = 5 * 1000;
    /**
     * Pause in milliseconds before each new download attempt.
     */
    private static final int SLEEP_TIME = 1000;
    /**
     * Subfolder appended to the external storage path; getFilePath creates it when it is missing.
     */
    private static final String PICTURE_PATH = "picture/";
    private static final int READ_BUFFER_SIZE = 1024;

    /**
     * Runs on the calling thread and blocks it for the connection, the file I/O and the one-second
     * pauses between attempts.
     */
    public static void download(final String imgUrl, final String fileName,
                                final int retryTimes, final IHttp http) {
        // SSRF校验
        if (!UrlValidator.isValidUrl(imgUrl)) {
            // A rejected URL is reported before any connection is made; with a null callback the
            // call just returns.
            if (http != null) {
                http.onGameScreenshotsFail("Image url:" + imgUrl + " is not allowed by SSRF.");
            }
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            if (http != null) {
                http.onGameScreenshotsFail("Image url is null.");
            }
            return;
        }

        InputStream inputStream = null;
        // Attempt counter, incremented at the start of each pass, so it is 1 during the first
        // attempt.
        int cnt = 0;
        // With a callback, an exception is retried while cnt <= retryTimes, so retryTimes = 2
        // allows three attempts: cnt 1 and 2 sleep and retry, and cnt 3 reports the exception.
        // Zero or a negative value gives one attempt.
        do {
            try {
                cnt++;
                URL url = new URL(imgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(TIME_OUT);
                conn.setReadTimeout(TIME_OUT);
                // For an HTTP error status (400 or above) getInputStream throws IOException, which
                // sends the attempt into the retry path.
                inputStream = conn.getInputStream();
                String filePath = getFilePath();
                if (!TextUtils.isEmpty(filePath)) {
                    // The path from getFilePath already ends with picture/, so the name is
                    // appended directly.
                    int fileSize = saveFile(filePath + fileName, inputStream);
                    if (fileSize > 0) {
                        // getFileBuffer deletes the file and returns null if its read comes up
                        // short; the callback then receives null as the bytes.
                        byte[] datas = getFileBuffer(filePath + fileName, fileSize);
                        // With a null callback none of these branches returns, so control falls
                        // through to the attempt limit below and the image is downloaded again.
                        if (http != null) {
                            http.onGameScreenshots(fileName, datas);
                            return;
                        }
                    } else {
                        if (http != null) {
                            http.onGameScreenshotsFail("File size is 0.");
                            return;
                        }
                    }
                } else {
                    if (http != null) {
                        http.onGameScreenshotsFail("File path is null.");
                        return;
                    }
                }
            } catch (Exception e) {
                // An exception is retried until retryTimes retries have been used.
                if (cnt <= retryTimes) {
                    // An interrupt only cuts the pause short; the loop still retries.
                    try {
                        Thread.sleep(SLEEP_TIME);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    // In a do-while, continue jumps to the while(true) test, so the next attempt
                    // starts and the cnt > 3 limit below is skipped on the exception path.
                    continue;
                }
                // Retries are used up, so the last exception's message is reported; it may be
                // null.
                if (http != null) {
                    http.onGameScreenshotsFail(e.getMessage());
                }
                return;
            } finally {
                // Runs on every pass, including on return and continue, so each attempt's stream
                // is closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            // 回调为空时最多重试3次
            if (cnt > 3) {
                if (http != null) {
                    http.onGameScreenshotsFail("download " + cnt + " times failed");
                }
                return;
            }
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
    }

    /**
     * Returns the external storage path with picture/ appended, or null when the storage path is
     * empty or the folder still does not exist after mkdirs. Only the folder's existence is
     * checked afterwards, not the result of mkdirs.
     */
    private static String getFilePath() {
        String filePath = CommonUtils.getExternalStorageFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath + PICTURE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.exists()) {
                return filePath + PICTURE_PATH;
            }
        }
        return null;
    }

    /**
     * 将文件保存到本地
     *
     * @param fileName    文件名
     * @param inputStream 文件的输入流
     * @return 文件的大小
     */
    private static int saveFile(String fileName, InputStream inputStream) {
        // The result is 0 for an empty name, a null stream, an empty body or any exception, and
        // download treats every one of these as "File size is 0."
        if (TextUtils.isEmpty(fileName) || inputStream == null) return 0;
        File file = new File(fileName);
        OutputStream outputStream = null;
        int fileSize = 0;
        try {
            // createNewFile does nothing to an existing file, and FileOutputStream then truncates
            // it, so an older file with the same name is replaced.
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int byteRead = 0;
            while ((byteRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, byteRead);
                fileSize += byteRead;
            }
            outputStream.flush();
            // The finally block closes the stream before this count reaches the caller; a failure
            // in read, write or flush falls to the catch and ends in 0.
            return fileSize;
        } catch (Exception e) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /***
     * 获取网络数据 用于文件小的数据读取
     * @param is 数据流
     * @param contentLength 数据大小
     * @return
     */
    private static byte[] getNetworkBuffer(InputStream is, int contentLength) {
        if (is == null || contentLength <= 0) {
            return null;
        }

        try {
            byte[] readBytes = new byte[READ_BUFFER_SIZE];
            byte[] datas = new byte[contentLength];
            int totalPos = 0;
            while (true) {
                int size = is.read(readBytes);
                if (size == -1) {
                    break;
                }

                System.arraycopy(readBytes, 0, datas, totalPos, size);
                totalPos += size;
            }

            if (totalPos == contentLength) {
                return datas;
            }
            return null;
        } catch (Throwable e) {
        }

        return null;
    }

    /***
     * 获取文件中的数据
     * @param fileName 文件地址
     * @param contentLength 文件大小
     * @return
     */
    private static byte[] getFileBuffer(String fileName, int contentLength) {
        // contentLength comes from saveFile, so the buffer is sized to the bytes just written.
        if (TextUtils.isEmpty(fileName) || contentLength <= 0) return null;
        FileInputStream inputStream = null;
        File file = null;
        try {
            file = new File(fileName);
            inputStream = new FileInputStream(file);
            byte[] datas = new byte[contentLength];
            // A single read call must fill the whole buffer; if it returns fewer bytes, the method
            // falls through and returns null.
            int size = inputStream.read(datas);
            if (size == contentLength) {
                return datas;
            }
        } catch (FileNotFoundException notExits) {
            notExits.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 读取后删除本地图片
            if (file != null) {
                // Deletion runs whether the read succeeded or not, so no copy stays in the picture
                // folder.
                try {
                    file.delete();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * timeout applies to both connect and read, in milliseconds. A blank url or contents, a URL
     * that UrlValidator rejects, or any exception ends the call without invoking the callback.
     */
    public static void request(String url, String contents, int timeout, ResponseCallback responseCallback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(contents)) {
            Log.i(TAG, "request url or contents is null");
            return;
        }
        if (!UrlValidator.isValidUrl(url)) {
            // SSRF校验
            Log.d(TAG, "report url:" + url + " is not allowed by SSRF.");
            return;
        }
        try {
            URL uri = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            conn.setInstanceFollowRedirects(false);//设置自动重定向为否
            conn.setRequestMethod("POST");
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");
            // A whitespace-only contents passes the emptiness check above but fails this one, so
            // the POST goes out with no body.
            if (contents != null && !"".equals(contents.trim())) {
                // getBytes uses the platform default charset, which is UTF-8 on Android, matching
                // the declared header.
                byte[] writebytes = contents.getBytes();
                // Content-Length is the encoded byte count, not the character count; for example,
                // "é" counts as 2 bytes in UTF-8.
                conn.setRequestProperty("Content-Length", String.valueOf(writebytes.length));
                OutputStream outwritestream = conn.getOutputStream();
                outwritestream.write(writebytes);
                outwritestream.flush();
                outwritestream.close();
            }
            int responseCode = conn.getResponseCode();
            if (responseCallback != null) {
                // For a status of 400 or above getInputStream throws, so the callback is not
                // called and the catch below swallows the exception.
                InputStream inputStream = conn.getInputStream();
                String response = responseToString(inputStream);
                responseCallback.onResponse(responseCode, response);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Receives the HTTP status and the body text, on the thread that called request.
     */
    public interface ResponseCallback {
        void onResponse(int responseCode, String response);
    }

    /**
     * Joins the body line by line, and readLine drops line terminators, so "a\nb" becomes "ab".
     * Decodes with the default charset, closes the reader chain and the stream even after an IO
     * error, and returns whatever was read.
     */
    private static String responseToString(InputStream inputStream) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String line;
        final StringBuilder builder = new StringBuilder();
        try {
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

}
