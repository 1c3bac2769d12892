/*
 * Shows a list of entries as single-text rows. Each row opens the more-strategy screen with the
 * strategy passed at construction and the tapped entry's id. onCreate inflates the row layout, the
 * holder constructor binds its view through ButterKnife, and onBind fills the title and wires the
 * click.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.MoreStrategyActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class StrategyTagAdapter extends HMBaseAdapter<BeanIntroduceList.NewList> {

    public BeanStrategy strategy;

    public StrategyTagAdapter(Activity activity, BeanStrategy strategy) {
        super(activity);
        this.strategy = strategy;
        // Turns off the base adapter's footer so only the entries are shown.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_simple_tag_child));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tv)
        RadiusTextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanIntroduceList.NewList item = getItem(position);
            tv.setText(item.getTitle());
            // Clicks within 500 ms of the last accepted one are dropped, so a quick double tap
            // opens the screen once. A new subscription is made each time the row is bound.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    MoreStrategyActivity.startActivity(activity, strategy, item.getId());
                }
            });
        }

    }

}
