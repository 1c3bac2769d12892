/*
 * Hosts one web page or HTML string in a WebView with pull-to-refresh and a progress bar, and is
 * the base of the full-screen, GM and H5 game screens. The static starters differ only in the
 * extras they put on the intent: url, JavaScript bridge, toolbar, query parameters, id, title,
 * gradient colors or request code. readIntentExtras turns those extras into fields, initToolbar
 * uses the title and colors, and onCreate wires the WebView and loads the content. Back walks web
 * history before leaving the screen.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityNavigator;
import util.ToastUtils;

import jsbridge.JsBridge;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared with the subclasses, which put and read the same names.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_HTML = "html";
    public static final String EXTRA_ADD_JS = "add_js";
    public static final String EXTRA_SHOW_TOOLBAR = "show_toolbar";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_COLOR_START = "color_start";
    public static final String EXTRA_COLOR_END = "color_end";

    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * After readIntentExtras, url already includes any query parameters passed through
     * EXTRA_PARAMS.
     */
    public String url;
    public String html;
    public String pageTitle;
    public String id;
    public boolean addJs;
    public boolean showToolbar;
    /**
     * 0 in both means no gradient; see initToolbar.
     */
    public int colorStart;
    public int colorEnd;

    /**
     * Always targets this class, so every starter that uses it opens WebViewActivity and not a
     * subclass.
     */
    private static Intent newIntent(Context context, String url, boolean addJs, boolean showToolbar) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, addJs);
        intent.putExtra(EXTRA_SHOW_TOOLBAR, showToolbar);
        return intent;
    }

    /**
     * Guard shared by every starter except startFromHtml: a null or empty url shows a toast and
     * returns false, so nothing is opened.
     */
    private static boolean checkUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return false;
        }
        return true;
    }

    /**
     * Defaults: JavaScript bridge on and toolbar shown.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean addJs) {
        if (checkUrl(context, url)) {
            ActivityNavigator.start(context, newIntent(context, url, addJs, true));
        }
    }

    public static void start(Activity activity, String url, int requestCode) {
        if (checkUrl(activity, url)) {
            activity.startActivityForResult(newIntent(activity, url, true, true), requestCode);
        }
    }

    /**
     * params is copied into a HashMap so it can travel as a Serializable extra; a null map throws
     * here.
     */
    public static void start(Context context, String url, Map<String, String> params) {
        if (checkUrl(context, url)) {
            Intent intent = newIntent(context, url, true, true);
            intent.putExtra(EXTRA_PARAMS, new HashMap<>(params));
            ActivityNavigator.start(context, intent);
        }
    }

    public static void startNoToolBar(Context context, String url) {
        startNoToolBar(context, url, true);
    }

    public static void startNoToolBar(Context context, String url, boolean addJs) {
        if (checkUrl(context, url)) {
            ActivityNavigator.start(context, newIntent(context, url, addJs, false));
        }
    }

    public static void startNoToolBar(Context context, String url, Map<String, String> params) {
        if (checkUrl(context, url)) {
            Intent intent = newIntent(context, url, true, false);
            intent.putExtra(EXTRA_PARAMS, new HashMap<>(params));
            ActivityNavigator.start(context, intent);
        }
    }

    /**
     * The page opens from the given activity for a result, so its result comes back to that
     * activity under requestCode.
     */
    public static void startNoToolBarForResult(Activity activity, String url, boolean addJs, int requestCode) {
        if (checkUrl(activity, url)) {
            activity.startActivityForResult(newIntent(activity, url, addJs, false), requestCode);
        }
    }

    public static void startForResult(Activity activity, String url, boolean addJs, int requestCode) {
        if (checkUrl(activity, url)) {
            activity.startActivityForResult(newIntent(activity, url, addJs, true), requestCode);
        }
    }

    /**
     * Builds the same intent as start with params.
     */
    public static void startForFeedback(Context context, String url, Map<String, String> params) {
        start(context, url, params);
    }

    /**
     * No toolbar, bridge on, and the result returned under requestCode.
     */
    public static void startHmyVip(Activity activity, String url, int requestCode) {
        startNoToolBarForResult(activity, url, true, requestCode);
    }

    public static void startByGameActive(Context context, String url, boolean addJs, String id) {
        if (checkUrl(context, url)) {
            Intent intent = newIntent(context, url, addJs, true);
            intent.putExtra(EXTRA_ID, id);
            ActivityNavigator.start(context, intent);
        }
    }

    /**
     * Here the toolbar flag is isWeb, and the title fixes the toolbar text so page titles do not
     * replace it.
     */
    public static void startByGameActive(Context context, String id, boolean addJs, String title, String url, boolean isWeb) {
        if (checkUrl(context, url)) {
            Intent intent = newIntent(context, url, addJs, isWeb);
            intent.putExtra(EXTRA_ID, id);
            intent.putExtra(EXTRA_TITLE, title);
            ActivityNavigator.start(context, intent);
        }
    }

    public static void startByOrder(Activity activity, String payUrl, int requestCode) {
        if (checkUrl(activity, payUrl)) {
            activity.startActivityForResult(newIntent(activity, payUrl, true, true), requestCode);
        }
    }

    public static void startByOrder(Fragment fragment, String payUrl, int requestCode) {
        // A detached fragment has no context, so the call does nothing and shows no toast.
        if (fragment.getContext() != null && checkUrl(fragment.getContext(), payUrl)) {
            fragment.startActivityForResult(newIntent(fragment.getContext(), payUrl, true, true), requestCode);
        }
    }

    public static void startByPlayerRecommend(Context context, String url, int requestCode, boolean addJs, boolean showToolbar) {
        if (!checkUrl(context, url)) {
            return;
        }
        Intent intent = newIntent(context, url, addJs, showToolbar);
        // A negative code or a non-activity context starts the page without a result. For example,
        // code -1 from an activity, or any code from an application context, takes the else
        // branch.
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ActivityNavigator.start(context, intent);
        }
    }

    public static void startByWeekMonthCard(Context context, String url, boolean addJs) {
        startNoToolBar(context, url, addJs);
    }

    /**
     * Colors are color ints; passing 0 for both leaves the toolbar background unchanged.
     */
    public static void startColorToolbar(Context context, String url, int colorStart, int colorEnd) {
        if (checkUrl(context, url)) {
            Intent intent = newIntent(context, url, true, true);
            intent.putExtra(EXTRA_COLOR_START, colorStart);
            intent.putExtra(EXTRA_COLOR_END, colorEnd);
            ActivityNavigator.start(context, intent);
        }
    }

    /**
     * Skips checkUrl and sets no JavaScript extra, so readIntentExtras defaults the bridge to on;
     * a null html with no url loads nothing.
     */
    public static void startFromHtml(Context context, String html) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_HTML, html);
        intent.putExtra(EXTRA_SHOW_TOOLBAR, true);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_screen;
    }

    @Override
    public boolean isToolbarEnabled() {
        // Set by readIntentExtras, and true when the extra is absent.
        return showToolbar;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        html = intent.getStringExtra(EXTRA_HTML);
        // Missing extras default to bridge on and toolbar shown, which is what startFromHtml
        // relies on.
        addJs = intent.getBooleanExtra(EXTRA_ADD_JS, true);
        showToolbar = intent.getBooleanExtra(EXTRA_SHOW_TOOLBAR, true);
        id = intent.getStringExtra(EXTRA_ID);
        pageTitle = intent.getStringExtra(EXTRA_TITLE);
        // 0 when absent, which initToolbar reads as no gradient.
        colorStart = intent.getIntExtra(EXTRA_COLOR_START, 0);
        colorEnd = intent.getIntExtra(EXTRA_COLOR_END, 0);
        Serializable params = intent.getSerializableExtra(EXTRA_PARAMS);
        // Parameters are appended only when there is a url; with an HTML string they are ignored.
        if (params instanceof Map && !TextUtils.isEmpty(url)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Object entry : ((Map<?, ?>) params).entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                // Keys and values become strings and go after any existing query, and
                // appendQueryParameter encodes them. For example, "page?x=1" with {y: "a b"}
                // becomes "page?x=1&y=a%20b". The order follows the HashMap's iteration, not the
                // caller's map.
                builder.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            url = builder.build().toString();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // An explicit title wins. Otherwise a default string shows, which a finished page's title
        // may later replace.
        setTitleText(TextUtils.isEmpty(pageTitle) ? getString(R.string.web_browsing) : pageTitle);
        // Either non-zero color turns on the gradient. With colorStart red and colorEnd 0, the bar
        // fades from red to fully transparent, because 0 is a transparent color int.
        if (colorStart != 0 || colorEnd != 0) {
            mToolbar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colorStart, colorEnd}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, which must have set the content view for these lookups
        // to succeed.
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        WebViewUtils.initWebView(webView, this, swipeRefreshLayout, progressBar, new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // The page title replaces the toolbar text only when the toolbar shows and no
                // title was passed in, so a caller's title is never overwritten.
                if (showToolbar && TextUtils.isEmpty(pageTitle) && !TextUtils.isEmpty(view.getTitle())) {
                    setTitleText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // The starting url goes along with the clicked link; returning true stops the
                // WebView from loading the link itself.
                return WebViewUtils.handleUrl(WebViewActivity.this, view, link, url);
            }
        });
        if (addJs) {
            // Exposed to page scripts as the global object BOX, and added before loading so the
            // first page can already call it.
            webView.addJavascriptInterface(new JsBridge(this, webView), "BOX");
        }
        // HTML takes precedence over url; if both are missing, the WebView stays blank.
        if (html != null) {
            WebViewUtils.loadHtml(webView, html);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back first, and back closes the screen only when there is no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy; the view must not be used after this.
            webView.destroy();
        }
        super.onDestroy();
    }
}
