/*
 * Shows a no-title, transparent-background dialog for returning users. initData fills the title, a
 * day countdown and one row per task, and each row is built by getItemView. Each row's claim
 * button calls receiveTask, which sends the task id to the regression-task API and on success
 * marks that button as claimed and posts a refresh event on the bus.
 */
package com.a3733.gamebox.widget.dialog;

import bus.RxBus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

// 老用户回归弹窗
public class OldUserComeBackDialog extends Dialog {

    /**
     * Kept because the loading indicator, the toasts and the API call all take the activity rather
     * than the dialog's context.
     */
    private Activity activity;

    /**
     * Set by the first reward row so that later reward rows hide their header. Nothing here clears
     * it, so the 任务奖励 header appears at most once per dialog instance, even across repeated
     * initData calls.
     */
    private boolean rewardHeaderShown;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTask)
    LinearLayout llTask;
    @BindView(R.id.tvTime)
    TextView tvTime;

    public OldUserComeBackDialog(@NonNull Activity activity) {
        super(activity);
        initDialog(activity);
    }

    private void initDialog(Activity activity) {
        this.activity = activity;
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_old_user_come_back, null);
        setContentView(view);
        // Binding fills ivClose, tvTitle, llTask and tvTime, so bindClickListeners, which uses
        // ivClose, must run after it.
        ButterKnife.bind(this, view);
        bindClickListeners();
        setCanceledOnTouchOutside(false);
    }

    private void bindClickListeners() {
        // 关闭按钮
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only this button posts the event; closing with the back key dismisses
                        // the dialog without posting it.
                        RxBus.getInstance().post("float_image_user_regression_show");
                        dismiss();
                    }
                });
    }

    @SuppressLint("DefaultLocale")
    public void initData(JBeanUserRegression.DataBean dataBean) {
        tvTitle.setText(dataBean.getContent());
        // For example, a diffDay of 7 renders as 有效期倒计时：7 天, with the 7 in the highlight colour.
        tvTime.setText(Html.fromHtml("有效期倒计时：<font color=#FE6600>" + dataBean.getDiffDay() + "</font> 天"));

        // 遍历任务列表
        llTask.removeAllViews();
        // Old rows are removed first, so a repeated call replaces the list rather than appending
        // to it. A null task list leaves the container empty.
        if (dataBean.getTakeList() != null) {
            for (JBeanUserRegression.TaskBean taskBean : dataBean.getTakeList()) {
                llTask.addView(getItemView(taskBean));
            }
        }
    }

    // IsList: 0任务，1奖励
    public View getItemView(JBeanUserRegression.TaskBean taskBean) {
        // item_old_user_come_back_task
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_old_user_come_back_task, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvItemTitle = view.findViewById(R.id.tvItemTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvBtn = view.findViewById(R.id.tvBtn);

        tvItemTitle.setText(taskBean.getLijin() + "礼金");
        // An IsList of 0 marks a task, which shows its title in the row header and hides the
        // content line. Any other value is treated as a reward, whose title goes into the content
        // line instead.
        if (taskBean.getIsList() == 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(taskBean.getTitle());
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(taskBean.getTitle());

            if (rewardHeaderShown) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                rewardHeaderShown = true;

                // 任务奖励
                tvTitle.setText("任务奖励");
            }
        }

        // Only status 1 enables the button. Status 2 reads 已领取, and any other status reads 领取 but
        // stays disabled; status 0, for example, cannot be tapped.
        tvBtn.setEnabled(taskBean.getStatus() == 1);
        tvBtn.setText(taskBean.getStatus() == 2 ? "已领取" : "领取");
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap sends
        // one claim request.
        RxView.clicks(tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        receiveTask(taskBean, tvBtn);

                    }
                });

        return view;
    }

    private void receiveTask(JBeanUserRegression.TaskBean taskBean, TextView tvBtn) {
        LoadingDialogUtil.show(activity);
        // Only the button passed in is changed on success. On failure the loader closes and the
        // button stays enabled, so the user can retry.
        ApiManager.getInstance().receiveRegressionTask(activity, taskBean.getTakeId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int errorCode, String msg) {
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                LoadingDialogUtil.dismiss();
                if (jBeanBase != null) {
                    String msg = jBeanBase.getMsg();
                    ToastUtils.show(activity, msg);
                }
                tvBtn.setEnabled(false);
                tvBtn.setText("已领取");

                // 刷新用户信息
                RxBus.getInstance().post("refresh_user_info");
            }

        });
    }

}
