package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.bean.BeanCommon;

/**
 * Base of the section holders of CommonAdapter: keeps the activity and the adapter, binds the
 * holder's views, and leaves both "more" button hooks empty for the adapter to fill.
 */
public class CommonBaseHolder extends HMBaseViewHolder implements CommonAdapter.MoreButtonListener {

    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;

    public CommonBaseHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, View itemView) {
        super(itemView);
        this.activity = activity;
        this.adapter = adapter;
        // Binds the subclass's annotated fields to itemView in the constructor, so they are set
        // before any onBind.
        ButterKnife.bind(this, itemView);
    }

    /**
     * No-op by default; a subclass overrides only the hooks its section needs.
     */
    @Override
    public void onInitBtnMore(BeanCommon item, TextView btnMore) {
    }

    @Override
    public void onBtnMoreClicked(BeanCommon item, View btnMore) {
    }
}
