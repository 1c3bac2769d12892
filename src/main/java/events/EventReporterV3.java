/*
 * Builds a single "launch_app" event for the app: package, version and install time, click
 * attribution from ClickIdProvider, device and OS details, and identifiers from several providers.
 * It sends the event once on a new thread through EventPoster. A lock on the class and the
 * reportInProgress flag let only one call build the request. Errors while collecting the data are
 * logged, and then nothing is sent.
 */
package events;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import org.json.JSONObject;

import appapi.AppLogFacade;

public class EventReporterV3 {

    public static final String TAG = "Convert:EventReporterV3";
    /**
     * Set to true by the first call that has a non-null context; nothing here clears it, so later
     * calls return early.
     */
    public static Boolean reportInProgress = false;

    public static void reportLaunchEvent(Context context) {
        synchronized (EventReporterV3.class) {
            Log.d(TAG, "try post event");
            // Checked before the context, so a call with a null context does not set the flag and
            // a later call can still report.
            if (reportInProgress) {
                return;
            }
            if (null == context) {
                Log.d(TAG, "context is null");
                return;
            }
            // Set before the data is collected, so even if building the request fails, later calls
            // still return early.
            reportInProgress = true;
            try {
                String packageName = context.getPackageName();
                String cid = IPIDProvider.getClientAnpi();

                convert.ClickInfo clickInfo = ClickIdProvider.getClickInfo(context);
                String clickId = clickInfo.clickId;
                String clickIdSource = clickInfo.getClickIdSource();
                String clickIdNature = clickInfo.clickIdNature;
                String appChannel = clickInfo.channel;

                String openUdid = OpenUdidProvider.getOpenUdid(context);

                // AppUniqueIdProvider is called with a null second argument; the pair's first
                // value is sent as the source and its second as the id.
                kotlin.Pair<String, String> appUniqueIdInfo = AppUniqueIdProvider.getAppUniqueId(context, null);

                JSONObject header = new JSONObject(); //header参数
                header.put("app_package", packageName);

                // If the package lookup fails, the event is still sent, just without app_version
                // and app_install_time.
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    header.put("app_version", packageInfo.versionName);
                    header.put("app_install_time", String.valueOf(packageInfo.firstInstallTime));
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                // With org.json, put with a null value drops the key, so any missing click or
                // channel value is left out of the header instead of failing.
                header.put("click_id", clickId);
                header.put("click_id_source", clickIdSource);
                header.put("click_id_nature", clickIdNature);
                header.put("app_channel", appChannel);
                header.put("client_tun", cid);
                header.put("sdk_version", "1.3.2.0");
                header.put("model", android.os.Build.MODEL);
                header.put("device_brand", android.os.Build.BRAND);
                header.put("open_udid", openUdid);
                header.put("ipv6", IPIDProvider.getAllIPV6Address());
                header.put("app_unique_id_source", appUniqueIdInfo.getFirst());
                header.put("app_unique_id", appUniqueIdInfo.getSecond());
                header.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
                header.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
                // Integer division converts milliseconds to whole seconds, for example 12345678 ms
                // becomes 12345.
                header.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs() / 1000));
                header.put("os_version", "" + Build.VERSION.SDK_INT);
                header.put("os_name", "android");
                header.put("applog_sdk_version", AppLogFacade.getInstallId());
                header.put("pkg_info", EncryptionTools.getZDataP(context));

                // Declared final so the Runnable below can capture it; the JSON object is fully
                // built before the thread starts.
                final JSONObject requestBody = new JSONObject();
                requestBody.put("header", header);
                requestBody.put("event_name", "launch_app");
                requestBody.put("event_version", "3");
                requestBody.put("local_time", String.valueOf(System.currentTimeMillis()));
                requestBody.put("sdk_init_time", String.valueOf(convert.ConvertSdk.sdkInitTime));
                // The post runs on its own thread because EventPoster blocks until the network
                // call ends; the lock is released right after the thread starts, without waiting
                // for the post.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventPoster.postEvent(requestBody, TAG);
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "create request params failed" + e.getMessage());
            }
        }
    }
}
