/*
 * Shows the mission page as web content in a WebView with a loading bar. initView configures the
 * WebView and exposes a JsBridge to page scripts. On the first show the fragment loads the mission
 * URL; on later shows it calls the page's onResume script, but only for a logged-in user.
 * onDestroy unsubscribes the bridge before the base teardown.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.api.ApiEndpoints2;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

import jsbridge.JsBridge;

import manager.UserManager;

/**
 * 福利
 */
public class MainMissionSjwFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public JsBridge jsBridge;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mission;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        WebSettings webSettings = webView.getSettings();
        // Password saving is off, while DOM storage and JavaScript are on for the page's scripts
        // and the bridge.
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Compatibility mode lets some http subresources load inside an https page. The
        // safe-browsing setter exists only from API 26, which is why it sits behind the version
        // check.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (currentapiVersion >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 shows and updates the bar, and 100 hides it; the null check
                // covers callbacks that arrive after the view is unbound.
                if (progressBar == null) return;
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Page scripts reach the bridge through the global name "BOX".
        jsBridge = new JsBridge(activity);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        if (jsBridge != null) {
            jsBridge.unsubscribeAll();
        }
        super.onDestroy();
    }

    @Override
    public void onShownChanged(boolean actualShown, boolean isFirstShown) {
        super.onShownChanged(actualShown, isFirstShown);

        if (actualShown && isFirstShown) {
            webView.loadUrl(ApiEndpoints2.H5PageUrls.missionIndexUrl());
        }

        if (actualShown && !isFirstShown) { // 隐藏后再次显示时调用
            // Only a logged-in user triggers the page's onResume; any exception from loadUrl is
            // ignored.
            if (UserManager.getInstance().isLoggedIn()) {
                try {
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception e) {
                }
            }
        }
    }
}
