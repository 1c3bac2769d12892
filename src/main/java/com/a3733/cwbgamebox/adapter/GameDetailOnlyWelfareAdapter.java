/*
 * Binds each benefit string into a single text row, rendering the markup it carries.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;

/**
 * The exclusive benefits of a game, one line each (the server's text may carry simple markup).
 */
public class GameDetailOnlyWelfareAdapter extends HMBaseAdapter<String> {

    private String gameId;

    public GameDetailOnlyWelfareAdapter(Activity activity) {
        super(activity);
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_only_welfare));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        @Override
        public void onBind(int position) {
            String item = getItem(position);
            // Html.fromHtml turns the tags into styled text. A null item shows as an empty string
            // instead of being passed to fromHtml.
            tvContent.setText(item == null ? "" : Html.fromHtml(item));
        }
    }
}
