/*
 * Fills a grid from BeanMySelfFunction items. The base adapter inflates item_my_self_function for
 * each row, and the nested holder binds the entry's icon through ImageLoader and its title as
 * text.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adpopup.ActionRouter2;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMySelfFunction;

/** The mine tab's function grid: icon and title of each entry; a tap dispatches its action. */
public class MySelfFunctionAdapter extends HMBaseAdapter<BeanMySelfFunction> {

    public MySelfFunctionAdapter(Activity activity) {
        super(activity);
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_self_function));
    }

    public class ViewHolder extends HMBaseViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanMySelfFunction item = getItem(position);
            ImageLoader.load(activity, item.getIcon(), ivIcon);
            tvTitle.setText(item.getTitle());
            // The listener is replaced on every bind and captures the item of that bind. A
            // recycled row therefore always sends its tap, with the activity and the entry it now
            // shows, to ActionRouter2.
            itemView.setOnClickListener(v -> ActionRouter2.dispatchMySelfFunction(activity, item));
        }
    }
}
