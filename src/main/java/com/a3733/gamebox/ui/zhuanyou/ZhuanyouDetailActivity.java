/*
 * Shows the details of one transfer record that the caller passes in through the launching intent.
 * initData reads the record from the intent, and onCreate binds the views, asks the server for a
 * sum string for this record's id, and then fills the views from the record in initView. Both
 * loadSumCount and initView read record, so it must be set before onCreate reaches them. The sum
 * row is shown only when the server answers with non-empty text.
 */
package com.a3733.gamebox.ui.zhuanyou;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.ui.BaseActivity;

public class ZhuanyouDetailActivity extends BaseActivity {

    /**
     * Intent extra key: start stores the record under it and initData reads it back as a
     * Serializable.
     */
    public static final String EXTRA_TRANS_FORM_DETAIL = "TRANS_FORM_DETAIL";

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvConsumeChargePoint)
    TextView tvConsumeChargePoint;
    @BindView(R.id.tvEncourageMent)
    TextView tvEncourageMent;
    @BindView(R.id.tvCondition)
    TextView tvCondition;

    @BindView(R.id.ll_sumCount)
    LinearLayout ll_sumCount;
    @BindView(R.id.tvSumCount)
    TextView tvSumCount;

    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvAreaServer)
    TextView tvAreaServer;
    @BindView(R.id.tvRoleName)
    TextView tvRoleName;
    @BindView(R.id.tvRoleId)
    TextView tvRoleId;
    @BindView(R.id.tvQq)
    TextView tvQq;

    /**
     * Record being shown. It stays null if the intent lacks the extra, and initView and
     * loadSumCount dereference it without a check.
     */
    public JBeanZhuanyouRecord.DataBean.ListBean record;

    public static void start(Context context, JBeanZhuanyouRecord.DataBean.ListBean listBean) {
        Intent intent = new Intent(context, ZhuanyouDetailActivity.class);
        intent.putExtra(EXTRA_TRANS_FORM_DETAIL, listBean);
        ActivityNavigator.startIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_game_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            record = (JBeanZhuanyouRecord.DataBean.ListBean) intent.getSerializableExtra(EXTRA_TRANS_FORM_DETAIL);
        }
    }

    public final void initView() {

        String gameArea = record.getGameArea();
        String gameRoleName = record.getGameRoleName();
        String gameRoleId = record.getGameRoleId();
        String qq = record.getContact();

        String editorRemark = record.getEditorRemark();
        // A null or empty editor remark hides the description view instead of leaving a blank
        // line.
        if (!isEmptyText(editorRemark)) {
            tvDescribe.setText(editorRemark);
        } else {
            tvDescribe.setVisibility(View.GONE);
        }

        tvAccount.setText(record.getUsername());
        tvAreaServer.setText(gameArea);
        tvRoleName.setText(gameRoleName);
        // Only the role id gets a placeholder string when null; the other account fields are set
        // as they come.
        tvRoleId.setText(gameRoleId == null ? getString(R.string.nothing) : gameRoleId);
        tvQq.setText(qq);

        BeanGame game = record.getGame();
        if (game != null) {
            String title = game.getTitle();
            String icon = game.getTitlepic();
            tvTitle.setText(title);
            // The title is set even when null, but the icon is loaded only when a URL is present,
            // so the layout's default image stays otherwise.
            if (icon != null) {
                ImageLoader.loadIcon(mActivity, icon, ivIcon);
            }
        }

        BeanStatus status = record.getStatus();
        if (status != null) {
            String str = status.getStr();
            String color = status.getColor();
            tvStatus.setText(str == null ? "" : str);
            if (color != null) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as an empty one; a value like "#FF5500" is accepted.
                tvStatus.setTextColor(Color.parseColor(color));
            }
        }

        JBeanZhuanyouRecord.DataBean.ListBean.RuleBean rule = record.getRule();
        if (rule != null) {
            int zydPoint = rule.getZyd();
            String encourage = rule.getContent();
            String condition = rule.getRmbStr();
            // The integer point count is put into the spot_1 pattern with String.format, so a rule
            // with 100 points shows 100 in that pattern's place.
            tvConsumeChargePoint.setText(String.format(getString(R.string.spot_1), zydPoint));
            tvEncourageMent.setText(encourage == null ? "" : encourage);
            tvCondition.setText(condition == null ? "" : condition);
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.tour_details);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initView and the sum callback both write to the bound
        // views.
        ButterKnife.bind(this);
        // The request is sent before initView fills the views, and its callback touches only the
        // sum row, so the two do not overwrite each other.
        loadSumCount();
        initView();
    }

    public final void loadSumCount() {
        ApiManager.getInstance().getZhuanyouRecordSum(mActivity, String.valueOf(record.getId()),
                new ApiCallback<JBeanZhuanyouRecordSum>() {

                    @Override
                    public void onOk(JBeanZhuanyouRecordSum jBeanZhuanyouRecordSum) {
                        // The answer can arrive after the screen has closed, in which case the
                        // views are no longer written.
                        if (ActivityNavigator.isInvalid(mActivity))
                            return;

                        // With no data, the sum row keeps whatever visibility the layout gave it.
                        if (jBeanZhuanyouRecordSum.getData() == null) return;

                        String sumStr = jBeanZhuanyouRecordSum.getData().getSumStr();
                        if (!isEmptyText(sumStr)) {
                            ll_sumCount.setVisibility(View.VISIBLE);
                            tvSumCount.setText(sumStr);
                        }
                    }

                    // Failures are ignored, and the sum row stays as the layout defined it.
                    @Override
                    public void onNg(int code, String msg) {
                    }

                });
    }
}
