/*
 * Lets a logged-in user fill in a rebate application (game, sub-account, pay date and QQ contact)
 * and hands it on to SubmitRebateActivity. The two start methods put either a game or an existing
 * rebate record in the intent, and initData turns either one into the shared fanli object that
 * every later step reads and updates. updateFormFields copies fanli into the form and, once a pay
 * date is set, loadDayPay asks the server for that day's recharge sum and rebate text. Picker
 * results arrive in onActivityResult, update fanli and redraw the form. The loading flag set by
 * loadDayPay blocks submitRebate until that request has answered.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;
import manager.AppSettings;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.ItemVisibilityHelper;
import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.DatePickerDialog;
import com.a3733.gamebox.widget.dialog.GetQQTipDialog;

/**
 * 新申请返利
 */
public class CheckRebateActivity extends BaseActivity implements DatePickerDialog.OnDatePickerListener {

    /**
     * Intent key for a whole rebate record; a bare game travels under the separate key "item",
     * which initData also reads.
     */
    public static final String FANLI_EXTRA_KEY = "item_fanli";
    /**
     * Request code shared by the game picker and the sub-account picker; onActivityResult tells
     * their results apart by result code alone.
     */
    public static final int REQUEST_CODE_PICK = 1;

    @BindView(R.id.tvService)
    TextView tvService;

    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputAccount)
    InputLayout inputAccount;
    @BindView(R.id.inputTime)
    InputLayout inputTime;
    @BindView(R.id.inputQQ)
    InputLayout inputQQ;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvFanliContent)
    TextView tvFanliContent;
    @BindView(R.id.btnSubmit)
    RadiusTextView btnSubmit;

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btnGetQQ)
    TextView btnGetQQ;
    @BindView(R.id.btnHelp)
    TextView btnHelp;
    @BindView(R.id.inputGameXiaoHao)
    InputLayout inputGameXiaoHao;

    /**
     * The rebate being edited; initData sets it and the other methods dereference it without a
     * null check.
     */
    public JBeanFanli.BeanFanli fanli;
    public DatePickerDialog datePickerDialog;
    /**
     * True from the moment loadDayPay sends its request until either callback runs; submitRebate
     * refuses to continue while it is set.
     */
    public boolean loading;

    /**
     * Sends a logged-out user to the login screen instead; for a logged-in user, a null game shows
     * a toast and nothing opens.
     */
    public static void start(Activity activity, BeanGame game) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
        } else {
            if (game == null) {
                ToastUtils.show(activity, activity.getString(R.string.please_select_a_rebate_game));
                return;
            }
            Intent intent = new Intent(activity, CheckRebateActivity.class);
            intent.putExtra("item", game);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the form from an existing rebate record, so its pay date, contact, amount and content
     * are shown pre-filled by updateFormFields.
     */
    public static void start(Activity activity, JBeanFanli.BeanFanli fanli) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
        } else {
            if (fanli == null) {
                ToastUtils.show(activity, activity.getString(R.string.rebate_information_cannot_be_blank));
                return;
            }
            Intent intent = new Intent(activity, CheckRebateActivity.class);
            intent.putExtra(FANLI_EXTRA_KEY, fanli);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_rebate;
    }

    /**
     * A full rebate record in the intent wins; without one, a bare game under "item" is wrapped in
     * a new record, and with neither the screen shows a toast and finishes.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fanli = (JBeanFanli.BeanFanli) intent.getSerializableExtra(FANLI_EXTRA_KEY);
            if (fanli == null) {
                BeanGame item = (BeanGame) getIntent().getSerializableExtra("item");
                if (item == null) {
                    ToastUtils.show(mActivity, getString(R.string.rebate_game_cannot_be_empty));
                    finish();
                    return;
                }
                fanli = new JBeanFanli.BeanFanli();
                fanli.setGame(item);
            }
        }
    }

    /**
     * Id of the chosen sub-account, filled by the sub-account picker result and sent to the
     * day-pay request, where null becomes an empty string.
     */
    public String xiaoHaoId;

    /**
     * Appends the customer-service QQ from the app settings to the tip text when that config
     * exists, then fills the form from fanli.
     */
    public final void initView() {
        tvService.setText(R.string.please_fill_in_the_information_accurately);

        BeanConfigKefu beanConfigKefu = AppSettings.getInstance().getKefuConfig();
        if (beanConfigKefu != null) {
            tvTip.append(beanConfigKefu.getQq());
        }
        inputQQ.setInputType(InputType.TYPE_CLASS_NUMBER);
        updateFormFields();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The service-centre shortcut is inflated only when ItemVisibilityHelper does not ask for it
     * to be hidden; its action provider shows just an icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!ItemVisibilityHelper.shouldHide(mActivity)) {
            getMenuInflater().inflate(R.menu.menu_fanli, menu);

            MenuItem menuItemGuide = menu.findItem(R.id.action_guide);
            TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menuItemGuide);
            actionProvider.setText("");
            actionProvider.setIconRes(R.mipmap.ic_service);
            actionProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick())
                        return;
                    ServiceCenterActivity.start(mActivity);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.rebate_application);
        super.initToolbar(toolbar);
    }

    /**
     * One handler for every clickable view bound in the view binding; a fast repeated click is
     * dropped before the switch.
     */
    @OnClick({R.id.inputGame, R.id.btnGetQQ, R.id.btnHelp, R.id.inputTime, R.id.btnSubmit, R.id.tvFanliContent, R.id.inputGameXiaoHao})
    public void onCLick(View view) {
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.inputGame: {
                ActivityNavigator.startForResult(mActivity, ChooseGameActivity.class, REQUEST_CODE_PICK);
                break;
            }

            case R.id.inputTime: {
                // The dialog is built once and reused, so its date range is fixed at the time of
                // the first tap rather than of each opening.
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(mActivity);
                    long currentTime = System.currentTimeMillis();
                    datePickerDialog.setMaxDate(currentTime);
                    // One week in milliseconds, 24 × 60 × 60 × 1000 × 7 = 604,800,000, which fits
                    // in an int; the picker therefore covers only the last seven days up to now.
                    long weekTime = 24 * 60 * 60 * 1000 * 7;
                    datePickerDialog.setMinDate(currentTime - weekTime);
                    datePickerDialog.setOnDatePickerListener(this);
                }
                datePickerDialog.show();
                break;
            }

            case R.id.btnSubmit: {
                submitRebate();
                break;
            }

            case R.id.btnGetQQ: {
                fetchUserQq();
                break;
            }

            case R.id.btnHelp: {
                showQqTipDialog(false);
                break;
            }

            case R.id.tvFanliContent: {
                FanliGuideActivity.start(mActivity, 1);
                break;
            }

            case R.id.inputGameXiaoHao: {
                if (fanli != null) {
                    // Does nothing when fanli is null; the picker answers with result code 3 and a
                    // sub-account bean.
                    XiaoHaoAllPayerChooseAccountActivity.startByFanLi(mActivity, fanli, REQUEST_CODE_PICK);
                }
                break;
            }

        }
    }

    /**
     * Checks run in form order (date, sub-account, QQ), and the first empty one stops the method
     * with its own message; only the QQ check focuses the field and marks it with an error.
     */
    public final void submitRebate() {
        String date = inputTime.getText();
        if (isEmpty(date)) {
            ToastUtils.show(mActivity, getString(R.string.please_select_a_date));
            return;
        }
        String xiaoHaoNickName = inputGameXiaoHao.getText();
        if (isEmpty(xiaoHaoNickName)) {
            ToastUtils.show(mActivity, getString(R.string.please_select_a_trumpet));
            return;
        }
        String qq = inputQQ.getText();
        if (isEmpty(qq)) {
            inputQQ.setFocus();
            inputQQ.setError(getString(R.string.please_enter_qq_number));
            return;
        }
        // Stops here while a day-pay request is in flight, so the record passed on never carries a
        // sum from an earlier date or game.
        if (loading) {
            return;
        }
        // The date and contact are written into fanli only after every check passes, so an attempt
        // that fails leaves the record unchanged.
        fanli.setPayDate(date);
        fanli.setContact(qq);

        SubmitRebateActivity.start(mActivity, fanli);
    }

    /**
     * Fills the QQ field from the user's extended profile; when the profile has no data or an
     * empty QQ, the tip dialog offers a button to the profile screen.
     */
    public final void fetchUserQq() {
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().getUserEx(mActivity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx result) {
                LoadingDialogUtil.dismiss();
                BeanUserEx data = result.getData();
                if (data == null) {
                    showQqTipDialog(true);
                } else {
                    String qq = data.getQq();
                    if (isEmpty(qq)) {
                        showQqTipDialog(true);
                    } else {
                        inputQQ.setText(qq);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                GetQQTipDialog dialog = new GetQQTipDialog(mActivity);
                dialog.show();
            }
        });

    }

    /**
     * With needSet true the dialog gets an orange "set up" button that opens the profile screen;
     * otherwise it only shows the tip.
     */
    public final void showQqTipDialog(boolean needSet) {
        GetQQTipDialog dialog;
        if (needSet) {
            dialog = new GetQQTipDialog(mActivity);
            dialog.setButtonText(getString(R.string.set_up2))
                    .setButtonTextColor(getResources().getColor(R.color.orange_normal))
                    .setOnButtonClickListener(new GetQQTipDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(View v) {
                            ActivityNavigator.start(mActivity, MyProfileActivity.class);
                        }
                    });
        } else {
            dialog = new GetQQTipDialog(mActivity);
        }
        dialog.show();
    }

    /**
     * Redraws the whole form from fanli and is rerun after every picker result. A logged-out user
     * finishes the screen before fanli is touched.
     */
    public final void updateFormFields() {
        if (!UserManager.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        BeanGame beanGame = fanli.getGame();
        if (beanGame != null) {
            inputGame.setText(beanGame.getTitle());
        }
        // A rebate in state 4 locks the game field: no arrow and not clickable, so the game picker
        // cannot be opened.
        if (fanli.getState() == 4) {
            inputGame.setShowArrow(false);
            inputGame.setClickable(false);
        }
        inputGame.setEditable(false);
        inputAccount.setText(UserManager.getInstance().getUsername());
        inputAccount.setEditable(false);
        inputTime.setEditable(false);
        if (!isEmpty(fanli.getPayDate())) {
            inputTime.setText(fanli.getPayDate());
        }
        if (!isEmpty(fanli.getContact())) {
            inputQQ.setText(fanli.getContact());
        }

        // An amount of 0 hides the amount line; otherwise an amount of 30 shows the recharge label
        // followed by "30" plus the yuan string, with that part highlighted in red.
        if (fanli.getAmount() == 0) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setVisibility(View.VISIBLE);
            String senderStr = fanli.getAmount() + getString(R.string.yuan);
            String text = getString(R.string.recharge_amount) + senderStr;
            ClickFilter.highlight(tvAmount, text, senderStr, R.color.color_f00000);
        }

        if (isEmpty(fanli.getRebateContent())) {
            tvFanliContent.setVisibility(View.GONE);
        } else {
            tvFanliContent.setVisibility(View.VISIBLE);
            tvFanliContent.setText(Html.fromHtml(fanli.getRebateContent()));
        }

        // The date is read back from the field rather than from fanli, so a date already picked on
        // screen still triggers a reload after a game or sub-account change.
        String payDate = inputTime.getText();
        if (!isEmpty(payDate)) {
            loadDayPay(payDate);
        }
    }

    /**
     * Asks the server for the recharge sum and rebate text of one day. A game whose view type is
     * 13 sends a null game id and relies on the app id alone.
     */
    public final void loadDayPay(String payDate) {
        BeanGame beanGame = fanli.getGame();
        loading = true;
        ApiManager.getInstance().getDayPay(mActivity,
                beanGame.getViewType() == 13 ? null : beanGame.getId(), beanGame.getAppId() + "", xiaoHaoId == null ? "" : xiaoHaoId, payDate,new ApiCallback<JBeanDayPay>() {
                    @Override
                    public void onOk(JBeanDayPay result) {
                        loading = false;
                        JBeanDayPay.DataBean data = result.getData();
                        if (data != null) {

                            String sum = data.getSum();
                            // Submit stays disabled until the server returns a non-empty sum; the
                            // sum is stored in fanli so that SubmitRebateActivity receives it.
                            btnSubmit.setEnabled(!isEmpty(sum));
                            tvAmount.setVisibility(View.VISIBLE);

                            String text = getString(R.string.recharge_amount) + sum;
                            ClickFilter.highlight(tvAmount, text, sum, R.color.color_f00000);

                            String rebateContent = data.getRebateContent();
                            fanli.setSum(sum);
                            if (isEmpty(rebateContent)) {
                                tvFanliContent.setVisibility(View.GONE);
                            } else {
                                tvFanliContent.setVisibility(View.VISIBLE);
                                tvFanliContent.setText(Html.fromHtml(data.getRebateContent()));
                            }
                        } else {
                            // A response without data is handled like a failure: the sum is
                            // cleared, submit is disabled and the amount line is hidden.
                            fanli.setSum(null);
                            tvFanliContent.setVisibility(View.GONE);

                            btnSubmit.setEnabled(false);
                            tvAmount.setVisibility(View.GONE);

                            String senderStr = "0" + getString(R.string.yuan);
                            String text = getString(R.string.recharge_amount) + senderStr;
                            ClickFilter.highlight(tvAmount, text, senderStr, R.color.color_f00000);
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        loading = false;
                        btnSubmit.setEnabled(false);
                        tvAmount.setVisibility(View.GONE);
                        tvFanliContent.setVisibility(View.GONE);

                        String senderStr = "0" + getString(R.string.yuan);
                        String text = getString(R.string.recharge_amount) + senderStr;
                        ClickFilter.highlight(tvAmount, text, senderStr, R.color.color_f00000);

                        fanli.setSum(null);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Game picker result: choosing a game with a different title clears the sub-account field,
        // since submitRebate then asks for a sub-account again.
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK && data != null) {
            BeanGame beanGame = (BeanGame) data.getSerializableExtra("item");
            if (beanGame != null) {
                if (!beanGame.getTitle().equals(inputGame.getText())) {
                    inputGameXiaoHao.setText("");
                }
                fanli.setGame(beanGame);
                updateFormFields();
            }
        }

        // Sub-account picker result: it is told apart from the game result by result code 3, not
        // by request code.
        if (requestCode == REQUEST_CODE_PICK&&resultCode == 3 && data != null) {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList bean = (JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList) data.getSerializableExtra("all_player_account_bean");
            if (bean != null) {
                String title = bean.getNickname();
                xiaoHaoId = String.valueOf(bean.getId());
                fanli.setXiaoHaoNickName(title);
                fanli.setXhId(xiaoHaoId);
                inputGameXiaoHao.setText(title);
                updateFormFields();
            }
        }
    }

    /**
     * Joins the fields with dashes; a month below 10 gets a leading zero, while the day is used
     * exactly as received. The day-pay request starts at once for the new date.
     */
    @Override
    public void onDatePick(Dialog dialog, int year, int month, int day) {
        String date = year + "-" + (month < 10 ? "0" + month : month) + "-" + day;
        inputTime.setText(date);
        loadDayPay(date);
    }

}
