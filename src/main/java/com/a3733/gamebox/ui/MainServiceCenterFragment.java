/*
 * Shows a web page inside a fragment. newInstance joins any query parameters onto the URL and
 * stores it, with a status bar flag, in the arguments; initData reads both back. onViewCreated
 * pads the title when the flag is set, attaches a JavaScript bridge, configures the WebView
 * through WebViewUtils and loads the URL. The custom client remembers the last finished page URL
 * and lets WebViewUtils.handleUrl see each navigation first. On resume the page's onResume script
 * function is called, and the WebView is destroyed with the fragment.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import util.DensityUtil;

import jsbridge.JsBridge;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.util.WebViewUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MainServiceCenterFragment extends BaseFragment {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Argument key for the final URL, including any query string that newInstance added.
     */
    public static final String URL_KEY = "url";

    public boolean isTransStatusBar;
    public String url;

    public static MainServiceCenterFragment newInstance(boolean isTransStatusBar, String url, Map<String, String> urlParam) {
        MainServiceCenterFragment fragment = new MainServiceCenterFragment();

        // Example: url "a" with params {x=1, y=2} gives "a?x=1&y=2", since deleteCharAt removes
        // the trailing '&'. An empty non-null map yields "a", because the '?' is then the
        // character removed. Values are appended as-is, in the map's key iteration order.
        if (urlParam != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("?");
            Set<String> set = urlParam.keySet();
            String key;
            for (Iterator<String> it = set.iterator(); it.hasNext(); ) {
                key = it.next();
                sb.append(key);
                sb.append("=");
                sb.append(urlParam.get(key));
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }

        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", isTransStatusBar);
        args.putString(URL_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_new;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // Requires arguments to be set, as newInstance does. The flag falls back to false if
        // absent.
        isTransStatusBar = args.getBoolean("trans_status_bar", false);
        url = args.getString(URL_KEY);
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // With a transparent status bar, the title gets 12dp of padding on every side plus the
        // status bar height on top, so its text clears the status bar.
        if (isTransStatusBar) {
            int padding = DensityUtil.dip2px(12.0f);
            tvTitle.setPadding(padding, DensityUtil.getStatusBarHeight(getResources()) + padding, padding, padding);
        }

        // Registered before loadUrl because an added JavaScript interface only becomes visible,
        // under the name BOX, on the next page load.
        addJsBridge(webView);

        WebViewUtils.initWebView(webView, activity, swipeRefreshLayout, progressBar, createWebViewClient());
        webView.loadUrl(url);
    }

    public final void addJsBridge(WebView webView) {
        webView.addJavascriptInterface(new JsBridge(activity), "BOX");
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            // Last URL reported as finished, compared against new navigation requests below.
            public String pageUrl;

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                pageUrl = url;
                WebViewUtils.onPageFinished(MainServiceCenterFragment.this.activity, MainServiceCenterFragment.this.url, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // WebViewUtils.handleUrl gets the first chance, given the fragment's starting URL
                // as context. A true result means it consumed the request.
                if (WebViewUtils.handleUrl(MainServiceCenterFragment.this.activity, webView, url, MainServiceCenterFragment.this.url)) {
                    return true;
                }
                // A request for the page that just finished is reloaded explicitly and reported as
                // handled. Any other URL returns false, so the WebView loads it itself.
                if (pageUrl != null && pageUrl.equals(url)) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the view field has already been cleared.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            try {
                // Calls the page's global onResume function each time the fragment resumes.
                // Exceptions are swallowed so a failure never interrupts resuming.
                webView.loadUrl("javascript:onResume()");
            } catch (Exception e) {
                // ignore
            }
    }
}
