/*
 * Lists games as fixed-width horizontal cards. onCreate inflates one of two card layouts depending
 * on upDetail, and each holder sets its card width from the screen size once. onBind then hands
 * the game to GameItemBinder and GameTitleBinder for icon, titles, tags and discount. The download
 * button is set up per game or removed, according to showDownload, and tapping a card opens
 * GameDetailActivity with the game and its icon view. Call setIsUpDetail before any holder is
 * created, because upDetail is read only when inflating.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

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

public class GameHorizontalAdapter extends HMBaseAdapter<BeanGame> {

    public boolean upDetail;
    /**
     * Filled once in the constructor from DensityUtil.getScreenSize and read by every holder when
     * it sizes its card.
     */
    public int[] sizes;
    public boolean showDownload;
    public boolean linearMode;

    public GameHorizontalAdapter(Activity activity) {
        // The one-argument form defaults to no download button.
        this(activity, false);
    }

    public GameHorizontalAdapter(Activity activity, boolean showDownload) {
        super(activity);
        this.showDownload = showDownload;
        sizes = DensityUtil.getScreenSize(this.activity);
        // Turns off the base adapter's footerEnabled flag for this list.
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Holders created before setIsUpDetail keep the other layout, since the choice is fixed at
        // inflation.
        return new ViewHolder(inflate(parent, upDetail ? R.layout.item_game_horizontal_up : R.layout.item_game_horizontal));
    }

    public void setIsUpDetail() {
        upDetail = true;
    }

    public void setLinearMode() {
        linearMode = true;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        FrameLayout layoutItem;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layout1)
        View layout1;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The card width is 73% of sizes[0], truncated; for example, 1080 gives 788. It does
            // not depend on the item, so setting it once per holder stays correct through
            // recycling.
            int width = (int) (sizes[0] * 0.73f);
            DensityUtil.setWidth(layoutItem, width);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);

            GameItemBinder.bind(GameHorizontalAdapter.this.activity, game, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, null, null, true, 1);
            GameTitleBinder.bind(tvTitle, tvSubTitle, game);

            // With showDownload false the button is set to GONE, so it takes no space in the card.
            if (showDownload) {
                downloadButton.init(GameHorizontalAdapter.this.activity, game);
            } else {
                downloadButton.setVisibility(View.GONE);
            }

            // Only the first tap in each 500 ms window opens the detail screen; later taps inside
            // that window are dropped.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameHorizontalAdapter.this.activity, game, ivGameIcon);
                        }
                    });
        }

    }
}
