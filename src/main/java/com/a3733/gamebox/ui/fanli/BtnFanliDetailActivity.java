/*
 * Shows one rebate application that arrives as a serialized bean in the launching Intent. start()
 * packs the bean under the key "item", and initData reads it back into the fanli field. onCreate
 * calls initView only after super.onCreate, because initView reads fanli and the bound views, and
 * both must be set by then. initView fills every label from the bean and decides whether the error
 * area shows and what it says. It also wires the submit button to open CheckRebateActivity.
 */
package com.a3733.gamebox.ui.fanli;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import manager.AppSettings;
import manager.UserManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import util.TimeUtils;

import java.util.concurrent.TimeUnit;

/**
 * Shows the details of a submitted rebate application.
 */
public class BtnFanliDetailActivity extends BaseActivity {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvServer)
    TextView tvServer;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.layoutError)
    View layoutError;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvRoleName)
    TextView tvRoleName;
    @BindView(R.id.tvRoleId)
    TextView tvRoleId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvItem)
    TextView tvItem;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.tvExtra)
    TextView tvExtra;
    @BindView(R.id.tvSubmitTime)
    TextView tvSubmitTime;

    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Holds the application being shown. It is null until initData runs, and it is passed on
     * unchanged when the submit button opens CheckRebateActivity.
     */
    public JBeanFanli.BeanFanli fanli;

    /**
     * Uses the same "item" key that initData reads, so the two must stay in step. The bean is
     * carried as a Serializable extra.
     */
    public static void start(Context context, JBeanFanli.BeanFanli fanli) {
        Intent intent = new Intent(context, BtnFanliDetailActivity.class);
        intent.putExtra("item", fanli);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_detail;
    }

    @Override
    public void initData() {
        fanli = (JBeanFanli.BeanFanli) getIntent().getSerializableExtra("item");
    }

    public final void initView() {
        ImageLoader.load(mActivity, fanli.getTitlepic(), ivIcon);

        tvTitle.setText(fanli.getTitle());

        // Appends the user's QQ after whatever tip text the layout already has, rather than
        // replacing that text.
        tvTip.append(AppSettings.getInstance().getUser().getQq());

        // The error area is shown for states 3 and 4
        layoutError.setVisibility(4 != fanli.getState() && 3 != fanli.getState() ? View.GONE : View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);

        tvState.setText(fanli.getStatusStr());

        // Overrides the state-based visibility set above. For example, state 3 with an empty
        // remark ends up hidden, and state 2 with a remark ends up shown.
        if (isEmpty(fanli.getEditorRemark())) {
            layoutError.setVisibility(View.GONE);
        } else {
            tvErrorMsg.setText(fanli.getEditorRemark());
            layoutError.setVisibility(View.VISIBLE);
        }
        // Runs last, so for state 1 it wins over the remark step. Any remark text is replaced by
        // the wait message in gray, and the area is forced visible.
        if (1 == fanli.getState()) { // 提示需要耐心等待!
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.please_wait_patiently);
            tvErrorMsg.setTextColor(getResources().getColor(R.color.gray100));
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Only the
        // empty case is guarded here.
        if (!isEmpty(fanli.getStatusColor()))
            tvState.setTextColor(Color.parseColor(fanli.getStatusColor()));

        tvServer.setText(fanli.getGameArea());
        tvAccount.setText(UserManager.getInstance().getAccount());
        tvRoleName.setText(fanli.getGameRoleName());
        tvRoleId.setText(fanli.getGameRoleId());
        // Joins the amount and the currency unit string with no separator, so an amount of "30" is
        // shown as "30" followed directly by that unit.
        tvAmount.setText(String.format("%s%s", fanli.getAmount(), getString(R.string.yuan)));
        tvTime.setText(fanli.getPayDate());
        tvItem.setText(fanli.getRebateContent());
        tvQQ.setText(fanli.getContact());
        tvExtra.setText(fanli.getUserRemark());
        tvSubmitTime.setText(TimeUtils.formatTime(fanli.getCreateTime(), TimeUtils.DEFAULT_FORMAT));

        // throttleFirst lets the first click through and drops any further clicks for 500 ms, so a
        // double tap opens the next screen once. buildGameBean is called on the bean before it is
        // handed over.
        RxView.clicks(btnSubmit)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        fanli.buildGameBean();
                        CheckRebateActivity.start(mActivity, fanli);
                    }
                });
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.application_details);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

}
