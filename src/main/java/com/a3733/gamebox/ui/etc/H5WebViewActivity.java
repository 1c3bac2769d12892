/*
 * Shows one web page full screen in a WebView and lets the page's script reach native code. start
 * puts the URL and a flag into the launch Intent, and initData reads them back. onCreate sets up
 * the WebView with the client from getWebViewClient. onPostCreate then attaches the JsBridge as
 * BOX when the flag is set, and only after that loads the URL. The client stores each finished
 * page's title in pageTitle, which the share action reuses, while the StatusBarController methods
 * recolor and re-pad rootView on request.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.ClickUtils;
import util.ClipboardUtils;
import util.DensityUtil;
import util.DialogUtils;
import util.ToastUtils;

import jsbridge.JsBridge;
import jsbridge.StatusBarController;

import b7.UpdateChecker;

import butterknife.BindView;

import app.adpopup.ShareLauncher;

import cn.ShareBean;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;

@Deprecated
public class H5WebViewActivity extends BaseActivity implements StatusBarController {

    /**
     * Intent extra key for the page URL that initData reads back.
     */
    public static final String EXTRA_URL = "url";
    /**
     * Intent extra key for the boolean that onPostCreate checks to decide whether to attach the
     * BOX bridge.
     */
    public static final String EXTRA_ADD_JS = "add_js";

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Set once from the Intent. The copy, open-in-browser and share actions use this starting URL,
     * not the page the WebView has moved to since.
     */
    public String url;
    /**
     * Stays null until the first page finishes loading, so a share made before that passes a null
     * title and text.
     */
    public String pageTitle;
    public boolean addJs;
    public UpdateChecker pageHelper;
    public int statusBarHeight;
    public JsBridge jsInterface;

    /**
     * Defaults addJs to true, whereas initData falls back to false when the extra is absent.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean addJs) {
        // A null or empty URL shows a toast and launches nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, addJs);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Changes only the top padding and keeps the other three sides as they were.
     */
    private void setRootViewTopPadding(int topPadding) {
        rootView.setPadding(rootView.getPaddingLeft(), topPadding, rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    @Override
    public void changeStatusBarColor(String bgColor) {
        try {
            // A null rootView or an empty color is ignored. Color.parseColor throws
            // IllegalArgumentException for a string it cannot read, such as "#12", and the catch
            // turns that into a logged stack trace rather than a crash.
            if (rootView != null && !TextUtils.isEmpty(bgColor)) {
                rootView.setBackgroundColor(Color.parseColor(bgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_webview;
    }

    public WebViewUtils.MyWebViewClient getWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            @Override
            public void onPageFinished(WebView mWebView, String url) {
                // Falls back to the web_browsing string when the page has no title, so pageTitle
                // is not left empty once a page has finished.
                super.onPageFinished(mWebView, url);
                String title = mWebView.getTitle();
                title = isEmptyText(title) ? getString(R.string.web_browsing) : title;
                pageTitle = title;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {
                // URLs beginning with either prefix go to ActivityNavigator.openUrl instead of the
                // WebView, and every other URL loads in place. Returning true in both cases stops
                // the WebView's own handling.
                if (url.startsWith("weixin") || url.startsWith("mqq")) {
                    ActivityNavigator.openUrl(activity, url);
                    return true;
                }

                mWebView.loadUrl(url);
                return true;
            }
        };
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_URL);
            addJs = intent.getBooleanExtra(EXTRA_ADD_JS, false);
        }

        statusBarHeight = AppUtils.getStatusBarHeight(activity);
        pageHelper = new UpdateChecker(activity);
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }

        // The title is cleared before setSupportActionBar so the action bar shows no text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the superclass onBackPressed directly and skips this class's override.
                    // The close icon therefore leaves without walking WebView history and without
                    // the exit dialog.
                    H5WebViewActivity.super.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page reloads only for a successful result with request code 1001. Any other result
        // is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1001) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. Only when there is no history does it ask for
        // confirmation, and finish runs only if the user confirms.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            DialogUtils.showConfirmDialog(activity, getString(R.string.are_you_sure_you_want_to_exit_the_game),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Hides the system status bar for this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // webView, swipeRefreshLayout and progressBar must already be bound here, because all
        // three are passed in along with the client from getWebViewClient.
        WebViewUtils.initWebView(webView, activity,
                swipeRefreshLayout, progressBar,
                getWebViewClient());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // jsInterface is null unless onPostCreate attached the bridge, hence the check.
        if (jsInterface != null) {
            jsInterface.unsubscribeAll();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A repeat tap that comes too quickly is consumed without doing anything.
        if (ClickUtils.isFastClick()) return true;
        switch (item.getItemId()) {
            case R.id.action_refresh:
                webView.reload();
                return true;
            case R.id.action_copy_url:
                ClipboardUtils.copy(activity, url);
                ToastUtils.show(activity, getString(R.string.copied_to_clipboard));
                return true;
            case R.id.action_open_in_browser:
                ActivityNavigator.openUrl(activity, url);
                return true;
            case R.id.action_share: {
                ShareBean bean = new ShareBean();
                bean.setTitle(pageTitle);
                bean.setText(pageTitle);
                bean.setUrl(url);
                ShareLauncher.share(activity, bean);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The bridge is added before loadUrl because an object added with addJavascriptInterface
        // only becomes visible to page script after the next page load.
        if (addJs) {
            addJsInterface(webView);
        }

        webView.loadUrl(url);
    }

    @Override
    public void setStatusBarVisibility(boolean visible) {
        try {
            if (rootView != null) {
                // Example: visible gives a top padding equal to the status bar height, and hidden
                // gives 0. The change is posted to rootView so it runs on the UI thread whichever
                // thread calls this.
                int topPadding = visible ? DensityUtil.getStatusBarHeight(getResources()) : 0;
                rootView.post(() -> setRootViewTopPadding(topPadding));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the bridge in jsInterface so onDestroy can unsubscribe it. Page script reaches it as
     * the global BOX object.
     */
    public final void addJsInterface(WebView webView) {
        jsInterface = new JsBridge(activity);
        webView.addJavascriptInterface(jsInterface, "BOX");
    }

}
