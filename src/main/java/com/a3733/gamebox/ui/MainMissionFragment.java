/*
 * Shows the mission page in a WebView inside a pull-to-refresh layout with a progress bar.
 * initView configures the WebView and exposes a JsBridge to page scripts. It also hides the bar
 * once loading reaches 100 and stops the refresh spinner when a page finishes. The page loads
 * again each time the user shows the tab, and the page's onResume script function is called when
 * the user hides it. onDestroy unsubscribes the bridge.
 */
package com.a3733.gamebox.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiEndpoints2;

import jsbridge.JsBridge;

import butterknife.BindView;

import com.a3733.gamebox.R;

/**
 * 主页-任务
 */
public class MainMissionFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mission;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 26) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // After the binding's unbind sets progressBar to null, a late progress report
                // returns here instead of throwing.
                if (progressBar == null) {
                    return;
                }

                // For example, 40 shows the bar at 40, and 100 hides it until a later report below
                // 100 shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        jsBridge = new JsBridge(activity);
        // Page scripts reach the bridge under the global name BOX.
        webView.addJavascriptInterface(jsBridge, "BOX");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A swipe starts the spinner and triggers reload, and this stops the spinner when
                // that load finishes. It is null-checked for the same reason as the progress bar.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null if initView never ran, and the check keeps destroy from failing in that case.
        if (jsBridge != null) {
            jsBridge.unsubscribeAll();
        }
        super.onDestroy();
    }

    @Override
    public void onShownChanged(boolean fromUser, boolean shown) {
        super.onShownChanged(fromUser, shown);
        if (fromUser && shown) {
            // 每次都刷新数据
            webView.loadUrl(ApiEndpoints2.H5PageUrls.missionIndexUrl());
        }

        if (fromUser && !shown) {
            try {
                webView.loadUrl("javascript:onResume()");
            } catch (Exception e) {

            }
        }
    }

    public JsBridge jsBridge;
}
