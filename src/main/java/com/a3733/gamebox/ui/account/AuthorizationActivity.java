/*
 * Lets a logged-in user hand their login token to another app that opened this screen with a URI
 * carrying action, packageName and an optional gameName query parameter. initUsername decides
 * early whether to stay, relaunch through a custom-scheme URI, or hand off to MainActivity.
 * refreshAuthState runs on create, on new intent and on resume, and shows either the signed-in
 * panel with avatar, name and game prompt or the signed-out panel. Confirming sends a broadcast to
 * the requesting package and moves the task to the background.
 */
package com.a3733.gamebox.ui.account;

import image.ImageLoader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiEndpoints2;

import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

public class AuthorizationActivity extends BaseActivity {

    public static final String GAME_NAME = "game_name";

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.tvGame)
    TextView tvGame;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.llAuthLogin)
    LinearLayout llAuthLogin;

    public String action;
    public String packageName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authorization;
    }

    /**
     * With no intent the screen closes. A logged-in user whose intent carries URI data stays here,
     * with action and packageName read from it. Otherwise, if this is the task root or agreement
     * was given, the original URI string is wrapped as the data parameter of a new custom-scheme
     * URI, started in a new task, and this screen finishes. If neither holds and the user is
     * signed out, MainActivity receives the URI string instead. A logged-in user without URI data,
     * not at the task root and without agreement, stays.
     */
    @Override
    public void initUsername() {
        if (getIntent() == null) {
            finish();
            return;
        }

        if (UserManager.getInstance().isLoggedIn()) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                action = uri.getQueryParameter("action");
                packageName = uri.getQueryParameter("packageName");
                return;
            }
        }

        boolean agree = UserManager2.getInstance().isAgreed();
        if (isTaskRoot() || agree) {
            String uriStr = "";
            if (getIntent().getData() != null) {
                uriStr = getIntent().getData().toString();
            }
            Uri uri = new Uri.Builder().scheme("a3733").authority("action")
                    .appendQueryParameter("data", uriStr)
                    .build();
            Intent intent = new Intent();
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            if (!UserManager.getInstance().isLoggedIn()) {
                MainActivity.start(this, null, getIntent().getData().toString());
                finish();
            }
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.initToolbar(toolbar);
    }

    /**
     * Both the login link and tvExchange start login, and a successful login redraws the panels.
     */
    @OnClick({R.id.tvToLogin, R.id.tvExchange})
    public void login() {
        UserManager.getInstance().login(this, false, new UserManager.LoginCallback() {
            @Override
            public void onLoginSuccess(BeanUser info) {
                refreshAuthState(false);
            }
        });
    }

    /**
     * Nothing is sent until packageName has been read from the URI. The broadcast is limited to
     * that package and carries the current token under "token", using the caller's action string.
     */
    @OnClick(R.id.tvBtn)
    public void authorization() {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("token", UserManager.getInstance().getToken());
        intent.setPackage(packageName);
        sendBroadcast(intent);
        onBackPressed();
    }

    /**
     * moveTaskToBack(true) sends the whole task to the background before finishing, so finishing
     * does not reveal another screen of this task.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agreement URL is formatted into the string resource and parsed as HTML. URLSpanUtil
        // then colours the links 0xFF388CD3 and opens clicked ones in WebViewActivity.
        tvAgreement.setText(Html.fromHtml(String.format(getString(R.string.sign_in_and_agree1),
                ApiEndpoints2.H5PageUrls.agreementUrl())));

        URLSpanUtil.process(tvAgreement, 0xFF388CD3, false, new URLSpanUtil.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(hostActivity, url);
            }
        });

        refreshAuthState(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that refreshAuthState reads the new URI's parameters rather
        // than the old ones.
        setIntent(intent);
        refreshAuthState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAuthState(false);
    }

    public final void loadAvatar(String avatar) {
        RequestOptions opts = new RequestOptions().placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        // The style suffix and the avatar address together build the Glide URL. The placeholder,
        // error image and circle crop come from opts.
        GlideUrl imageUrl = ImageLoader.buildUrl(avatar, "?x-oss-process=style/square_middle");
        Glide.with(hostActivity).load(imageUrl)
                .apply(opts)
                .into(ivAvatar);
    }

    /**
     * When signed in, loads the avatar and nickname and rereads action and packageName from the
     * current URI. The game prompt is filled only when gameName is non-empty, and any earlier text
     * is kept otherwise. When signed out, shows the login panel and also starts login if autoLogin
     * is true.
     */
    public final void refreshAuthState(boolean autoLogin) {
        if (UserManager.getInstance().isLoggedIn()) {
            BeanUser info = UserManager.getInstance().getUser();
            loadAvatar(info.getAvatar());
            tvName.setText(info.getNickname());

            Uri uri = getIntent().getData();
            if (uri != null) {
                action = uri.getQueryParameter("action");
                packageName = uri.getQueryParameter("packageName");
                String gameName = uri.getQueryParameter("gameName");
                if (!TextUtils.isEmpty(gameName)) {
                    tvGame.setText(String.format(getString(R.string.please_allow_to_access_your_master_data), gameName));
                }
            }

            llAuthLogin.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);

        } else {
            llAuthLogin.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            if (autoLogin) {
                login();
            }
        }
    }

}
