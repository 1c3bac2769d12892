/*
 * Picks a link for each info row at bind time and either wires the row to open it in
 * WebViewActivity or turns clicking off. The game passed to the constructor supplies the fallback
 * link for privacy rows.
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
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.etc.WebViewActivity;

/**
 * The information rows of a game detail (version, size, developer …): name and value. A row that
 * carries a link opens it; a privacy row without one opens the game's privacy page.
 */
public class CommonGameDetailInfoAdapter extends HMBaseAdapter<JBeanGameDetail.InformationBean> {

    /**
     * Supplies the privacy URL used when a privacy row has no link of its own.
     */
    private final BeanGame game;

    public CommonGameDetailInfoAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_common_game_detail_info));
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
            JBeanGameDetail.InformationBean item = getItem(position);
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());
            String url = item.getUrl();
            // Falls back only when the row's own URL is empty and its title contains the privacy
            // keyword; a row with its own URL keeps that URL.
            if (TextUtils.isEmpty(url) && item.getTitle() != null && item.getTitle().contains("隐私")) {
                url = game.getPrivacy_url();
            }
            // Copied into a final local so the click listener captures the link chosen for this
            // bind.
            final String link = url;
            if (TextUtils.isEmpty(link)) {
                // Rows are recycled, so a row without a link must drop any listener and
                // clickability left by an earlier bind.
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
                return;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(mActivity, link);
                }
            });
        }
    }
}
