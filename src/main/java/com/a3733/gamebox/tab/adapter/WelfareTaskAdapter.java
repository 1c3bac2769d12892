/*
 * Binds a task's title, "+gold" text and button, whose label and enabled state follow the status
 * code. Status 2 is finished, 1 has gold ready to take, and any other value is not yet done. A
 * throttled tap on a status-1 task posts its id to mainGameAddGold. On success the server message
 * is toasted and the callback gets the response data. A row keeps its bound status until it is
 * rebound with new data.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.jakewharton.rxbinding2.view.RxView;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The tasks of one welfare group: name, the gold it gives and its button. Taking the gold of a
 * finished task goes to the server, and the callback hears of it.
 */
public class WelfareTaskAdapter extends HMBaseAdapter<JBeanWelfare.BeanTask> {

    /**
     * May stay null; a successful claim then only shows the toast.
     */
    private Callback callback;

    public WelfareTaskAdapter(Activity activity) {
        super(activity);
        setShowFooter(false);
    }

    public interface Callback {
        void onTaskComplete(JBeanStrategyAddGold.DataBean data);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare_task));
    }

    private void takeGold(JBeanWelfare.BeanTask task) {
        // The trailing arguments are the request's name/value pairs, here the task id under "id".
        ApiManager.getInstance().post(ApiEndpoints2.mainGameAddGold, mActivity, new ApiCallback<JBeanStrategyAddGold>() {
            @Override
            public void onOk(JBeanStrategyAddGold bean) {
                // The server's message is toasted before the callback runs, so both happen on
                // every success.
                ToastUtils.show(mActivity, bean.getMsg());
                if (callback != null) {
                    callback.onTaskComplete(bean.getData());
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        }, "id", task.getId());
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvGold;
        private final TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvGold = itemView.findViewById(R.id.tvGold);
            tvBtn = itemView.findViewById(R.id.tvBtn);
        }

        @Override
        public void onBind(int position) {
            final JBeanWelfare.BeanTask task = getItem(position);
            tvTitle.setText(task.getTitle());
            tvGold.setText("+" + task.getGold());
            final boolean done = task.getStatus() == 2;
            // For example, status 2 shows 已完成, status 1 shows 领取, and 0 or any other value shows
            // 去完成.
            tvBtn.setText(done ? "已完成" : task.getStatus() == 1 ? "领取" : "去完成");
            // Only status 1 enables the button; status 2 and unknown codes leave it disabled.
            tvBtn.setEnabled(task.getStatus() == 1);
            // Clicks inside the same 500 ms window after the first are dropped, so a quick double
            // tap sends one request.
            RxView.clicks(tvBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The status is checked again inside the handler, so only a status-1 task
                    // posts, whatever the button's enabled state.
                    if (task.getStatus() == 1) {
                        takeGold(task);
                    }
                }
            });
        }
    }
}
