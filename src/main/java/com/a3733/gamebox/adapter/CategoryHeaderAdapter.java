/*
 * Shows BeanAction entries as tabs, each with an icon on a rounded colored background and a label.
 * onCreate inflates view_action_tab into a ViewHolder, whose constructor binds the views and adds
 * vertical padding. onBind fills the views from the item at a position and routes throttled clicks
 * to ActionRouter2 with that item. Corner radius and padding are converted from dp once for each
 * adapter.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import util.DensityUtil;

import app.adpopup.ActionRouter2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CategoryHeaderAdapter extends HMBaseAdapter<BeanAction> {

    /**
     * Both values are 10dp in pixels. cornerRadius is read on every bind, but itemPadding is read
     * only when a holder is created.
     */
    public int cornerRadius = DensityUtil.dp2px(10.0F);
    public int itemPadding = DensityUtil.dp2px(10.0F);

    public CategoryHeaderAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.view_action_tab));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.button)
        FrameLayout button;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only top and bottom padding are set; left and right are zeroed, replacing any
            // horizontal padding from the layout.
            itemView.setPadding(0, itemPadding, 0, itemPadding);
        }

        @Override
        public void onBind(int position) {
            final BeanAction item = getItem(position);

            ImageLoader.load(CategoryHeaderAdapter.this.activity, item.getIconUrl(), imageView);

            // RoundRectShape takes eight values, an x and a y radius for each of the four corners,
            // so repeating cornerRadius rounds every corner equally. The null inset and inner
            // radii make the shape solid.
            float[] outerRadius = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            ShapeDrawable roundBackgroundDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
            // Color.parseColor throws if the bean's color string cannot be parsed as a color.
            roundBackgroundDrawable.getPaint().setColor(Color.parseColor(item.getBgColor()));
            imageView.setBackgroundDrawable(roundBackgroundDrawable);

            textView.setText(item.getText1());

            // throttleFirst passes the first click and drops any others within 500 ms, so a quick
            // double tap dispatches the action once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActionRouter2.dispatchAction(activity, item);
                        }
                    });

        }
    }
}
