/*
 * Draws the user's uploaded resources from a list the caller owns and keeps filling, not from
 * HMBaseAdapter's own storage. It overrides getItem, getItemCount and isEmpty to read that list,
 * turns off the footer and uses one view type. The list is only read here, so new contents appear
 * after the caller notifies the adapter. Taps pass through a 500 ms throttle before opening
 * UpGameDetailActivity.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The resources the user uploaded: icon, name and review state; a tap opens the resource. The list
 * is the caller's own, which it refills before notifying.
 */
public class MyResourceAdapter extends HMBaseAdapter<JBeanUpMyResource.DataBean.BeanResource> {

    /**
     * The caller's list itself, not a copy, so changes the caller makes show up here once
     * notified.
     */
    private final List<JBeanUpMyResource.DataBean.BeanResource> list;

    public MyResourceAdapter(Activity activity, List<JBeanUpMyResource.DataBean.BeanResource> list) {
        super(activity);
        this.list = list;
        // With the footer off, the row count is exactly the list size.
        setShowFooter(false);
    }

    @Override
    public JBeanUpMyResource.DataBean.BeanResource getItem(int position) {
        // A position outside the list returns null instead of throwing. On a list of 3, position 3
        // gives null.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, since no footer or header rows exist.
        return 0;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_resource));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }

        @Override
        public void onBind(int position) {
            // Bound positions come from getItemCount, so the item is within range here.
            final JBeanUpMyResource.DataBean.BeanResource item = getItem(position);
            // Rounded by 10, with shape_place_holder shown until the picture loads.
            ImageLoader.loadRoundImage(mActivity, item.getTitlepic(), ivIcon, 10f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvStatus.setText(item.getStatusStr());
            // throttleFirst passes the first tap in each 500 ms window and drops the rest, so a
            // double tap opens the detail once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // An item with a null or empty id opens nothing.
                    if (!TextUtils.isEmpty(item.getId())) {
                        UpGameDetailActivity.start(mActivity, item.getId());
                    }
                }
            });
        }
    }
}
