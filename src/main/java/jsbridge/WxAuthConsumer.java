/*
 * Receives the Wx login result from RxBus and hands a non-empty code to the page on the UI thread,
 * wrapped as a one-key JSON object. It then disposes the bridge's Wx subscription, so one event
 * ends each wxOAuth2 listener.
 */
package jsbridge;

import android.text.TextUtils;

import json.GsonHolder;

import bus.RxBus;

import wechat.WxLoginEvent;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class WxAuthConsumer implements Consumer<WxLoginEvent> {

    public final JsBridge bridge;

    public WxAuthConsumer(JsBridge bridge) {
        this.bridge = bridge;
    }

    public static String getWxCodeJson(WxAuthConsumer consumer, String wxCode) {
        return consumer.buildWxCodeJson(wxCode);
    }

    @Override
    public void accept(WxLoginEvent event) throws Exception {
        if (event != null) {
            String wxCode = event.getCode();
            // 调用js方法
            if (JsBridge.getWebView(bridge) != null && JsBridge.getActivity(bridge) != null && !TextUtils.isEmpty(wxCode)) {
                try {
                    JsBridge.getActivity(bridge).runOnUiThread(new WxUserInfoRunnable(this, wxCode));
                } catch (Exception e) {
                }
            }
            // This runs even when the code is empty or the WebView is missing, so every non-null
            // event ends the listener.
            RxBus.unsubscribe(JsBridge.getWxSubscription(bridge));
            JsBridge.setWxSubscription(bridge, null);
        }
    }

    public final String buildWxCodeJson(String wxCode){
        // Gson turns the map into a one-key object; for example, the code abc becomes
        // {"wxCode":"abc"}.
        Map<String, String> map = new HashMap<>();
        map.put("wxCode", wxCode);
        return GsonHolder.getGson().toJson(map);
    }
}
