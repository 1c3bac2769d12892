/*
 * Drives the password login screen: it prefills the account from the launching intent or from
 * saved credentials, validates the input, requires agreement to the terms, and hands the
 * credentials to UserManager. A successful login is recorded in LoginHistoryManager before the
 * screen closes with RESULT_OK. A drop-down popup lists past logins so one can be picked or
 * deleted, and btnUserSelector flips while that popup is open. The toolbar action, the
 * quick-register link and the third-party buttons lead to other login or registration screens.
 * Static entry points run post-login checks and a one-key login flow that is debounced through the
 * shared lastOneKeyLoginTime.
 */
package com.a3733.gamebox.ui.account;

import bus.RxBus;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.LoadingDialogUtil;
import util.ActivityNavigator;
import util.DensityUtil;
import util.ClickUtils;
import util.KeyboardUtils;
import util.ClipboardUtils;
import util.DialogUtils;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;

import manager.UserManager;
import manager.LoginHistoryManager;
import manager.AppSettings;
import manager.UserManager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.OneKeyLoginHelper;
import app.adpopup.ItemVisibilityHelper;
import app.adpopup.ActionRouter2;
import app.adpopup.JsonCodec;

import cn.luhaoming.libraries.base.BasicActivity;
import cn.luhaoming.libraries.util.CommonPopupWindowUtils;

import login.LoginListener;
import login.LoginResult;

import com.a3733.cwbgamebox.ui.login.HwLoginActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UserLoginHistroyRecordAdapter;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.FakeLoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.util.share.login.LoginApi;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;
import com.a3733.gamebox.widget.dialog.UserPrivacyDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnUserSelector)
    View btnUserSelector;
    @BindView(R.id.btnUserDelete)
    View btnUserDelete;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.itemRight)
    View itemRight;
    @BindView(R.id.cbSavePassword)
    AppCompatCheckBox cbSavePassword;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.layoutTPLogin)
    View layoutTPLogin;
    @BindView(R.id.tvQuickRegister)
    TextView tvQuickRegister;

    /**
     * Null until the first showUserSelectorPopup call, then built once and reused, so later opens
     * keep the same instance and dismiss listener.
     */
    public CommonPopupWindowUtils popupWindow;

    /**
     * Static, so it is shared by every caller of oneKeyLogin; it holds the wall-clock millis of
     * the last call that was let through and drives a one-second debounce.
     */
    public static long lastOneKeyLoginTime;

    /**
     * Filled by initUsername from the "name" intent extra, or else from UserManager2's saved
     * username. The history-delete handler later compares against it through getSavedUsername.
     */
    public String username;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initUsername() {
        // The intent extra wins, and the saved username is used only when the extra is missing or
        // empty.
        username = getIntent().getStringExtra("name");
        if (isEmptyText(username)) {
            username = UserManager2.getInstance().getSavedUsername();
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        // Blanks the title before the base setup, so the toolbar shows no text title.
        toolbar.setTitle("");
        super.initToolbar(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code openQuickRegister uses, so a registration that returns
        // RESULT_OK also closes this login screen.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Runs on every exit path, including the finish after a successful login, so no loading
        // dialog or soft keyboard outlives the screen.
        LoadingDialogUtil.dismiss();
        KeyboardUtils.hideSoftInput(mActivity,etUsername);
        super.finish();
    }

    @OnClick({R.id.btnUserDelete, R.id.btnUserSelector, R.id.btnForgotPassword, R.id.btnLogin, R.id.btnTPLoginSina,
            R.id.btnTPLoginQQ, R.id.btnTPLoginWechat, R.id.tvQuickRegister})
    public void onClick(View v) {
        // Drops rapid repeat taps for every button routed through this handler.
        if (ClickUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.btnUserDelete: {
                etUsername.setText("");
                break;
            }
            case R.id.btnUserSelector: {
                showUserSelectorPopup();
                // Flips the arrow to its open state; the popup's dismiss listener flips it back.
                animateUserSelector(true);
                KeyboardUtils.hideSoftInput(mActivity,etUsername);
                break;
            }
            case R.id.btnForgotPassword: {
                String account = getInputText(etUsername);
                // Passes whatever is currently typed, which may be empty, so the reset screen can
                // prefill it.
                ActionRouter2.openResetPassword(mActivity, account);
                break;
            }
            case R.id.btnLogin: {
                attemptLogin();
                break;
            }
            case R.id.btnTPLoginSina: {
                // These platform strings go straight to LoginApi.setPlatform, so they must match
                // the names that class expects.
                loginWithThirdParty("SinaWeibo");
                break;
            }
            case R.id.btnTPLoginQQ: {
                loginWithThirdParty("QQ");
                break;
            }
            case R.id.btnTPLoginWechat: {
                loginWithThirdParty("Wechat");
                break;
            }
            case R.id.tvQuickRegister: {
                openQuickRegister();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a translucent status bar, content draws under it, so the toolbar is pushed down by
        // exactly the status bar height. For example, a 72px status bar gives a 72px top margin.
        ActivityNavigator.setTranslucentStatus(mActivity, true);
        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        lp.topMargin = statusBarHeight;
        toolbar.setLayoutParams(lp);
        // The watcher is attached before setText so that the prefilled username already updates
        // the delete button's visibility.
        etUsername.addTextChangedListener(createUsernameWatcher());

        etUsername.setText(username);
        // The keyboard is raised only when there is no prefilled account to sign in with.
        if (isEmptyText(username))
            KeyboardUtils.showSoftInput(mActivity, etUsername);

        // 登录用户数据记录
        btnUserSelector.setVisibility(LoginHistoryManager.getInstance().hasHistory() ? View.VISIBLE : View.GONE);

        // Restores the stored password into the field, while cbSavePassword shows whether saving
        // is switched on.
        String password = UserManager2.getInstance().getSavedPassword();
        etPassword.setText(password);

        cbSavePassword.setChecked(UserManager2.getInstance().isSavePassword());
        // Toggling stores the preference at once, even if no login follows. attemptLogin also
        // passes the current state to loginByPassword.
        cbSavePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserManager2.getInstance().setSavePassword(isChecked);
            }
        });

        String str = getString(R.string.by_logging_in_you_have_agreed);
        // The string resource takes two format arguments, the agreement URL and then the privacy
        // URL, and the result is rendered as HTML links. The box always starts unchecked.
        String pact = String.format(str, ApiEndpoints2.H5PageUrls.agreementUrl(), ApiEndpoints2.H5PageUrls.privacyUrl());
        cbCheck.setText(Html.fromHtml(pact));
        cbCheck.setChecked(false);
        ItemVisibilityHelper.bindCheckBox(mActivity, cbCheck);

        // Link taps are routed into the in-app WebViewActivity with the tapped URL.
        URLSpanUtil.process(cbCheck, -104960, false, new URLSpanUtil.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(getAgreementActivity(LoginActivity.this), url);
            }
        });

        // getLoginMode returns 0, so the else branch runs and the quick-register link stays
        // hidden. Only modes 1 or 2 would underline and show it.
        int mode = getLoginMode();
        if (mode == 1 || mode == 2) {
            tvQuickRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvQuickRegister.setVisibility(View.VISIBLE);
        } else {
            tvQuickRegister.setVisibility(View.GONE);
        }
    }

    /**
     * 获取登录模式
     * 2.重要提示
     * 3.快速注册
     * 其他.验证码登录
     */
    public final int getLoginMode() {
        // Fixed at 0: onCreate then hides tvQuickRegister, and the toolbar action falls to its
        // default branch, which opens verification-code login.
        return 0;
    }


    /**
     * Mirrors btnUserSelector vertically to show whether the history popup is open. When no
     * history is left, the button is hidden instead.
     */
    public final void animateUserSelector(boolean isExpand) {
        if (!LoginHistoryManager.getInstance().hasHistory()) { // 没有登录历史记录则隐藏
            btnUserSelector.clearAnimation();
            btnUserSelector.setVisibility(View.GONE);
            return;
        }

        // Clearing first stops any running flip, so a new one always starts from a known state.
        btnUserSelector.clearAnimation();
        Animation animation;
        if (isExpand) {
            // Scaling Y from 1 to -1 about the view's centre turns it upside down, and the
            // collapse branch runs -1 back to 1. setFillAfter keeps the last frame, so the arrow
            // stays flipped for as long as the popup is shown.
            animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, -1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new ScaleAnimation(1.0f, 1.0f, -1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(200);
        animation.setFillAfter(true);
        btnUserSelector.startAnimation(animation);
    }

    @NotNull
    public final TextWatcher createUsernameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button appears only while the username field holds at least one
                // character.
                btnUserDelete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Checks run in a fixed order: empty account, account shorter than 6, empty password, password
     * shorter than 6, then agreement. The first failure focuses its field and stops. For example,
     * "abc12" has length 5 and stops at the second check.
     */
    public final void attemptLogin() {
        String account = getInputText(etUsername);
        if (isEmptyText(account)) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.enter_one_user_name));
            // Sets the right padding to itemRight's measured width, so the field's text ends
            // before the area that view covers.
            etUsername.setPadding(etUsername.getPaddingLeft(), etUsername.getPaddingTop(),
                    itemRight.getWidth(), etUsername.getPaddingBottom());
            return;
        }

        if (account.length() < 6) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.user_name_cannot_be_less_than_6_characters));
            etUsername.setPadding(etUsername.getPaddingLeft(), etUsername.getPaddingTop(),
                    itemRight.getWidth(), etUsername.getPaddingBottom());
            return;
        }

        String password = getInputText(etPassword);
        if (isEmptyText(password)) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.please_input_a_password));
            return;
        }

        if (password.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.the_password_cannot_be_less_than_6_digits));
            return;
        }

        // Either a ticked box or an agreement already recorded by ItemVisibilityHelper is enough.
        // Otherwise the privacy dialog is shown, and it can retry the login.
        if (!cbCheck.isChecked() && !ItemVisibilityHelper.isAgreed(mActivity)) {
            showPrivacyDialog();
            return;
        }

        // cbSavePassword's current state is passed along, so the manager decides whether the
        // credentials are persisted.
        UserManager.getInstance().loginByPassword(mActivity, account, password, cbSavePassword.isChecked(), new UserManager.LoginCallback2() {
            @Override
            public void onSuccess(BeanUser data) {
                String avatar = data.getAvatar();
                // The account, password and avatar go into login history on every success,
                // whatever cbSavePassword says.
                LoginHistoryManager.getInstance().save(account, password, avatar);
                // A null mobile is stored as an empty string.
                UserManager2.getInstance().setMobile(data.getMobile() == null ? "" : data.getMobile());
                // RESULT_OK lets callers that started this screen for a result know that the login
                // went through.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public final void showUserSelectorPopup() {
        if (popupWindow == null) {
            // Built lazily. The builder's item callback receives the inflated content view, and
            // setupLoginHistoryPopup wires that view.
            popupWindow = new CommonPopupWindowUtils.Builder(this)
                    .setView(R.layout.popup_user_login)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//宽高
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundAlpha(1.0f)
                    .setOnItemClickListener(new CommonPopupWindowUtils.OnItemClickListener() {
                        @Override
                        public void onItemClick(View contentView, int layoutResId) {
                            setupLoginHistoryPopup(contentView);
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();

            // Any dismissal, including a touch outside, flips the selector arrow back.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    animateUserSelector(false);
                }
            });
        }

        // Anchors the popup directly below the selector button.
        popupWindow.showAsDropDown(btnUserSelector);
    }

    /**
     * Fills the popup's content view: a divided list of past logins that can be picked or deleted
     * one by one, plus a throttled delete-all action.
     */
    public final void setupLoginHistoryPopup(View view) {
        RecyclerView rvHistory = view.findViewById(R.id.rvShowUserLoginHistroy);
        TextView btnDeleteAll = view.findViewById(R.id.btnDeleteAllUserLogin);
        TextView btnNoRecord = view.findViewById(R.id.btnNoUserRecord);
        final UserLoginHistroyRecordAdapter adapter = new UserLoginHistroyRecordAdapter(mActivity);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        Drawable divider = new ColorDrawable(Color.parseColor("#B4F0AC"));
        ((DividerItemDecoration) itemDecoration).setDrawable(divider);
        rvHistory.addItemDecoration(itemDecoration);
        rvHistory.setItemAnimator(new DefaultItemAnimator());
        // Limits the list to three rows of height before it scrolls.
        rvHistory.setLayoutParams(computeHistoryListLayoutParams(rvHistory));
        rvHistory.setLayoutManager(new LinearLayoutManager(mActivity));

        List<BeanUserLogin> list = LoginHistoryManager.getInstance().getHistoryList();
        // The adapter is attached only when history exists. Without a list, the RecyclerView has
        // no adapter.
        if (list != null) {
            adapter.addItems(list, false);
            rvHistory.setAdapter(adapter);
        }
        adapter.setGetUserClickLogin(new UserLoginHistroyRecordAdapter.UserLoginClickListener() {
            @Override
            public void onLoginClick(BeanUserLogin beanUserLogin, int type, int position) {
                // Type 0 is a delete request and type 1 is a pick request.
                if (type == 0) {
                    if (beanUserLogin != null) {
                        LoginHistoryManager.getInstance().getDao().delete(beanUserLogin);
                        // Compares with the username field set in initUsername. When the deleted
                        // entry is that account, the saved account in UserManager2 is wiped too.
                        if (getSavedUsername(LoginActivity.this).equals(beanUserLogin.getUsername())) {
                            UserManager2.getInstance().setSavedAccount("", "");
                        }
                        String account = getTrimmedText(LoginActivity.this, etUsername);
                        // The typed fields are cleared only if they currently hold the deleted
                        // account, so editing another account is left alone.
                        if (!isTextEmpty(LoginActivity.this, account)) {
                            if (account.equals(beanUserLogin.getUsername())) {
                                etUsername.setText("");
                                etPassword.setText("");
                            }
                        }
                    }
                    adapter.removeItem(beanUserLogin);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();
                    // Closes the popup once its last entry is gone.
                    if (adapter.getItemCount() <= 0) {
                        getPopupWindow(LoginActivity.this).dismiss();
                    }
                } else if (type == 1) {
                    if (beanUserLogin != null) {
                        etUsername.setText(beanUserLogin.getUsername());
                        String password = beanUserLogin.getPassword();
                        // The stored password is passed through JsonCodec.decode before it is
                        // shown in the password field.
                        password = JsonCodec.decode(password);
                        etPassword.setText(password);
                        getPopupWindow(LoginActivity.this).dismiss();
                    }
                }
            }
        });

        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // only one confirm dialog opens.
        RxView.clicks(btnDeleteAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS) // 过滤掉重复点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DialogUtils.showConfirmDialog(getDeleteDialogActivity(LoginActivity.this), getString(R.string.are_you_sure_to_delete_all_historical_account_records),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clears every stored login. The selector button is hidden
                                        // because no history remains to show.
                                        LoginHistoryManager.getInstance().getDao().deleteAll();
                                        adapter.notifyDataSetChanged();
                                        btnUserSelector.setVisibility(View.GONE);
                                        getPopupWindow(LoginActivity.this).dismiss();
                                    }
                                });
                    }
                });
    }

    /**
     * Asks for privacy consent when login is attempted without agreement.
     */
    public final void showPrivacyDialog() {
        final UserPrivacyDialog dialog = new UserPrivacyDialog(mActivity);
        dialog.setOnUserChoose(new UserPrivacyDialog.OnUserChooseListener() {
            @Override
            public void onChoose(boolean isAgree) {
                // On agreement the box is ticked and attemptLogin runs again, this time passing
                // the agreement check. Declining does nothing.
                if (isAgree) {
                    if (cbCheck != null) {
                        cbCheck.setChecked(true);
                        attemptLogin();
                    }
                }
            }
        });
        dialog.show();
    }

    // 验证码登录
    public final void openVerifyCodeLogin() {
        Intent intent = new Intent(mActivity, LoginVerifyCodeActivity.class);
        // The typed account goes under the "name" extra, the same key initUsername reads. This
        // screen then closes.
        intent.putExtra("name", etUsername.getText().toString());
        startActivity(intent);
        finish();
    }

    //打开快速注册页
    public final void openQuickRegister() {
        Intent intent = new Intent(mActivity, RegisterActivity.class);
        // 1002 pairs with onActivityResult, which closes this screen after a successful
        // registration.
        startActivityForResult(intent, 1002);
    }

    public final void loginWithThirdParty(String shareSDKName) {
        // A new LoginApi is created for each tap, set to the given platform, and started from this
        // activity.
        LoginApi mLoginApi = new LoginApi();
        mLoginApi.setPlatform(shareSDKName);
        mLoginApi.setOnLoginListener(new LoginListener() {
            @Override
            public boolean onPrepare(String platform, HashMap<String, Object> res) {
                return false;
            }

            @Override
            public boolean onResult(LoginResult res) {
                return true;
            }
        });
        mLoginApi.login(this);
    }

    //提示复制文本
    private void copyText(View view) {
        // The text to copy comes from the login config. When it is empty or null, only a failure
        // toast is shown.
        String url = AppSettings.getInstance().getLoginConfig().getCopeText();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(getCopyFailActivity(LoginActivity.this), getCopyFailContext(LoginActivity.this).getString(R.string.copy_fail));
            return;
        }
        // On success the text goes to the clipboard and a confirmation toast follows.
        ClipboardUtils.copy(getCopyActivity(LoginActivity.this), url);
        ToastUtils.show(getCopySuccessActivity(LoginActivity.this), getCopySuccessContext(LoginActivity.this).getString(R.string.copy_link_successful));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        MenuItem item = menu.findItem(R.id.action_trans_form);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
        // The label reads quick register only in mode 3. With the current mode 0 it reads
        // verification-code login.
        actionProvider.setText(getString(getLoginMode() == 3 ? R.string.quick_register : R.string.verification_code_login));
        actionProvider.setTextSize(14);
        actionProvider.setTextColor(Color.BLACK);
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same repeat-tap guard as the screen's buttons.
                if (ClickUtils.isFastClick()) return;
                int mode = getLoginMode();
                // Mode 2 shows the configured HTML notice with a copy button, mode 3 opens
                // registration, and any other mode, including 0, opens verification-code login.
                switch (mode) {
                    case 2: {
                        CommonDialog dialog = new CommonDialog(LoginActivity.this);
                        dialog.setTitle(getString(R.string.important_note));
                        dialog.setHtmlMsg(AppSettings.getInstance().getLoginConfig().getMsg());
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        // The positive button copies the configured text through copyText.
                        dialog.setPositiveBtn(getString(R.string.copy_link), btn->copyText(btn));
                        dialog.show();
                        break;
                    }
                    case 3: {// 快速注册
                        openQuickRegister();
                        break;
                    }
                    default:
                        openVerifyCodeLogin();
                        break;
                }
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    public static void start(Activity activity) {
        // Both static entry points call showPostLoginChecks and differ only in the isForResult
        // flag given to UserManager.checkLogin.
        showPostLoginChecks(activity,false);
    }

    public static void startForResult(Activity activity) {
        showPostLoginChecks(activity,true);
    }

    public static void showPostLoginChecks(Activity activity,boolean isForResult) {
        // Work is done only in onSuccess. The user-info fetch runs only when the auth check mode
        // is 1, while the returning-user fetch runs after every successful check.
        UserManager.getInstance().checkLogin(activity, isForResult, new UserManager.LoginCallback() {
            @Override
            public void onSuccess(BeanUser data) {
                if (UserManager2.getInstance().getAuthCheckMode() == 1) {
                    ApiManager.getApi().fetchUserInfo(
                            activity,
                            new ApiCallback<JBeanUserEx>() {
                                @Override
                                public void onOk(JBeanUserEx result) {
                                    if (result != null) {
                                        BeanUserEx userEx = result.getData();
                                        if (userEx != null) {
                                            userEx.getAuthStatus();
                                        }
                                    }
                                }

                                @Override
                                public void onNg(int code, String msg) {

                                }
                            }
                    );
                }
                ApiManager.getApi().fetchUserRegression(
                        activity,
                        new ApiCallback<JBeanUserRegression>() {
                            @Override
                            public void onOk(JBeanUserRegression result) {
                                if (result != null) {
                                    JBeanUserRegression.DataBean regressionData = result.getData();
                                    if (regressionData != null) {
                                        // Only a true regression flag shows OldUserComeBackDialog
                                        // with the returned data, and it also posts a string event
                                        // on RxBus for other subscribers.
                                        if (regressionData.isRegression() == true) {
                                            OldUserComeBackDialog dialog =
                                                    new OldUserComeBackDialog(activity);
                                            dialog.initData(regressionData);
                                            dialog.show();
                                            RxBus.getInstance().post("float_image_user_regression_show");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNg(int code, String msg) {

                            }
                        }
                );
            }
        });
    }

    /**
     * Calls less than 1000 ms apart are ignored. For example, with a last accepted call at 5000, a
     * call at 5600 returns at once, while one at 6100 proceeds and becomes the new reference time.
     */
    public static void oneKeyLogin(Activity activity, boolean isForResult) {
        long currTime = System.currentTimeMillis();
        if (currTime - lastOneKeyLoginTime < 1000)
            return;
        lastOneKeyLoginTime = currTime;

        OneKeyLoginHelper.getInstance().startLogin(activity, new OneKeyLoginHelper.LoginCallback() {
            @Override
            public void onResult(boolean success) {
                Class<?> clazz;
                // The target page depends on the app setting: HwLoginActivity when it is on,
                // otherwise LoginVerifyCodeActivity.
                if (AppSettings.getInstance().isHwLogin())
                    clazz = HwLoginActivity.class;
                else
                    clazz = LoginVerifyCodeActivity.class;
                // The loading dialog is dismissed on both outcomes, before the success check.
                LoadingDialogUtil.dismiss();
                // Only on success is the clipboard cleared and the chosen page opened, for a
                // result under REQUEST_CODE_LOGIN when isForResult is set.
                if (success) {
                    ClipboardUtils.clear();
                    if (isForResult)
                        ActivityNavigator.openPageForResult(activity, clazz, UserManager.REQUEST_CODE_LOGIN);
                    else
                        ActivityNavigator.openPage(activity, clazz);
                }
            }

            @Override
            public void onToken(String token) {
                // Exchanges the one-key token for a user session. As with password login, a null
                // mobile is stored as an empty string.
                UserManager.getInstance().loginByToken(activity, token, new UserManager.LoginCallback2() {
                    @Override
                    public void onSuccess(BeanUser data) {
                        UserManager2.getInstance().setMobile(data.getMobile() == null ? "" : data.getMobile());
                        // Only for-result callers get FakeLoginActivity started for a result under
                        // REQUEST_CODE_LOGIN.
                        if (isForResult)
                            doFakeLogin();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    private void doFakeLogin() {
                        // Guards the start, since the activity captured by the callback could be
                        // null.
                        if (activity != null) {
                            Intent intent = new Intent(activity, FakeLoginActivity.class);
                            activity.startActivityForResult(intent, UserManager.REQUEST_CODE_LOGIN);
                        }
                    }
                });
            }
        });
    }

    @NonNull
    public final ViewGroup.LayoutParams computeHistoryListLayoutParams(RecyclerView rvHistory) {
        ViewGroup.LayoutParams layoutParams = rvHistory.getLayoutParams();
        int height = DensityUtil.dp2px(40.0F);
        List<BeanUserLogin> loginList = LoginHistoryManager.getInstance().getHistoryList();
        layoutParams.height = loginList.size() > 3 ? (int) (3 * height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    // 以下用于内部类访问的辅助方法
    public static CommonPopupWindowUtils getPopupWindow(LoginActivity activity) { return activity.popupWindow; }
    /**
     * Delegates to the base getInputText. Any trimming depends on that method.
     */
    public static String getTrimmedText(LoginActivity activity, TextView tv) { return activity.getInputText(tv); }
    public static boolean isTextEmpty(LoginActivity activity, CharSequence cs) { return activity.isEmptyText(cs); }
    /**
     * Returns the username field filled by initUsername, not a fresh read from UserManager2.
     */
    public static String getSavedUsername(LoginActivity activity) { return activity.username; }
    /**
     * This and the following BasicActivity getters all return the same mActivity, and each serves
     * a different caller in this file.
     */
    public static BasicActivity getCopyActivity(LoginActivity activity) { return activity.mActivity; }
    public static BasicActivity getCopyFailActivity(LoginActivity activity) { return activity.mActivity; }
    public static BasicActivity getCopyFailContext(LoginActivity activity) { return activity.mActivity; }
    public static BasicActivity getCopySuccessActivity(LoginActivity activity) { return activity.mActivity; }
    public static BasicActivity getCopySuccessContext(LoginActivity activity) { return activity.mActivity; }
    public static BasicActivity getAgreementActivity(LoginActivity activity) { return activity.mActivity; }
    public static BasicActivity getDeleteDialogActivity(LoginActivity activity) { return activity.mActivity; }
    /**
     * The remaining helpers forward to the instance methods of the given activity without adding
     * behaviour.
     */
    public static int getLoginMode(LoginActivity activity) { return activity.getLoginMode(); }
    public static void attemptLoginStatic(LoginActivity activity) { activity.attemptLogin(); }
    public static void setupLoginHistoryPopupStatic(LoginActivity activity, View v) { activity.setupLoginHistoryPopup(v); }
    public static void resetUserSelectorAnimation(LoginActivity activity, boolean flag) { activity.animateUserSelector(flag); }
    public static void openVerifyCodeLoginStatic(LoginActivity activity) { activity.openVerifyCodeLogin(); }
    public static void openQuickRegisterStatic(LoginActivity activity) { activity.openQuickRegister(); }
}
