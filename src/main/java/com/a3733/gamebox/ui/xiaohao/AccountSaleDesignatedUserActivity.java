/*
 * Lets a seller name the player an account is to be sold to, checking each typed name against the
 * user-info API as it is edited. The commit button starts disabled. A successful lookup for the
 * text still in the field enables it, and a failed one disables it and may show the server's
 * message with the name. On commit, a non-blank name is passed to the AccountSaleSecActivity
 * instance held in its static field. This screen also stores itself in its own static field when
 * it is created.
 */
package com.a3733.gamebox.ui.xiaohao;

import image.ImageLoader;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAccountInfo;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * 小号出售时输入指定玩家的界面
 */
public class AccountSaleDesignatedUserActivity extends BaseActivity {

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvUserNameNoExit)
    TextView tvUserNameNoExit;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Holds the most recently created instance so that other screens can reach it.
     */
    public static AccountSaleDesignatedUserActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_designated_user;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(R.string.designated_player_for_sale);
        super.setupToolbar(toolbar);
    }

    @OnClick(R.id.btnCommit)
    public void onClick(View view) {
        // Taps that ClickUtils reports as too fast are dropped before the id check.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.btnCommit) {
            confirmSeller();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarTransparent(context, true);
        instance = this;
        // Size the placeholder view to the status bar height
        if (immersiveStatusBar) {
            // The cast requires the parent of viewStatusBar to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.getStatusBarHeight(getResources());
            }
            // Setting the params again makes the view lay out with the new height.
            viewStatusBar.setLayoutParams(layoutParams);
        }

        // Stays disabled until a lookup for the current text succeeds.
        btnCommit.setEnabled(false);
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a lookup without debouncing. Responses can come back out of
                // order; only a response for the text still in the field changes the button state.
                String userName = getInputText(etUserName);
                ApiManager.getInstance().getUserInfo(context, userName, new ApiCallback<JBeanAccountInfo>() {
                    @Override
                    public void onOk(JBeanAccountInfo result) {
                        if (!TextUtils.equals(userName, getInputText(etUserName))) {
                            return;
                        }
                        // A success enables commit even when the body has no user data; in that
                        // case only the user card is hidden.
                        btnCommit.setEnabled(true);
                        llError.setVisibility(View.GONE);
                        if (result != null && result.getData() != null) {
                            llUserInfo.setVisibility(View.VISIBLE);
                            ImageLoader.loadAvatar(context, result.getData().getAvatar(), ivIcon);
                            tvUserName.setText(result.getData().getUserName());
                        } else {
                            llUserInfo.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNg(int err, String msg) {
                        if (!TextUtils.equals(userName, getInputText(etUserName))) {
                            return;
                        }
                        // A failure disables commit and hides the card. The error block appears
                        // only when the message is non-blank, and it shows the name that failed.
                        btnCommit.setEnabled(false);
                        llUserInfo.setVisibility(View.GONE);
                        if (!isBlank(msg)) {
                            llError.setVisibility(View.VISIBLE);
                            tvUserNameNoExit.setText(userName);
                            tvMsg.setText(msg);
                        } else {
                            llError.setVisibility(View.GONE);
                        }
                    }

                    // Returns false for the callback's error-toast option, since failures here are
                    // shown in the inline error block.
                    @Override
                    public boolean isShowErrToast() {
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Checks only that the name is non-blank; whether a lookup has succeeded is enforced by the
     * button's enabled state.
     */
    public final void confirmSeller() {
        String userName = getInputText(etUserName);
        if (isBlank(userName)) {
            ToastUtils.showToast(this, getString(R.string.please_fill_in_the_user_name_of_the_specified_player));
            return;
        }
        // When no sale-screen instance is held, commit does nothing more after the blank check.
        if (AccountSaleSecActivity.instance != null) {
            AccountSaleSecActivity.instance.showSellerNotice(context, userName);
        }

    }
}
