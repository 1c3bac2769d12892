/*
 * Sends one JSON body by HTTP POST to a fixed endpoint and logs the response code and a response
 * header. The call blocks until the request ends or times out, so callers run it on a background
 * thread. Every exception is caught and logged, never thrown on.
 */
package events;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class EventPoster {
    public static final String endpointUrl = "https://analytics.oceanengine.com/sdk/app/";
    /**
     * The value is fixed at false, so the two extra request headers below are not sent.
     */
    public static final Boolean usePpe = false;

    public static void postEvent(JSONObject body, String logPrefix) {
        HttpURLConnection connection = null;
        try {
            Log.d(logPrefix, "start request");

            URL url = new URL(endpointUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            // Connecting and reading are each capped at 3000 ms, so a stalled server holds the
            // calling thread for at most about that long in each phase.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            if (usePpe) {
                connection.setRequestProperty("X-USE-PPE", "1");
                connection.setRequestProperty("X-TT-ENV", "ppe_ysa_unique_id");
            }
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.connect();

            OutputStream os = connection.getOutputStream();
            // getBytes() uses the platform's default charset, and the stream is closed before the
            // response is read.
            os.write(body.toString().getBytes());
            os.close();
            // Calling getResponseCode waits for the server's answer, so this log line marks the
            // end of the exchange.
            Log.d(logPrefix, "post: response: " + connection.getResponseCode() + "\t" + connection.getHeaderField("X-Tt-Logid"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logPrefix, "request error" + e.getMessage());
        } finally {
            // Null only when URL creation or opening the connection failed; otherwise the
            // connection is released on both the success and the error path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
