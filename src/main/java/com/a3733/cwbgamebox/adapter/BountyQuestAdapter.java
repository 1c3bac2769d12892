/*
 * Binds each bounty task row and moves its button through server calls. onBind maps the status
 * code to a label, enables the button only for statuses 0 and 2, and a click calls takeTask or
 * takeReward depending on the status at click time. When a call succeeds, it shows the server's
 * message, sets the task's status locally to the next step and rebinds the whole list. A failed
 * call changes nothing.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.BeanBountyTaskGet;
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanWelfareCenter;
import com.a3733.gamebox.bean.JBeanBase;
import com.jakewharton.rxbinding2.view.RxView;

import app.adpopup.ActionRouter2;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Bounty tasks of the welfare centre: name, reward and a button that follows the task: take it
 * (0), in progress (1), take the reward (2), done (3). Taking goes to the server; a task in
 * progress is refreshed by the centre.
 */
public class BountyQuestAdapter extends BaseVBAdapter<BeanWelfareCenter.BountyTaskBean> {

    /**
     * Status codes carried by each task; onBind labels any value other than 0, 1 or 2 as done.
     */
    public static final int STATUS_NEW = 0;
    public static final int STATUS_DOING = 1;
    public static final int STATUS_REWARD = 2;
    public static final int STATUS_DONE = 3;

    public BountyQuestAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_bounty_quest));
    }

    private void takeTask(final BeanWelfareCenter.BountyTaskBean task) {
        // Taking a task goes through requireLogin first; when it returns false, no request is
        // sent.
        if (!ActionRouter2.requireLogin(mActivity, true)) {
            return;
        }
        ApiManager.getInstance().post(ApiEndpoints2.bountyTask, mActivity, new ApiCallback<BeanBountyTaskGet>() {
            @Override
            public void onOk(BeanBountyTaskGet bean) {
                ToastUtils.show(mActivity, bean.getMsg());
                // Moves the task to in progress in place, so the rebound row shows the new label
                // and a disabled button without reloading the list.
                task.setStatus(STATUS_DOING);
                notifyDataSetChanged();
            }

            // A failed request leaves the task's status, and so the row, unchanged.
            @Override
            public void onNg(int code, String msg) {
            }
        }, "id", task.getId());
    }

    private void takeReward(final BeanWelfareCenter.BountyTaskBean task) {
        // Claims the reward for a task in status 2. On success the task is marked done, which
        // disables its button when the list is rebound.
        ApiManager.getInstance().post(ApiEndpoints2.bountyTaskReward, mActivity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                ToastUtils.show(mActivity, bean.getMsg());
                task.setStatus(STATUS_DONE);
                notifyDataSetChanged();
            }

            @Override
            public void onNg(int code, String msg) {
            }
        }, "id", task.getId());
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvReward;
        private final TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvReward = itemView.findViewById(R.id.tvReward);
            tvBtn = itemView.findViewById(R.id.tvBtn);
        }

        @Override
        public void onBind(int position) {
            final BeanWelfareCenter.BountyTaskBean task = getItem(position);
            tvTitle.setText(task.getTitle());
            tvReward.setText(task.getReward());
            switch (task.getStatus()) {
                case STATUS_NEW:
                    tvBtn.setText("领取任务");
                    break;
                case STATUS_DOING:
                    tvBtn.setText("进行中");
                    break;
                case STATUS_REWARD:
                    tvBtn.setText("领取奖励");
                    break;
                default:
                    tvBtn.setText("已完成");
                    break;
            }
            // Only the two actionable states are clickable; rows in progress or done show a
            // disabled button.
            tvBtn.setEnabled(task.getStatus() == STATUS_NEW || task.getStatus() == STATUS_REWARD);
            // throttleFirst lets one click through per 500 ms window, so a quick double tap sends
            // a single request.
            RxView.clicks(tvBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The status is read at click time rather than bind time, so a click after a
                    // local status change follows the new state.
                    if (task.getStatus() == STATUS_NEW) {
                        takeTask(task);
                    } else if (task.getStatus() == STATUS_REWARD) {
                        takeReward(task);
                    }
                }
            });
        }
    }
}
