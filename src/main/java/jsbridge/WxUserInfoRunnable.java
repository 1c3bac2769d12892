/*
 * Runs on the UI thread and calls the page's getWxUserInfo with the JSON object from
 * WxAuthConsumer, passed as a JavaScript object literal.
 */
package jsbridge;

public class WxUserInfoRunnable implements Runnable {
    public final WxAuthConsumer consumer;
    public final String wxCode;

    public WxUserInfoRunnable(WxAuthConsumer consumer, String wxCode) {
        this.consumer = consumer;
        this.wxCode = wxCode;
    }

    @Override
    public void run() {
        JsBridge.getWebView(consumer.bridge).loadUrl("javascript:getWxUserInfo(" + WxAuthConsumer.getWxCodeJson(consumer, wxCode) + ")");
    }
}
