/*
 * Hosts a WebView page whose address, title and display options come from fragment arguments.
 * newInstance packs the arguments, initData unpacks them, and initView then sets the title
 * padding, progress bar colour, web clients and the BOX script bridge before loading either
 * htmlData or the url. File-upload requests from the page go to a gallery picker or the system
 * content picker; the pending callback is held in uploadMessageArray and answered from the
 * picker's callback or from onActivityResult. On later resumes the page is reloaded after a fresh
 * login or told about the resume through a script call, and onDestroy tears down the WebView,
 * bridge and bus subscription.
 */
package com.a3733.gamebox.ui;

import bus.RxBus;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.DensityUtil;
import util.PermissionCallback;
import util.PermissionUtils;

import jsbridge.JsBridge;

import b7.UpdateChecker;
import manager.UserManager;

import butterknife.BindView;

import app.adpopup.FileUtils;
import app.adpopup.ThemeHelper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.util.WebViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebViewFragment extends BaseFragment {

    /**
     * Argument keys read in initData; newInstance writes only URL, TITLE and the trans_status_bar
     * flag, so the others keep their defaults unless a caller adds them.
     */
    public static final String URL = "url";
    public static final String ADD_JS = "add_js";
    public static final String HIDE_STATUS_BAR = "hide_status_bar";
    public static final String PROGRESSBAR_COLOR = "progressbar_color";
    public static final String IS_MORE_PHOTO_UP = "is_more_photo_up";
    public static final String IS_AUTO_LAYOUT_HEIGHT = "is_auto_layout_height";
    public static final String TITLE = "title";

    /**
     * Request code linking the system content picker started in onShowFileChooser to its answer in
     * onActivityResult.
     */
    public static final int REQUEST_FILE_PICKER = 333;

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public int statusBarHeight;

    public String url;
    public String title;

    public boolean hideStatusBar;
    public int progressBarColor;
    public boolean isMorePhotoUp;
    public boolean isAutoLayoutHeight;

    public UpdateChecker helper;

    /**
     * Callbacks from the page's file chooser; each is held while a picker is open and set back to
     * null once it has been answered.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    public ValueCallback<Uri> uploadMessage;

    public boolean addJs;
    public boolean loggedIn;
    public JsBridge jsBridge;
    public AppCompatActivity appActivity;
    /**
     * False until the first onResume, so the first resume neither reloads nor notifies the page
     * that initView has just loaded.
     */
    public boolean resumed;

    public String htmlData;

    public boolean transStatusBar;
    public boolean finishRequested;
    public long startTime;

    public static WebViewFragment newInstance(String url,
                                              String title,
                                              boolean transStatusBar) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends every entry as key=value followed by &, starting with & if url already has a query
     * and ? otherwise, then drops the last character. For a/p?x=1 with {k=v} the builder holds
     * a/p?x=1&k=v&, trimmed to a/p?x=1&k=v; an empty map adds one separator and removes it again,
     * leaving url unchanged.
     */
    public static WebViewFragment newInstance(String url, String title, boolean transStatusBar, Map<String, String> params) {
        if (params != null) {
            StringBuilder urlBuilder = new StringBuilder(url);
            if (url.contains("?")) {
                urlBuilder.append("&");
            } else {
                urlBuilder.append("?");
            }
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                urlBuilder.append(key).append("=").append(params.get(key)).append("&");
            }
            urlBuilder.deleteCharAt(urlBuilder.length() - 1);
            url = urlBuilder.toString();
        }
        return newInstance(url, title, transStatusBar);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(URL);
            // addJs and transStatusBar both default to true, so the BOX bridge is installed and
            // top padding added unless an argument turns them off.
            addJs = bundle.getBoolean(ADD_JS, true);
            hideStatusBar = bundle.getBoolean(HIDE_STATUS_BAR, false);
            // White is the default, and initProgressBar treats white as the signal to leave the
            // bar's own tint unchanged.
            progressBarColor = bundle.getInt(PROGRESSBAR_COLOR, getResources().getColor(R.color.white));
            isMorePhotoUp = bundle.getBoolean(IS_MORE_PHOTO_UP, false);
            isAutoLayoutHeight = bundle.getBoolean(IS_AUTO_LAYOUT_HEIGHT, false);
            title = bundle.getString(TITLE, "");
            transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        }
        statusBarHeight = AppUtils.getStatusBarHeight(activity);
        helper = new UpdateChecker(activity);
        // The login state is captured here so onResume can detect a login made while another
        // screen was in front.
        loggedIn = UserManager.getInstance().isLoggedIn();
    }

    public final void initTitle() {
        if (transStatusBar) {
            // Pads the root by the status bar height so content starts below a transparent status
            // bar.
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public final void initProgressBar() {
        ActivityNavigator.setStatusBarLightMode(activity, true);

        try {
            int whiteColor = getResources().getColor(R.color.white);
            if (progressBarColor != whiteColor) {
                progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
            }
        } catch (Exception e) {
            // If tinting throws, the bar falls back to the white layer drawable.
            e.printStackTrace();
            //noinspection deprecation
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

    public final void initWebView() {
        // Shared setup wires the refresh layout, progress bar and the client from
        // createWebViewClient; setWebChromeClient below replaces any chrome client set there.
        WebViewUtils.initWebView(webView, activity, swipeRefreshLayout, progressBar, createWebViewClient());

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true at the end tells the WebView the request is taken and
                // filePathCallback will be answered later. Only the first accepted type is
                // checked: image types go to the gallery picker, anything else to the storage
                // permission request and the system content picker.
                uploadMessageArray = filePathCallback;
                if (fileChooserParams.getAcceptTypes()[0].startsWith("image")) {
                    if (isMorePhotoUp) { // 多图上传
                        final List<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
                        GalleryMagic.pickImages(appActivity, new GalleryMagic.MultiFileCallback() {
                            @Override
                            public void success(List<GalleryMagic.BeanImage> list) {
                                selectedImages.clear();
                                // A null or empty selection returns here without answering
                                // filePathCallback, leaving uploadMessageArray set.
                                if (list == null || list.size() <= 0) return;
                                selectedImages.addAll(list);
                                uploadMessageArray = null;
                                // Each picked path becomes a file Uri, in the order the gallery
                                // returned them.
                                Uri[] uris = new Uri[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    uris[i] = Uri.fromFile(new File(list.get(i).getPath()));
                                }
                                filePathCallback.onReceiveValue(uris);
                            }

                            @Override
                            public void onFailure(String msg) {
                                selectedImages.clear();
                                uploadMessageArray = null;
                                filePathCallback.onReceiveValue(null);
                            }
                        }, 9, selectedImages);
                    } else {
                        GalleryMagic.pickImage(appActivity, new GalleryMagic.GalleryCallback() {
                            @Override
                            public void success(String picturePath) {
                                uploadMessageArray = null;
                                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(picturePath))});
                            }

                            @Override
                            public void onFailure(String msg) {
                                uploadMessageArray = null;
                                filePathCallback.onReceiveValue(null);
                            }
                        });
                    }
                } else {
                    String permissions[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    String permissionHint = getString(R.string.you_need_storage_permission_to_select_pictures);
                    PermissionUtils.requestWithRationale(activity, permissions, permissionHint, new PermissionCallback() {
                        @Override
                        public void onResult(boolean allGranted) {
                            // The picked file is answered in onActivityResult under
                            // REQUEST_FILE_PICKER, using the callback kept in uploadMessageArray.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            startActivityForResult(intent, REQUEST_FILE_PICKER);
                        }

                        @Override
                        public void onDenied() {
                            // A refusal answers the page with null so the chooser can be opened
                            // again, then shows a dialog saying no file can be chosen without the
                            // permission.
                            uploadMessageArray = null;
                            filePathCallback.onReceiveValue(null);
                            PermissionUtils.showDeniedDialog(activity, getString(R.string.authorization_denied1), getString(R.string.no_permission_no_way_to_choose_pictures));
                        }
                    });
                }
                return true;
            }

            // Single-Uri form of the chooser hook; it always opens the single-image gallery picker
            // and answers with one file Uri or null.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                GalleryMagic.pickImage(appActivity, new GalleryMagic.GalleryCallback() {
                    @Override
                    public void success(String picturePath) {
                        uploadMessage = null;
                        valueCallback.onReceiveValue(Uri.fromFile(new File(picturePath)));
                    }

                    @Override
                    public void onFailure(String msg) {
                        uploadMessage = null;
                        valueCallback.onReceiveValue(null);
                    }
                });
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressBar progressBar = WebViewFragment.this.progressBar;
            }
        });
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        // Extends the shared client to remember the last fully loaded URL for the reload check in
        // shouldOverrideUrlLoading.
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            public String lastPageUrl;

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                webView.getTitle();
                lastPageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The shared handler decides first, with the fragment's starting url passed in;
                // true means it has dealt with the link and the WebView must not load it.
                if (WebViewUtils.handleUrl(activity, view, url, WebViewFragment.this.url)) {
                    return true;
                }

                // 与上次加载完成的链接相同时直接重新加载
                if (lastPageUrl != null && lastPageUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }

                // Any other link is left to the WebView to load itself.
                return false;
            }
        };
    }

    @Override
    public void initView(View parent, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are styled and clients attached before content loads, and the
        // bridge is added before loading so the first page can already reach BOX.
        initTitle();
        initProgressBar();
        initWebView();

        if (addJs) {
            addJsInterface(webView);
        }

        if (!isEmpty(htmlData)) {
            String mimeType = "text/html";
            String encoding = "UTF-8";
            // A null base URL loads the inline HTML with no origin page; the url argument is not
            // loaded in this branch.
            webView.loadDataWithBaseURL(null, htmlData, mimeType, encoding, null);

            // While inline HTML is shown, a finish_activity string on the bus only sets
            // finishRequested; onDestroy disposes this subscription.
            busSubscription = RxBus.getDefault().toObservable(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String string) throws Exception {
                            if ("finish_activity".equals(string)) {
                                finishRequested = true;
                            }
                        }
                    });
        } else {
            webView.loadUrl(url);
        }

    }

    public final void addJsInterface(WebView webView) {
        jsBridge = new JsBridge(activity, webView);
        // Exposes the bridge to page scripts under the name BOX; its subscriptions are released in
        // onDestroy.
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                // Acts only while a chooser request is pending. A picked content Uri is resolved
                // to a local path and returned as a file Uri; a cancelled pick, missing data or an
                // unresolvable path returns an empty array, and the pending callback is cleared
                // afterwards.
                if (uploadMessageArray != null) {
                    Uri result = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
                    if (result != null) {
                        String filePath = FileUtils.getPath(activity.getApplicationContext(), result);
                        if (filePath != null) {
                            Uri uri = Uri.fromFile(new File(filePath));
                            if (uri != null) {
                                uploadMessageArray.onReceiveValue(new Uri[]{uri});
                            }
                        } else {
                            uploadMessageArray.onReceiveValue(new Uri[0]);
                        }
                    } else {
                        uploadMessageArray.onReceiveValue(new Uri[0]);
                    }
                    uploadMessageArray = null;
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                GalleryMagic.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(activity);

        // The gallery pickers need this AppCompatActivity, so the host must be one; any other
        // activity type throws ClassCastException here.
        appActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Third-party cookies, turned on for this WebView in initWebView, are switched off
            // before the WebView is destroyed.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
            webView.destroy();
        }

        if (jsBridge != null) {
            jsBridge.unsubscribeAll();
        }

        RxBus.dispose(busSubscription);
        super.onDestroy();
    }

    public Disposable busSubscription;

    @Override
    public void onResume() {
        super.onResume();

        // If the user went from logged out to logged in since the last check, the page is reloaded
        // and the script call skipped; in every other case, logout included, the page's onResume()
        // script function is called and any exception from it is ignored.
        if (resumed) {
            boolean loggedInChanged = true;
            boolean wasLoggedIn = loggedIn;
            loggedIn = UserManager.getInstance().isLoggedIn();
            if (!wasLoggedIn && loggedIn) {
                webView.reload();
                loggedInChanged = false;
                loggedIn = true;
            }

            if (webView != null && loggedInChanged) {
                try {
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception e){

                }
            }
        }
        resumed = true;
    }

}
