/*
 * Rebate application form. It is opened with either an existing rebate record or just a game,
 * turns either into the BeanFanli held in fanliItem, and fills the form from it. Role name, server
 * and role ID are prefilled from the UserManager2 cache when the cached game key matches the
 * current game. On submit it validates the input, caches the role details, sends the request
 * through ApiManager, and on success finishes and posts an RxBus event. A game returned through
 * onActivityResult replaces the current game and refills the form.
 */
package com.a3733.gamebox.ui.fanli;

import bus.RxBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import app.adpopup.ClickFilter;
import app.api.ApiCallback;
import app.api.ApiManager;

import util.ClickUtils;
import util.LoadingDialogUtil;
import util.ToastUtils;

import manager.AppSettings;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.TextActionProvider;

/**
 * 提交返利申请页
 */
public class SubmitRebateActivity extends BaseActivity {

    /**
     * Intent extra key for a full rebate record; initData checks it before the "item" game extra.
     */
    public static final String ITEM_FANLI_KEY = "item_fanli";

    /**
     * Request code that onActivityResult matches before it accepts a returned game.
     */
    public static final int REQUEST_SELECT_GAME = 1;

    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputGameXiaoHao)
    InputLayout inputGameXiaoHao;
    @BindView(R.id.inputRoleName)
    InputLayout inputRoleName;
    @BindView(R.id.inputServer)
    InputLayout inputServer;
    @BindView(R.id.inputRoleId)
    InputLayout inputRoleId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.btnCheckRoleId)
    TextView btnCheckRoleId;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.etExtra)
    EditText etExtra;

    /**
     * Source of every prefilled field: game, alt account, amount, pay date, contact and state.
     */
    public JBeanFanli.BeanFanli fanliItem;

    /**
     * Sends users who are not logged in to LoginActivity instead; a null game only shows a toast.
     */
    public static void start(Activity activity, BeanGame game) {
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.start(activity);
            return;
        }

        if (game == null) {
            ToastUtils.show(activity, activity.getString(R.string.please_select_a_rebate_game));
            return;
        }

        Intent intent = new Intent(activity, SubmitRebateActivity.class);
        intent.putExtra("item", game);
        activity.startActivity(intent);
    }

    /**
     * Same login and null checks, but it passes a whole rebate record under ITEM_FANLI_KEY.
     */
    public static void start(Activity activity, JBeanFanli.BeanFanli item) {
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.start(activity);
            return;
        }

        if (item == null) {
            ToastUtils.show(activity, activity.getString(R.string.rebate_information_cannot_be_blank));
            return;
        }

        Intent intent = new Intent(activity, SubmitRebateActivity.class);
        intent.putExtra(ITEM_FANLI_KEY, item);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_fanli;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        // Prefers a full record. Otherwise it builds a fresh BeanFanli holding only the "item"
        // game. With neither, it shows a toast and finishes.
        fanliItem = (JBeanFanli.BeanFanli) intent.getSerializableExtra(ITEM_FANLI_KEY);
        if (fanliItem == null) {
            BeanGame game = (BeanGame) getIntent().getSerializableExtra("item");
            if (game == null) {
                ToastUtils.show(activity, getString(R.string.rebate_game_cannot_be_empty));
                finish();
                return;
            } else {
                fanliItem = new JBeanFanli.BeanFanli();
                fanliItem.setGame(game);
            }
        }
    }

    public final void initView() {
        tvService.setText(R.string.reminder1);

        // Appends the contact number from the app config to the tip text already set in the
        // layout.
        tvTip.append(AppSettings.getInstance().getConfig().getQq());

        fillForm();
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.rebate_application));
        super.initToolbar(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_GAME) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    BeanGame game = (BeanGame) data.getSerializableExtra("item");
                    if (game != null) {
                        fanliItem.setGame(game);
                        fillForm();
                        // Runs after fillForm, so this plain label replaces the label-plus-sum
                        // text that fillForm just wrote.
                        tvAmount.setText(R.string.recharge_amount);
                    }
                }
            }
        }
    }

    @OnClick({R.id.btnCheckRoleId, R.id.btnSubmit})
    public void onCLick(View view) {
        // Ignores taps that ClickUtils reports as too quick, so one tap cannot submit twice.
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.btnCheckRoleId:
                FanliGuideActivity.start(activity, 6);
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views and fanliItem, so it runs only after super.onCreate has
        // returned.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fanli, menu);

        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_guide));
        // The toolbar action shows only the service icon, with empty text, and opens the service
        // centre on click.
        actionProvider.setText("");
        actionProvider.setIconRes(R.mipmap.ic_service);
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                ServiceCenterActivity.start(activity);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Fills the form from fanliItem. It can run again after the game changes and keeps role fields
     * the user has already typed.
     */
    public final void fillForm() {
        BeanGame game = fanliItem.getGame();
        if (game != null) {
            inputGame.setText(fanliItem.getGame().getTitle());
            inputGameXiaoHao.setText(fanliItem.getXiaoHaoNickName());

            String boundGameId = "";
            // Games with view type 13 are keyed by appId, turned into text by concatenation (appId
            // 123 gives "123"); all others use the game id.
            if (game.getViewType() == 13) {
                boundGameId += game.getAppId();
            } else {
                boundGameId = game.getId();
            }
            // Cached role data is reused only if it was saved for this same game key, and only
            // fills empty inputs.
            if (UserManager2.getInstance().getBoundGameId().equals(boundGameId)) {
                if (inputRoleId.isEmpty()) {
                    inputRoleId.setText(UserManager2.getInstance().getRoleId());
                }
                if (inputRoleName.isEmpty()) {
                    inputRoleName.setText(UserManager2.getInstance().getRoleName());
                }
                if (inputServer.isEmpty()) {
                    inputServer.setText(UserManager2.getInstance().getServer());
                }
            }
        }
        // State 4 locks the game and alt-account rows: no arrow and not clickable.
        if (fanliItem.getState() == 4) {
            inputGame.setShowArrow(false);
            inputGame.setClickable(false);
            inputGameXiaoHao.setClickable(false);
            inputGameXiaoHao.setClickable(false);
        }

        // Game and alt account are never typed by hand, whatever the state.
        inputGame.setEditable(false);
        inputGameXiaoHao.setEditable(false);

        // Label followed by the sum; the sum is passed again as the part to show in color_f00000.
        String str = getString(R.string.recharge_amount) + fanliItem.getSum();
        ClickFilter.setSpanText(tvAmount, str, fanliItem.getSum(), R.color.color_f00000);
    }

    public final void submit() {
        // 角色名
        String playerName = inputRoleName.getText();
        // Role name and server are required and focused on error; role ID is optional and never
        // checked.
        if (isEmpty(playerName)) {
            inputRoleName.setError(getString(R.string.please_enter_the_role_name));
            inputRoleName.setFocus();
            return;
        }

        // 服务器名
        String serverName = inputServer.getText();
        if (isEmpty(serverName)) {
            inputServer.setError(getString(R.string.please_enter_the_game_area_service));
            inputServer.setFocus();
            return;
        }

        // 角色ID
        String playerId = inputRoleId.getText();

        BeanGame game = fanliItem.getGame();
        String boundGameId = "";
        if (game.getViewType() == 13) {
            boundGameId += game.getAppId();
        } else {
            boundGameId = game.getId();
        }
        // The cache is written before the request, so it keeps these values even if the submission
        // fails.
        UserManager2.getInstance().setBoundGameId(boundGameId);
        // 缓存之前输入的角色信息
        UserManager2.getInstance().setRoleId(playerId);
        UserManager2.getInstance().setRoleName(playerName);
        UserManager2.getInstance().setServer(serverName);

        LoadingDialogUtil.show(activity);

        String xhid = fanliItem.getXhId();

        // For view type 13 no game id is sent and appId alone identifies the game; a null
        // alt-account id becomes "".
        ApiManager.getInstance().submitRebate(activity,
                game.getViewType() == 13 ? null : game.getId(), // 可为空
                game.getAppId() + "",
                xhid == null ? "" : xhid,    // 小号id
                fanliItem.getPayDate(), // 充值日期
                serverName,
                playerName,
                playerId,
                fanliItem.getContact(), // 联系方式
                etExtra.getText().toString(),   // 附言
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase jBeanBase) {
                        LoadingDialogUtil.dismiss();
                        ToastUtils.show(activity, jBeanBase.getMsg());
                        finish();
                        // Finishes and posts "rebate_record" so RxBus listeners can react to the
                        // new application.
                        RxBus.getDefault().post("rebate_record");
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // On failure only the loading dialog closes; the form stays open with its
                        // input.
                        LoadingDialogUtil.dismiss();
                    }
                });
    }
}
