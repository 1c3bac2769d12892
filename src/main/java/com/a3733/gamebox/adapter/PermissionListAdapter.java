/*
 * Lists permission entries, each shown as a title and a description. onCreate inflates one
 * item_permission row per entry. On each bind the holder fills its two text views from the bean's
 * name and content.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPermission;

/**
 * @Description 权限
 */
public class PermissionListAdapter extends HMBaseAdapter<BeanPermission> {

    public PermissionListAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, because viewType is ignored.
        return new VideoHolder(inflate(parent, R.layout.item_permission));
    }

    public class VideoHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanPermission bean = getItem(position);
            // A null entry returns early and leaves the row's text as it was before.
            if (bean == null) return;

            tvTitle.setText(bean.getName());
            tvContent.setText(bean.getContent());
        }
    }
}
