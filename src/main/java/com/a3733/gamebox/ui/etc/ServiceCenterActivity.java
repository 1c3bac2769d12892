/*
 * Provides the customer service screen plus static helpers that reach the web-based service page.
 * Both helpers tag the request with the current channel as agent_id: getServiceCenterUrl returns a
 * finished URL string, while start hands the parameters to the web view separately. onCreate fills
 * the QQ labels from the cached kefu config. onClick, guarded against rapid repeats, joins the QQ
 * group, opens the contact page or dials the shown number.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.adpopup.ActionRouter2;

import app.api.ApiEndpoints2;

import util.ClickUtils;
import util.ClipboardUtils;

import manager.AppSettings;
import manager.ChannelManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ServiceCenterActivity extends BaseActivity {

    @BindView(R.id.tvKefuQQNum)
    TextView tvKefuQQNum;
    @BindView(R.id.tvJoinGroup)
    TextView tvJoinGroup;
    @BindView(R.id.tvQQGroupNum)
    TextView tvQQGroupNum;
    @BindView(R.id.tvContactMe)
    TextView tvContactMe;
    @BindView(R.id.tvKefuTelNum)
    TextView tvKefuTelNum;
    @BindView(R.id.tvCall)
    TextView tvCall;

    public static String getServiceCenterUrl() {
        // Builds base?key=value&... from the map. With its single entry and a channel abc, the
        // result is <base>?agent_id=abc.
        Map<String, String> params = new HashMap<>();
        String channel = ChannelManager.getInstance().getChannel();
        params.put("agent_id", channel);
        StringBuilder sb = new StringBuilder();
        sb.append(ApiEndpoints2.MainPageUrls.customerServiceUrl()).append("?");
        // HashMap iteration decides the parameter order, which has no effect with one key.
        for (String key : params.keySet()) {
            sb.append(key)
                    .append("=")
                    .append(params.get(key))
                    .append("&");
        }
        // drop the trailing separator
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * A null or empty url falls back to the customer service page. The agent_id map is passed
     * alongside the url to the web view rather than appended to it here.
     */
    public static void start(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            url = ApiEndpoints2.MainPageUrls.customerServiceUrl();
        }

        Map<String, String> params = new HashMap<>();
        String channel = ChannelManager.getInstance().getChannel();
        params.put("agent_id", channel);

        WebViewActivity.startNoToolBar(context, url, params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.customer_service_center);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BeanConfigKefu kefu = AppSettings.getInstance().getKefuConfig();
        if (null != kefu) {
            String qq = kefu.getQq();
            // Labels are overwritten only when the value is non-empty, so otherwise the layout's
            // own text stays.
            if (!TextUtils.isEmpty(qq)) {
                tvKefuQQNum.setText("QQ:" + qq);
            }
            String qqQun = kefu.getQqQun();
            if (!TextUtils.isEmpty(qqQun)) {
                tvQQGroupNum.setText("QQ:" + qqQun);
            }
        }
    }

    @OnClick({R.id.tvJoinGroup, R.id.tvContactMe, R.id.tvCall})
    public void onClick(View view) {
        // Drops taps the click utility flags as too fast, so one gesture triggers one action.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvJoinGroup: {
                BeanConfigKefu kefu = AppSettings.getInstance().getKefuConfig();
                // Joining needs a loaded config with a group number, otherwise the tap does
                // nothing.
                if (null != kefu && !isEmpty(kefu.getQqQun())) {
                    ClipboardUtils.joinQQGroup(activity, kefu.getQqQun());
                }
                break;
            }
            case R.id.tvContactMe: {
                ActionRouter2.openContactUs(activity);
                break;
            }
            case R.id.tvCall: {
                // Dials whatever tvKefuTelNum currently shows. This class never sets that view, so
                // it holds the layout's value.
                ClipboardUtils.callPhone(activity, getTextString(tvKefuTelNum));
                break;
            }
        }
    }
}
