/*
 * Each row is a welfare group: its title plus a nested RecyclerView that lists the group's tasks
 * through a WelfareTaskAdapter. The callback stored here is passed to each nested adapter when its
 * row binds. A callback set after rows are bound reaches only rows bound later.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanWelfare;

/**
 * The welfare groups of the strategy welfare tab: each group's name and its tasks
 * (WelfareTaskAdapter), whose completions go to the callback.
 */
public class WelfareAdapter extends HMBaseAdapter<JBeanWelfare.BeanList> {

    /**
     * Shared by every nested task adapter; left null, a claim only shows the task adapter's toast.
     */
    private WelfareTaskAdapter.Callback callback;

    public WelfareAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(WelfareTaskAdapter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final RecyclerView rvTask;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            rvTask = itemView.findViewById(R.id.rvTask);
            // The layout manager is set once per holder. Nested scrolling is turned off so the
            // inner task list does not scroll by itself inside the outer list.
            rvTask.setLayoutManager(new LinearLayoutManager(mActivity));
            rvTask.setNestedScrollingEnabled(false);
        }

        @Override
        public void onBind(int position) {
            JBeanWelfare.BeanList group = getItem(position);
            tvTitle.setText(group.getTitle());
            // A new task adapter is created on every bind, so a recycled holder never keeps the
            // previous group's tasks or callback.
            WelfareTaskAdapter taskAdapter = new WelfareTaskAdapter(mActivity);
            taskAdapter.setCallback(callback);
            rvTask.setAdapter(taskAdapter);
            // The true flag, as with a first page in HomeStrategyLeftFragment, makes these tasks
            // the whole content of the fresh adapter.
            taskAdapter.addItems(group.getTaskList(), true);
        }
    }
}
