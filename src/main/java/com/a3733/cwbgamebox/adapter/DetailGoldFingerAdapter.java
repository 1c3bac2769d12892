/*
 * Binds a list whose items may be GoldFingerInfo objects or any other values, showing each as a
 * text row.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGameDetail;

/**
 * The cheats (gold finger codes) of a simulator game: name and what it does, or, when read from
 * the game's cheat file, the description alone.
 */
public class DetailGoldFingerAdapter extends HMBaseAdapter<Object> {

    public DetailGoldFingerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_detail_gold_finger));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        @Override
        public void onBind(int position) {
            Object bean = getItem(position);
            // An item that is not a GoldFingerInfo shows its toString in the title with the
            // content line hidden; a null item shows an empty title.
            if (!(bean instanceof JBeanGameDetail.GoldFingerInfo)) {
                tvTitle.setText(bean == null ? null : bean.toString());
                tvContent.setVisibility(View.GONE);
                return;
            }
            JBeanGameDetail.GoldFingerInfo item = (JBeanGameDetail.GoldFingerInfo) bean;
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());
            // The content line is hidden when empty and shown otherwise, which also resets a
            // recycled row where it had been hidden.
            tvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        }
    }
}
