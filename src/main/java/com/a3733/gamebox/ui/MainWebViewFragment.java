/*
 * Shows a web page inside a fragment whose header height, background colour and mode come from the
 * arguments bundle read in initData. initViews then sizes the header spacer, tints the progress
 * bar, configures the WebView and optional JS bridge, and loads either htmlData or url. The custom
 * WebViewClient records errors and titles and toggles the error layout. The WebChromeClient passes
 * page file-chooser requests to the system content picker or to GalleryMagic, and the chosen files
 * go back through the stored callbacks. Scrolling feeds a header alpha and colour to the
 * registered ScrollListener, and onDestroy releases the view, the bridge and the RxBus
 * subscription.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.OnRetryListener;
import bus.RxBus;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.PermissionCallback;
import util.PermissionUtils;

import jsbridge.JsBridge;

import b7.UpdateChecker;
import manager.UserManager;

import butterknife.BindView;

import app.scroll.ScrollHeaderTarget;
import app.scroll.ScrollListener;

import app.adpopup.FileUtils;
import app.adpopup.ThemeHelper;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.util.WebViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainWebViewFragment extends BaseFragment implements ScrollHeaderTarget {

    /**
     * Request code for the system content picker; onActivityResult matches it to hand the picked
     * file to fileChooserCallback.
     */
    public static final int REQUEST_FILE_PICKER = 111;

    /**
     * newInstance fills only ARG_URL, ARG_HEIGHT, ARG_IS_FULL and ARG_COLOR, so the other keys
     * take the defaults given in initData unless a caller adds them to the bundle.
     */
    public static final String ARG_COLOR = "color";
    public static final String ARG_ADD_JS = "add_js";
    public static final String ARG_PROGRESSBAR_COLOR = "progressbar_color";
    public static final String ARG_HIDE_STATUS_BAR = "hide_status_bar";
    public static final String ARG_IS_MORE_PHOTO_UP = "is_more_photo_up";
    public static final String ARG_IS_AUTO_LAYOUT_HEIGHT = "is_auto_layout_height";

    public static final String ARG_URL = "url";
    public static final String ARG_HEIGHT = "height";
    public static final String ARG_IS_FULL = "is_full";

    @BindView(R.id.swipeRefreshLayout) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewTop) View viewTop;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.webView) protected WebView webView;
    @BindView(R.id.emptyView) protected HMEmptyLayout emptyView;

    public JsBridge jsBridge;

    public String url;
    public String title;
    public int height;
    public boolean isFull = false;
    public String color;
    /**
     * Set by onReceivedError and cleared only in reloadPage; while it is true, onPageFinished
     * leaves the error layout showing.
     */
    public boolean hasError = false;
    public boolean isLoading;
    /**
     * When non-empty, initViews loads this markup instead of url and subscribes to RxBus.
     */
    public String htmlData;
    public Disposable eventSubscription;
    public int statusBarHeight;

    public UpdateChecker headerHelper;
    public boolean addJs;
    public int progressBarColor;
    public boolean isMorePhotoUp;
    public boolean autoLayoutHeight;
    /**
     * Holds the single-URI upload callback while the gallery picker is open and is cleared when
     * that picker reports back.
     */
    public ValueCallback<Uri> uploadCallback;
    /**
     * Pending callback from onShowFileChooser, delivered either from a picker callback or from
     * onActivityResult and then set back to null.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public AppCompatActivity activity;
    public boolean isLoaded;
    /**
     * Set only when RxBus posts "finish_activity", and only in the HTML-data branch of initViews.
     */
    public boolean finishRequested;
    public long timestamp;
    public ScrollListener scrollListener;

    /**
     * height is a pixel value used both as the header spacer height and as the scroll distance
     * that brings the header alpha to 1 in full mode.
     */
    public static MainWebViewFragment newInstance(String url, boolean isFull, int height, String color) {
        MainWebViewFragment fragment = new MainWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_IS_FULL, isFull);
        args.putInt(ARG_HEIGHT, height);
        args.putString(ARG_COLOR, color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_webview;
    }

    @Override
    public void backToTop() {
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(ARG_URL);
            height = bundle.getInt(ARG_HEIGHT, 0);
            isFull = bundle.getBoolean(ARG_IS_FULL, false);
            color = bundle.getString(ARG_COLOR);
            // The bridge is attached unless a caller turns it off. The progress bar colour
            // defaults to white, which setupProgressBar treats as "leave the default drawable".
            addJs = bundle.getBoolean(ARG_ADD_JS, true);
            progressBarColor = bundle.getInt(ARG_PROGRESSBAR_COLOR, getResources().getColor(R.color.white));
            isMorePhotoUp = bundle.getBoolean(ARG_IS_MORE_PHOTO_UP, false);
            autoLayoutHeight = bundle.getBoolean(ARG_IS_AUTO_LAYOUT_HEIGHT, false);
        }
        statusBarHeight = AppUtils.getStatusBarHeight(hostActivity);
        headerHelper = new UpdateChecker(hostActivity);
        // Login state captured now so that onShownChanged can detect a login that happened while
        // the fragment was hidden.
        settingEnabled = UserManager.getInstance().isLoggedIn();
    }

    @Override
    public void initViews(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // The bridge is added before any load call below, because WebView exposes added JavaScript
        // interfaces only to pages loaded afterwards.
        setupViewTop();
        setupProgressBar();
        setupWebView();
        if (addJs) {
            addJsBridge(webView);
        }

        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws on a malformed string; the catch leaves the default
            // backgrounds in place.
            try {
                webView.setBackgroundColor(Color.parseColor(color));
                emptyView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isEmpty(htmlData)) { // 加载html内容
            // A null base URL means the markup has no origin of its own to resolve relative links
            // against.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            eventSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if ("finish_activity".equals(s)) {
                        finishRequested = true;
                    }
                }
            });
        } else {
            webView.loadUrl(url);
        }

        // The header alpha is recomputed only while the fragment is shown, so hidden tabs do not
        // drive the shared header.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isShown()) {
                    setMainHeaderViewAlpha();
                }
            }
        });
    }

    public final void setupProgressBar() {
        ActivityNavigator.init(hostActivity, true);
        try {
            // Tinting is applied only for a colour other than the white default; if tinting
            // throws, the white layer-list drawable is used instead.
            if (progressBarColor != getResources().getColor(R.color.white)) {
                progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                if (fileChooserCallback != null) {
                    // A cancelled pick or missing intent gives a null result, which delivers an
                    // empty array so the page's chooser is released. The callback is then nulled
                    // so the next chooser starts fresh.
                    Uri result = (data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
                    if (result != null) {
                        // The content URI is resolved to a file path and returned as a file URI;
                        // if the path cannot be resolved, an empty array is delivered.
                        String path = FileUtils.getPath(hostActivity.getApplicationContext(), result);
                        if (path != null) {
                            Uri uri = Uri.fromFile(new File(path));
                            if (uri != null) {
                                fileChooserCallback.onReceiveValue(new Uri[] { uri });
                            }
                        } else {
                            fileChooserCallback.onReceiveValue(new Uri[0]);
                        }
                    } else {
                        fileChooserCallback.onReceiveValue(new Uri[0]);
                    }
                    fileChooserCallback = null;
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                GalleryMagic.onActivityResult(getActivity(), requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(hostActivity);
        // The cast throws ClassCastException unless the host is an AppCompatActivity; the
        // GalleryMagic pickers are started with this reference.
        activity = (AppCompatActivity) hostActivity;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Third-party cookies are switched back off for this view, undoing setupWebView,
            // before the view is destroyed.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
            webView.destroy();
        }
        if (jsBridge != null) {
            jsBridge.unsubscribeAll();
        }
        RxBus.unsubscribe(eventSubscription);
        super.onDestroy();
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            // Example: logged out at the last show and logged in now gives a reload with no
            // onResume call, since the reload reruns the page. In every other case the page's
            // JavaScript onResume() is invoked, and any exception from that call is ignored.
            boolean update = true;
            if (!settingEnabled) {
                settingEnabled = UserManager.getInstance().isLoggedIn();
                if (settingEnabled) {
                    webView.reload();
                    update = false;
                }
            } else {
                settingEnabled = UserManager.getInstance().isLoggedIn();
            }
            if (webView != null && update) {
                try {
                webView.loadUrl("javascript:onResume()");
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Last known login state, refreshed on each show by onShownChanged.
     */
    public boolean settingEnabled;

    @Override
    public void setMainHeaderViewAlpha() {
        if (scrollListener != null && webView != null) {
            // In full mode alpha is scrollY / height. For height 200, scrollY 50 gives 0.25 and
            // scrollY 400 gives 2.0, with no clamping. With height 0 the result is NaN at the top
            // and Infinity once scrolled. In other modes alpha is 1, or 0 when a colour is set.
            float alpha = 1f;
            if (isFull) {
                alpha = webView.getScrollY() * 1.0f / height;
            } else {
                if (!TextUtils.isEmpty(color)) {
                    alpha = 0f;
                }
            }

            // The local variable shadows the field, so the field is read through this.color. The
            // result is 0 (transparent) in full mode or when no colour was given.
            int color = 0;
            if (!isFull) {
                if (!TextUtils.isEmpty(this.color)) {
                    color = Color.parseColor(this.color);
                }
            }

            scrollListener.onScroll(alpha, color);
        }
    }

    @Override
    public void setOnScrollListener(ScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    /**
     * Called after every onPageFinished; it does nothing here and can be overridden by subclasses.
     */
    public void notifyPageLoaded() {

    }

    public final void addJsBridge(WebView webView) {
        jsBridge = new JsBridge(hostActivity, webView, true);
        // Page scripts reach the bridge through the global object "BOX".
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            // URL of the last finished page, used to detect a navigation that targets the same
            // address again.
            public String lastUrl;
            @Override
            public void onPageFinished(WebView view, String url) {
                // The error layout is hidden only when no error has occurred since the last
                // reloadPage.
                if (!hasError) {
                    if (emptyView != null) {
                        emptyView.onOk();
                        emptyView.setVisibility(View.GONE);
                    }
                }
                super.onPageFinished(view, url);

                String title = view.getTitle();
                // Fallback title used when the page sets none.
                if (isEmpty(title)) {
                    title = "网页浏览";
                }
                MainWebViewFragment.this.title = title;
                lastUrl = url;

                notifyPageLoaded();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // onPageFinished still fires after an error; hasError keeps the error layout from
                // being hidden there.
                hasError = true;
                emptyView.setVisibility(View.VISIBLE);
                emptyView.onNg(true, description);
                emptyView.setErrorText(description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils.handleUrl gets first refusal, given the fragment's start URL. A
                // link to the last finished URL is loaded explicitly; anything else is left to the
                // WebView.
                if (WebViewUtils.handleUrl(hostActivity, view, url, MainWebViewFragment.this.url)) {
                    return true;
                }
                if (lastUrl != null && lastUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        };
    }

    public final void setupViewTop() {
        try {
            // In non-full mode the spacer takes the header height. In full mode the spacer is left
            // alone and the error layout is padded down by that height instead.
            if (viewTop != null && !isFull) {
                ViewGroup.LayoutParams lp = viewTop.getLayoutParams();
                lp.height = height;
                if (!TextUtils.isEmpty(color)) {
                    viewTop.setBackgroundColor(Color.parseColor(color));
                }
            }

            if (emptyView != null) {
                if (isFull) {
                    emptyView.setPadding(0, height, 0, 0);
                }
                emptyView.setOnRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        reloadPage();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setupWebView() {
        // The client comes from createWebViewClient, so a subclass override of that method takes
        // effect here.
        WebViewUtils.initWebView(webView, hostActivity, swipeRefreshLayout, progressBar, createWebViewClient());
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // Not part of the public WebChromeClient API; older WebView versions call this method
            // by name for single-file uploads.
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                uploadCallback = callback;
                GalleryMagic.selectImage(activity, new GalleryMagic.GalleryCallback() {
                    @Override
                    public void onFailed(String paths) {
                        uploadCallback = null;
                        callback.onReceiveValue(null);
                    }

                    @Override
                    public void success(String path) {
                        uploadCallback = null;
                        callback.onReceiveValue(Uri.fromFile(new File(path)));
                    }
                });
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                // Progress 100 means loading is done, so the bar is hidden rather than left full.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileChooserCallback = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                // Only the first accept type is checked. Non-image types go to the system picker
                // after the storage permission is granted, and image types go to GalleryMagic.
                if (!acceptTypes[0].startsWith("image")) {
                    PermissionUtils.requestPermissions(hostActivity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            getString(R.string.you_need_storage_permission_to_select_pictures), new PermissionCallback() {
                                @Override
                                public void onGranted(boolean reject) {
                                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                    i.setType("*/*");
                                    // Started from the fragment so that the result comes back to
                                    // this fragment's onActivityResult under REQUEST_FILE_PICKER.
                                    startActivityForResult(i, REQUEST_FILE_PICKER);
                                }

                                @Override
                                public void onDenied() {
                                    fileChooserCallback = null;
                                    filePathCallback.onReceiveValue(null);
                                    PermissionUtils.showDeniedDialog(hostActivity,
                                            getString(R.string.authorization_denied1),
                                            getString(R.string.no_permission_no_way_to_choose_pictures));
                                }
                            });
                } else {
                    // Up to 9 images can be picked. A success with a null or empty list neither
                    // invokes nor clears the callback.
                    if (isMorePhotoUp) {
                        ArrayList<GalleryMagic.BeanImage> tmp = new ArrayList<>();
                        GalleryMagic.selectImages(activity, new GalleryMagic.MultiFileCallback() {
                            @Override
                            public void onFailed(String paths) {
                                tmp.clear();
                                fileChooserCallback = null;
                                filePathCallback.onReceiveValue(null);
                            }

                            @Override
                            public void success(List<GalleryMagic.BeanImage> paths) {
                                tmp.clear();
                                if (paths != null && paths.size() > 0) {
                                    tmp.addAll(paths);
                                    fileChooserCallback = null;
                                    Uri[] uris = new Uri[paths.size()];
                                    for (int i = 0; i < paths.size(); i++) {
                                        uris[i] = Uri.fromFile(new File(paths.get(i).getPath()));
                                    }
                                    filePathCallback.onReceiveValue(uris);
                                }
                            }
                        }, 9, tmp);
                    } else {
                        GalleryMagic.selectImage(activity, new GalleryMagic.GalleryCallback() {
                            @Override
                            public void onFailed(String paths) {
                                fileChooserCallback = null;
                                filePathCallback.onReceiveValue(null);
                            }

                            @Override
                            public void success(String path) {
                                fileChooserCallback = null;
                                filePathCallback.onReceiveValue(new Uri[] { Uri.fromFile(new File(path)) });
                            }
                        });
                    }
                }
                // Returning true tells WebView that this client will complete filePathCallback
                // itself.
                return true;
            }
        });
    }

    /**
     * Clearing hasError lets the next onPageFinished hide the layout, which shows its loading
     * state meanwhile; the retry listener set in setupViewTop calls this.
     */
    public final void reloadPage() {
        if (emptyView == null || webView == null) {
            return;
        }

        hasError = false;
        emptyView.setVisibility(View.VISIBLE);
        emptyView.startLoading(true);
        webView.reload();
    }
}
