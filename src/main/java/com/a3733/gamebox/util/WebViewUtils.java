/*
 * Sets up WebViews by enabling JavaScript and storage, choosing a client, driving a progress bar
 * and tying pull-to-refresh to reload. URLs outside http and https go to openScheme, which fires
 * an ACTION_VIEW intent so another app can take them. MyWebViewClient is the default client. It
 * stops the refresh spinner when a page finishes and sends URLs not starting with http to
 * openScheme. setupWithRefresh reloads on pull and keeps the gesture enabled only while the page
 * is scrolled to the top.
 */
package com.a3733.gamebox.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebViewUtils {

    public static class MyWebViewClient extends WebViewClient {

        public SwipeRefreshLayout swipeRefreshLayout;

        public MyWebViewClient(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bare http prefix also covers https, and null URLs fall through and load
            // normally.
            if (url != null && !url.startsWith("http")) {
                // If the view's context is not an Activity, openScheme gets null and returns
                // false, so the WebView loads the URL itself.
                return openScheme(view.getContext() instanceof Activity ? (Activity) view.getContext() : null, url);
            }
            return false;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, Activity activity, SwipeRefreshLayout swipeRefreshLayout,
                                   final ProgressBar progressBar, WebViewClient webViewClient) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptCookie(true);
        // A caller-supplied client replaces MyWebViewClient entirely, so that client must stop the
        // refresh spinner itself.
        webView.setWebViewClient(webViewClient != null ? webViewClient : new MyWebViewClient(swipeRefreshLayout));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // Hidden once loading reaches 100, and shown again for the next load.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        setupWithRefresh(webView, swipeRefreshLayout);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static WebView createWebView(Context context) {
        // Unlike initWebView, this sets a wide viewport, leaves database storage and cookies
        // alone, and installs no client.
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        return webView;
    }

    public static void setupWithRefresh(final WebView webView, final SwipeRefreshLayout swipeRefreshLayout) {
        if (webView == null || swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        // Refresh is enabled only at scroll position 0, so scrolling back up inside a page does
        // not trigger a reload.
        webView.getViewTreeObserver().addOnScrollChangedListener(() -> swipeRefreshLayout.setEnabled(webView.getScrollY() == 0));
    }

    /**
     * Returns true when the URL must not load here, which covers empty URLs. It returns false for
     * http and https so the WebView loads them. For any other scheme it returns openScheme's
     * result, which is false when activity is null.
     */
    public static boolean handleUrl(Activity activity, WebView webView, String url, String pageUrl) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        return openScheme(activity, url);
    }

    public static void onPageFinished(Activity activity, String pageUrl, String url) {
        // Writes cookies to persistent storage now instead of waiting for the periodic sync.
        CookieManager.getInstance().flush();
    }

    public static void loadHtml(WebView webView, String html) {
        if (webView == null) {
            return;
        }
        // A null html loads an empty page. With a null base URL, relative links in the markup have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    public static boolean openScheme(Activity activity, String url) {
        if (activity == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starts the target app in a new task rather than on this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failed start, such as no app for the scheme, is only logged.
            e.printStackTrace();
        }
        // Also reached after an exception, so the URL counts as handled whether or not anything
        // opened.
        return true;
    }
}
