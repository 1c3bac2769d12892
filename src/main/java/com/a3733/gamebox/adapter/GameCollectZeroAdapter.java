/*
 * Binds BeanGame items to plain list rows with no media area: icon, title, subtitle, tag views,
 * extra info, brief text, discount and a download button. onCreate inflates one row layout per
 * holder. onBind fills the row through two shared binders, then attaches a throttled tap handler
 * that opens the game detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameCollectZeroAdapter extends HMBaseAdapter<BeanGame> {

    public GameCollectZeroAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameCollectHolder(inflate(parent, R.layout.item_game_collect_zero));
    }

    public class GameCollectHolder extends HMBaseViewHolder {

        @BindView(R.id.rlGameLayout)
        RelativeLayout rlGameLayout;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public GameCollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item returns early and leaves whatever the recycled row last showed.
            BeanGame game = GameCollectZeroAdapter.this.getItem(position);
            if (game == null) {
                return;
            }

            // GameItemBinder receives every view slot here. GameTitleBinder runs after it on
            // tvTitle, so any title text the title binder writes is what stays shown.
            GameItemBinder.bind(GameCollectZeroAdapter.this.activity, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);

            GameTitleBinder.bind(tvTitle, tvSubTitle, game);

            // Reinitialised on every bind, so a recycled row's button follows the current game.
            downloadButton.init(GameCollectZeroAdapter.this.activity, game);

            // Only the first tap in each 500 ms window opens the detail screen: taps at 0, 300 and
            // 700 ms start it at 0 and 700. The icon view is passed along with the game.
            RxView.clicks(rlGameLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameCollectZeroAdapter.this.activity, game, ivGameIcon, null, null);
                        }
                    });
        }
    }

}
