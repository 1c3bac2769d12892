/*
 * Collects and submits a transfer application for one game, optionally under a chosen rule. The
 * screen is started for a result. initView fills the read-only account and game fields from the
 * logged-in user and the game, and shows the rule's text as tips. submitApplication checks the
 * required fields in a fixed order and sends them with the game id and rule id. On success it sets
 * RESULT_OK and shows the server's message. The QQ field can be filled from the user's profile,
 * and Back closes the server panel first if it is open.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ActivityNavigator;
import util.DialogUtils;
import util.ClickUtils;
import util.KeyboardUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ItemVisibilityHelper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.GetQQTipDialog;
import com.a3733.gamebox.widget.dialog.SelectServerPanel;

/**
 * @功能描述 : 转游中心 转入申请
 */
public class ZhuanyouSubmitActivity extends BaseActivity {

    /**
     * Intent extra keys read back by initData.
     */
    public static final String EXTRA_GAME = "GAME";
    public static final String EXTRA_RULE = "RULE";

    @BindView(R.id.inputAccount)
    InputLayout inputAccount;
    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputServer)
    InputLayout inputServer;
    @BindView(R.id.inputRoleName)
    InputLayout inputRoleName;
    @BindView(R.id.inputRoleId)
    InputLayout inputRoleId;
    @BindView(R.id.inputQQ)
    InputLayout inputQQ;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.btnHelp)
    TextView btnHelp;
    @BindView(R.id.btnGetQQ)
    TextView btnGetQQ;

    public BeanGame game;
    /**
     * Optional rule. When absent, ruleId stays null and is passed to the submit request as null.
     */
    public JBeanZhuanyouRule.DataBean.ListBean rule;
    public String ruleId;

    /**
     * Created on first use by showServerPanel and reused afterwards.
     */
    public SelectServerPanel serverPanel;

    /**
     * A null game shows a toast and launches nothing, because submitApplication needs
     * game.getId(). The activity starts with request code 1, and a successful submit returns
     * RESULT_OK to the caller.
     */
    public static void start(Activity activity, BeanGame game, JBeanZhuanyouRule.DataBean.ListBean listBean) {
        if (game == null) {
            ToastUtils.show(activity, activity.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(activity, ZhuanyouSubmitActivity.class);
        intent.putExtra(EXTRA_GAME, game);
        intent.putExtra(EXTRA_RULE, listBean);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_game_apply_for;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra(EXTRA_GAME);
            rule = (JBeanZhuanyouRule.DataBean.ListBean) intent.getSerializableExtra(EXTRA_RULE);
            if (rule != null) {
                ruleId = String.valueOf(rule.getId());
            }
        }
    }

    /**
     * One handler serves all three buttons, and the fast-click check drops rapid repeat taps.
     */
    @OnClick({R.id.btnHelp, R.id.btnGetQQ, R.id.tvSubmit})
    public void OnClick(View v) {
        if (ClickUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.btnHelp:
                showGetQQTip(false);
                break;

            case R.id.btnGetQQ:
                fillQqFromProfile();
                break;

            case R.id.tvSubmit:
                submitApplication();
                break;
        }
    }

    /**
     * With hasTip true, the dialog gets a button that opens the profile screen so the user can set
     * a QQ number. With hasTip false, the plain tip dialog is shown.
     */
    public final void showGetQQTip(boolean hasTip) {
        if (hasTip) {
            new GetQQTipDialog(mActivity)
                    .setButtonText(getString(R.string.set_up2))
                    .setButtonTextColor(getResources().getColor(R.color.orange_normal))
                    .setOnButtonClickListener(new GetQQTipDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(View view) {
                            ActivityNavigator.startActivity(mActivity, MyProfileActivity.class);
                        }
                    })
                    .show();
        } else {
            new GetQQTipDialog(mActivity).show();
        }
    }

    /**
     * Fields are checked in order: account, game, server, role name, QQ. Only the first empty one
     * gets an error and focus. For example, with the account filled and the server blank, only the
     * server shows an error. The role id is never checked and may be sent empty.
     */
    public final void submitApplication() {
        // Each value is trimmed, so input made only of spaces counts as empty.
        String account = inputAccount.getText().trim();
        String gameName = inputGame.getText().trim();
        String server = inputServer.getText().trim();
        String roleName = inputRoleName.getText().trim();
        String roleId = inputRoleId.getText().trim();
        String qq = inputQQ.getText().trim();

        if (TextUtils.isEmpty(account)) {
            inputAccount.setError(getString(R.string.please_enter_the_transit_account));
            inputAccount.setFocus();
            return;
        }

        if (TextUtils.isEmpty(gameName)) {
            inputGame.setError(getString(R.string.please_enter_a_tour_game));
            inputGame.setFocus();
            return;
        }

        if (TextUtils.isEmpty(server)) {
            inputServer.setError(getString(R.string.please_enter_the_transfer_in_zone_service));
            inputServer.setFocus();
            return;
        }

        if (TextUtils.isEmpty(roleName)) {
            inputRoleName.setError(getString(R.string.please_enter_the_transfer_in_role_name));
            inputRoleName.setFocus();
            return;
        }

        if (TextUtils.isEmpty(qq)) {
            inputQQ.setError(getString(R.string.please_enter_qq_number));
            inputQQ.setFocus();
            return;
        }

        // Both callbacks dismiss this loading dialog, so it closes on either outcome.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().submitZhuanyou(mActivity, game.getId(), server, roleName, roleId, ruleId, qq,
                new ApiCallback<JBeanBase>() {

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onOk(JBeanBase jBeanBase) {
                        LoadingDialogUtil.dismiss();
                        // RESULT_OK is recorded but the screen stays open; the caller sees the
                        // result only after the user leaves.
                        setResult(RESULT_OK, null);
                        String msg = jBeanBase.getMsg();
                        DialogUtils.showMessageDialog(mActivity, null,
                                isEmptyText(msg) ? getString(R.string.transit_application_submitted) : msg);
                    }

                });

    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.fill_in_travel_information);
        super.initToolbar(toolbar);
    }

    @Override
    public void onBackPressed() {
        // While the server panel is open, Back only hides it.
        if (serverPanel != null && serverPanel.isShown()) {
            serverPanel.hide();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When filtered, no menu is inflated, so the customer-service shortcut does not appear.
        boolean isFilter = ItemVisibilityHelper.isFiltered(mActivity);
        if (!isFilter) {
            getMenuInflater().inflate(R.menu.menu_fanli, menu);

            MenuItem item = menu.findItem(R.id.action_guide);
            TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
            // The text is cleared so the action shows only the service icon.
            actionProvider.setText("");
            actionProvider.setIconRes(R.mipmap.ic_service);
            actionProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastClick()) return;
                    ServiceCenterActivity.start(mActivity);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    public final void initView() {
        // Account and game are not typed by the user; they come from the logged-in user and the
        // passed game.
        inputAccount.setEditable(false);
        inputGame.setEditable(false);

        if (game != null) {
            String gameTitle = game.getTitle();
            inputGame.setText(gameTitle == null ? "" : gameTitle);
        }

        // With no logged-in user, the account stays empty and submitApplication stops at the
        // account check.
        BeanUser beanUser = UserManager.getInstance().getUser();
        if (beanUser != null) {
            String username = beanUser.getUsername();
            inputAccount.setText(username == null ? "" : username);
        }

        if (rule != null) {
            String tips = rule.getContent();
            tvTips.setText(tips == null ? "" : tips);
        }
    }

    /**
     * Requests the user's extended profile. A QQ number found there is put into the QQ field. A
     * missing profile or an empty number shows the tip with a button to the profile screen. A
     * failed request shows the plain tip.
     */
    public final void fillQqFromProfile() {
        ApiManager.getInstance().getUserEx(mActivity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx jBeanUserEx) {
                BeanUserEx beanUserEx = jBeanUserEx.getData();
                if (beanUserEx == null) {
                    showGetQQTip(true);
                } else {
                    String qq = beanUserEx.getQq();
                    if (isEmptyText(qq)) {
                        showGetQQTip(true);
                    } else {
                        inputQQ.setText(qq);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                new GetQQTipDialog(mActivity).show();
            }

        });
    }

    /**
     * The panel is built once, and choosing a server writes it into the server field. The soft
     * keyboard is hidden before the panel is shown.
     */
    public final void showServerPanel() {
        if (serverPanel == null) {
            serverPanel = new SelectServerPanel(mActivity);
            serverPanel.setData(null);
            serverPanel.setOnSelectedServerListener(new SelectServerPanel.OnSelectedServerListener() {
                @Override
                public void onServerSelected(String server) {
                    inputServer.setText(server);
                }
            });
        }
        KeyboardUtils.hideKeyboard(mActivity, getWindow().getDecorView());
        serverPanel.show();
    }
}
