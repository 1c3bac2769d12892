/*
 * Shows a web page in an activity, loading either a URL from the launching Intent or a stored HTML
 * string, and answers the page's file-upload requests with image pickers or a system content
 * picker. The static start helpers put the URL and a JavaScript flag into the Intent, and initData
 * reads those extras. onCreate sets up the window, progress bar, settings button and WebView;
 * onPostCreate then attaches the optional BOX bridge and loads the page. Pending upload callbacks
 * are kept in fields so that onActivityResult can deliver the picked file and then drop the
 * callback. On each return after the first, onResume either calls the page's onResume() script or,
 * if the user has logged in since launch, reloads the page once.
 */
package com.a3733.gamebox.ui;

import bus.RxBus;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.DensityUtil;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtils;

import app.adpopup.FileUtils;
import app.adpopup.ThemeHelper;

import analytics.Analytics;
import b7.UpdateChecker;
import manager.UserManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.util.WebViewUtils;
import com.a3733.gamebox.widget.dialog.SetWebAppDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jsbridge.JsBridge;
import jsbridge.StatusBarController;

public class MainWebAppActivity extends BaseActivity implements StatusBarController {

    /**
     * Request code for the generic content picker that onShowFileChooser opens for non-image
     * types; onActivityResult matches on it.
     */
    public static final int REQUEST_FILE_PICKER = 111;

    /**
     * Intent extra keys read in initData. The start helpers write only URL_KEY and ADD_JS_KEY;
     * when the others are absent they fall back to false, or to white for the bar colour.
     */
    public static final String URL_KEY = "url";
    public static final String ADD_JS_KEY = "add_js";
    public static final String PROGRESSBAR_COLOR_KEY = "progressbar_color";
    public static final String HIDE_STATUS_BAR_KEY = "hide_status_bar";

    public static final String IS_MORE_PHOTO_UP_KEY = "is_more_photo_up";///是否允许上传多张图片

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivSetting)
    View ivSetting;

    public String url;
    public boolean addJs;
    public boolean hideStatusBar;
    /**
     * When true, image uploads use the multi-image picker, capped at nine images.
     */
    public boolean morePhotoUp;
    /**
     * Set only when addJs is true; onDestroy unsubscribes it if present.
     */
    public JsBridge jsBridge;
    /**
     * RxBus subscription created only on the htmlContent path and disposed in onDestroy.
     */
    public Disposable jsSubscription;
    public UpdateChecker cacheHelper;
    /**
     * When not empty, onPostCreate loads this markup instead of url and listens for the finish
     * event.
     */
    public String htmlContent;
    /**
     * Tint for the progress bar, white by default; initProgressBar applies it only when it differs
     * from white.
     */
    public int progressBarColor;
    /**
     * Holds the login state seen in initData. onResume reloads once when this was false and the
     * user is now logged in, then sets it to true.
     */
    public boolean networkAvailable;
    /**
     * Stays false until the first onResume completes, so the page's onResume() script is skipped
     * on the initial resume.
     */
    public boolean hasResumed;
    /**
     * Set by the finish_activity RxBus event. The activity then finishes on its next onResume, not
     * at once.
     */
    public boolean finishRequested;
    public int statusBarHeight;
    /**
     * Single-Uri callback for the openFileChooser path, nulled after a result or null is
     * delivered.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Array callback from onShowFileChooser. It stays set while the generic picker is open, and
     * onActivityResult answers it.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    public String pageTitle;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms leaves
     * the activity.
     */
    public long lastBackPressedTime;

    public static void start(Context context, String url) {
        // JavaScript bridge defaults to on.
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean addJs) {
        // A null or empty url only shows a toast, and nothing is launched.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(context, MainWebAppActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(ADD_JS_KEY, addJs);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Same checks as start, but launched with startActivityForResult so the caller gets a result
     * under requestCode.
     */
    public static void startForResult(Activity activity, String url, boolean addJs, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(activity, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(activity, MainWebAppActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(ADD_JS_KEY, addJs);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_webapp;
    }

    /**
     * Exposes jsBridge to page scripts as the global object BOX. A WebView interface takes effect
     * on the next page load, so onPostCreate calls this before loading.
     */
    public final void addJsBridge(WebView webView) {
        jsBridge = new JsBridge(activity, webView);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    public final void clearWebCache() {
        // Builds a fresh UpdateChecker rather than reusing cacheHelper, and calls check(false,
        // true) on it.
        new UpdateChecker(activity).check(false, true);
    }

    /**
     * Reads hideStatusBar, so initData must already have filled the flags. With translucentStatus,
     * the root gets top padding equal to the status bar height, so content starts below the bar.
     */
    public final void initWindow() {
        ThemeHelper.apply(this);

        if (translucentStatus) {
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        if (hideStatusBar) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Shared setup comes from WebViewUtils with this activity's client. Third-party cookies are
     * then enabled (onDestroy turns them off again), wide viewport is switched on and the user
     * agent gets a suffix.
     */
    public final void initWebView() {
        WebViewUtils.initWebView(webView, activity, swipeRefreshLayout, progressBar, getWebViewClient());
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        String userAgent = settings.getUserAgentString();
        // Example: a user agent ending "Mobile Safari/537.36" becomes "Mobile Safari/537.36;
        // yyazwebview".
        String ua = userAgent + "; " + "yyazwebview";
        settings.setUserAgentString(ua);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                ProgressBar progressBar = MainWebAppActivity.this.progressBar;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                filePathCallbacks = callback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes[0].startsWith("image")) {
                    if (morePhotoUp) {
                        List<GalleryMagic.BeanImage> images = new ArrayList<>();
                        // The images list and the cap of nine are passed to the picker; both
                        // callbacks clear the list.
                        GalleryMagic.pickImages(activity, new GalleryMagic.MultiFileCallback() {

                            @Override
                            public void onFailure(String errorMessage) {
                                images.clear();
                                filePathCallbacks = null;
                                // Delivering null tells the WebView that the selection was
                                // cancelled.
                                callback.onReceiveValue(null);
                            }

                            @Override
                            public void success(List<GalleryMagic.BeanImage> list) {
                                images.clear();
                                if (list != null && list.size() > 0) {
                                    images.addAll(list);
                                    filePathCallbacks = null;
                                    Uri[] uris = new Uri[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        uris[i] = Uri.fromFile(new File(list.get(i).getPath()));
                                    }
                                    callback.onReceiveValue(uris);
                                }
                            }

                        }, 9, images);
                    } else {
                        GalleryMagic.pickImage(activity, new GalleryMagic.GalleryCallback() {

                            @Override
                            public void success(String path) {
                                filePathCallbacks = null;
                                callback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                filePathCallbacks = null;
                                callback.onReceiveValue(null);
                            }

                        });
                    }
                } else {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    String rationale = getString(R.string.you_need_storage_permission_to_select_pictures);
                    PermissionUtils.request(activity, permissions, rationale, new PermissionCallback() {

                        @Override
                        public void onGranted(boolean all) {
                            // Lets the user pick any file type. The Uri comes back to
                            // onActivityResult under REQUEST_FILE_PICKER.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            startActivityForResult(intent, REQUEST_FILE_PICKER);
                        }

                        @Override
                        public void onDenied() {
                            // On denial the page gets null right away, and a dialog explains why.
                            filePathCallbacks = null;
                            callback.onReceiveValue(null);
                            PermissionUtils.showDeniedDialog(activity, getString(R.string.authorization_denied1),
                                    getString(R.string.no_permission_no_way_to_choose_pictures));
                        }

                    });
                }
                return true;
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                filePathCallback = callback;
                GalleryMagic.pickImage(activity, new GalleryMagic.GalleryCallback() {

                    @Override
                    public void success(String path) {
                        filePathCallback = null;
                        callback.onReceiveValue(Uri.fromFile(new File(path)));
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        filePathCallback = null;
                        callback.onReceiveValue(null);
                    }

                });
            }

        });
    }

    /**
     * Turns immersive mode on through ActivityNavigator, then tints the bar unless the colour
     * equals white. If tinting throws, a white layer-list drawable is used instead. Example: with
     * no colour extra the value is white, so no tint is set.
     */
    public final void initProgressBar() {
        ActivityNavigator.setImmersive(activity, true);
        try {
            int color = getResources().getColor(R.color.white);
            if (progressBarColor != color) {
                progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

    @Override
    public void changeStatusBarColor(String color) {
        try {
            if (rootView != null && !TextUtils.isEmpty(color)) {
                rootView.setBackgroundColor(Color.parseColor(color));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void setStatusBarVisibility(boolean visible) {
        try {
            if (rootView != null) {
                int paddingTop = visible ? DensityUtil.getStatusBarHeight(getResources()) : 0;
                rootView.post(() -> setRootPaddingTop(paddingTop));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void setRootPaddingTop(int paddingTop) {
        rootView.setPadding(rootView.getPaddingLeft(), paddingTop,
                rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    /**
     * Client passed to WebViewUtils in initWebView; it records the page title and the last
     * finished URL.
     */
    public WebViewUtils.MyWebViewClient getWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            public String finishedUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // Falls back to a generic browsing title when isTitleEmpty rejects the page title.
                if (isTitleEmpty(title)) {
                    title = getString(R.string.web_browsing);
                }
                pageTitle = title;
                finishedUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils.handleUrl is tried first, given the activity's start url; if it
                // consumes the link, nothing else happens.
                if (WebViewUtils.handleUrl(MainWebAppActivity.this.activity, view, url, MainWebAppActivity.this.url)) {
                    return true;
                }
                // A link to the page that just finished loading is reloaded explicitly and
                // consumed. Any other URL returns false, so the WebView loads it itself.
                if (finishedUrl != null && finishedUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(MainWebAppActivity.URL_KEY);
            addJs = intent.getBooleanExtra(MainWebAppActivity.ADD_JS_KEY, false);
            hideStatusBar = intent.getBooleanExtra(MainWebAppActivity.HIDE_STATUS_BAR_KEY, false);
            progressBarColor = intent.getIntExtra(MainWebAppActivity.PROGRESSBAR_COLOR_KEY,
                    getResources().getColor(R.color.white));
            morePhotoUp = intent.getBooleanExtra(IS_MORE_PHOTO_UP_KEY, false);
        }

        statusBarHeight = AppUtils.getStatusBarHeight(activity);
        cacheHelper = new UpdateChecker(activity);
        networkAvailable = UserManager.getInstance().isLoggedIn();
    }

    public final void initListener() {
        // Settings clicks are throttled to one per 500 ms, so quick taps open a single dialog.
        // Choosing in the dialog finishes the activity.
        RxView.clicks(ivSetting)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SetWebAppDialog dialog = new SetWebAppDialog(activity);
                        dialog.setOnChoose(new SetWebAppDialog.OnChooseListener() {
                            @Override
                            public void onChoose() {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case MainWebAppActivity.REQUEST_FILE_PICKER:
                if (filePathCallbacks != null) {
                    Uri result = null;
                    // If the pick was cancelled or returned no data, result stays null and the
                    // page receives an empty array.
                    if (data != null && resultCode == RESULT_OK) {
                        result = data.getData();
                    }
                    if (result != null) {
                        String path = FileUtils.getPath(getApplicationContext(), result);
                        if (path != null) {
                            Uri uri = Uri.fromFile(new File(path));
                            if (uri != null) {
                                filePathCallbacks.onReceiveValue(new Uri[]{uri});
                            }
                        } else {
                            filePathCallbacks.onReceiveValue(new Uri[]{});
                        }
                    } else {
                        filePathCallbacks.onReceiveValue(new Uri[]{});
                    }
                    // Cleared after every answer, so a later result with this code does nothing.
                    filePathCallbacks = null;
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                GalleryMagic.onActivityResult(activity, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastBackPressedTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressedTime = currentTimeMillis;
                ToastUtils.show(activity, getString(R.string.exit_once_again));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        clearWebCache();
        initProgressBar();
        initListener();
        initWebView();
    }

    @Override
    public void onDestroy() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
        webView.destroy();
        if (jsBridge != null) {
            jsBridge.unsubscribeAll();
        }
        RxBus.dispose(jsSubscription);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (addJs) {
            addJsBridge(webView);
        }

        if (!isTitleEmpty(htmlContent)) {
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            // Only this path listens for the "finish_activity" string; onResume acts on the flag.
            jsSubscription = RxBus.getInstance().toObservable(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String event) throws Exception {
                            if ("finish_activity".equals(event)) {
                                finishRequested = true;
                            }
                        }
                    });
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.getInstance().onResume(activity);

        if (finishRequested) {
            finish();
            return;
        }

        // Skipped on the first resume. Example: the user is logged out at launch, logs in
        // elsewhere and comes back; the page reloads, networkAvailable becomes true and the script
        // call is skipped this time, but later returns call it.
        if (hasResumed) {
            boolean loadWeb = true;
            if (!networkAvailable && UserManager.getInstance().isLoggedIn()) {
                webView.reload();
                networkAvailable = true;
                loadWeb = false;
            }
            if (webView != null && loadWeb) {
                try {
                    // Runs the page's global onResume() function through a javascript: URL; any
                    // exception from loadUrl is ignored.
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception ignored) {
                }
            }
        }
        hasResumed = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
