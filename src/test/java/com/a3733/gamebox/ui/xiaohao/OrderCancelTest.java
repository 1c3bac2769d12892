/*
 * Cancels an unpaid order end to end against a local ApiServer. setUp registers and logs in a
 * buyer; the test creates an order through a raw HTTP post, opens its detail screen from that
 * order and works the cancel dialog by finding views by text or class. It checks that confirming
 * without a reason only toasts, that a chosen reason closes the screen with the cancelled toast,
 * and that the order list then reports status 2.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.a3733.gamebox.ui.AppStartTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.api.ApiEndpoints;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import manager.UserManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An unpaid order's 取消 asks for a reason, then the stand-in server closes the order (pay/api/cancelOrder). */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {

    /**
     * Started for each test in setUp and stopped last in tearDown.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        WelfareScreenTest.resetTapGuards();
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
        // Registers the buyer directly over HTTP, then logs in through UserManager and waits, so
        // the app holds a token for the calls below.
        post("api/user/register", "username", "buyer01", "password", "buyer123");
        UserManager.getInstance().loginByPassword(null, "buyer01", "buyer123", true, null);
        idleUntil(() -> UserManager.getInstance().isLogin());
    }

    @After
    public void tearDown() throws Exception {
        // Logout, settle, base-URL reset and stop run in this order, so requests still in flight
        // reach this server.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.stop();
    }

    @Test
    public void unpaidOrderIsCancelledWithAReason() throws Exception {
        // The data object of the order created for trade 901 becomes the bean the detail screen is
        // started with.
        JsonObject order = post("api/xiaohao/createOrder", "token", UserManager.getInstance().getToken(), "tradeId", "901")
                .getAsJsonObject("data");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoHaoOrderDetailActivity.start(caller, new Gson().fromJson(order, BeanXiaoHaoOrder.class));
        XiaoHaoOrderDetailActivity detail = Robolectric.buildActivity(XiaoHaoOrderDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // tvChange on this unpaid order opens the cancel-reason dialog; idling lets it show before
        // its views are read.
        detail.findViewById(R.id.tvChange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // no reason picked: the dialog says so and sends nothing
        find(dialog, "确定取消").performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // The first radio button in the dialog picks a reason.
        find(dialog, RadioButton.class).performClick();
        find(dialog, "确定取消").performClick();
        // The detail screen finishes once the cancel succeeds.
        idleUntil(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        JsonObject closed = post("api/xiaohao/myOrderList", "token", UserManager.getInstance().getToken())
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // The only order in the buyer's list now has status 2.
        assertEquals(2, closed.get("status").getAsInt());
    }

    /**
     * Posts the name/value pairs as a form and returns the parsed JSON body; a trailing name
     * without a value is dropped, e.g. (a, 1, b) sends only a=1. The call is synchronous, and
     * try-with-resources closes the response.
     */
    private JsonObject post(String path, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The first view under root showing the text, or of the class. */
    private static View find(View root, Object textOrClass) {
        // A Class matches by instance, anything else by exact equality with a TextView's text as a
        // string; the root is checked before its children, depth first.
        if (textOrClass instanceof Class ? ((Class<?>) textOrClass).isInstance(root)
                : root instanceof TextView && textOrClass.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test in the loop condition keeps leaf views from being cast; null means
        // no match anywhere below.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), textOrClass);
            if (found != null) return found;
        }
        return null;
    }
}
