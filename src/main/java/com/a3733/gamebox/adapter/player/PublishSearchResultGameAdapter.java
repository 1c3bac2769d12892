/*
 * Shows game search results for publishing a recommendation. Each BeanGame's own view type chooses
 * between a make-wish row and a game row that GameItemBinder fills. Tapping a game row either
 * posts the game on RxBus and closes the screen, when the hosting PublishSearchActivity has a
 * draft, or opens PublishRecommendActivity for that game. The constructor also builds one
 * standalone make-wish footer. updateFooterView moves that footer into the load-more area once
 * loading reaches NO_MORE and showWishFooter is set.
 */
package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;

import bus.RxBus;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.a3733.gamebox.ui.player.PublishRecommendActivity;
import com.a3733.gamebox.ui.player.PublishSearchActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PublishSearchResultGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * When a BeanGame's getViewType returns this value, onCreate builds a WishHolder; any other
     * value gives a game row.
     */
    public static final int TYPE_WISH = 111;

    /**
     * Starts false; the wish footer appears only after setShowWishFooter(true) and only once
     * loadState is NO_MORE.
     */
    public boolean showWishFooter;
    public boolean transparentMode;

    /**
     * Built once, then attached to or detached from the footer container on each updateFooterView
     * call.
     */
    public View footerView;

    public PublishSearchResultGameAdapter(Activity context, boolean transparentMode) {
        super(context);
        this.transparentMode = transparentMode;
        // Runs after super(context), because setupFooter inflates with the adapter's activity.
        setupFooter();
    }

    @Override
    public int getItemViewType(int position, BeanGame itemData) {
        return itemData.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_WISH) {
            // The wish row and the footer inflate the same layout_search_empty layout.
            return new WishHolder(inflateView(parent, R.layout.layout_search_empty));
        }
        return new ViewHolder(inflateView(parent, R.layout.item_game));
    }

    public class WishHolder extends HMBaseViewHolder {
        @BindView(R.id.tvEmptyMsg)
        TextView tvEmptyMsg;
        @BindView(R.id.btnMakeWish)
        TextView btnMakeWish;

        public WishHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the make-wish button stays visible. The row spans the full width, wraps its
            // height, and has 10dp padding on top and 20dp below.
            tvEmptyMsg.setVisibility(View.GONE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            itemView.setPadding(0, DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(20.0F));
        }

        @Override
        public void onBind(int position) {
            // throttleFirst(500 ms) passes the first tap and drops further taps within the next
            // half second.
            RxView.clicks(btnMakeWish).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    MakeWishActivity.start(PublishSearchResultGameAdapter.this.activity);
                }
            });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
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
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // darkTheme comes from the base adapter and is checked only here, so a holder keeps
            // the colours it got when it was created.
            if (PublishSearchResultGameAdapter.this.darkTheme) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // Search results never show the date header.
            layoutAddDate.setVisibility(View.GONE);

            GameItemBinder.bindGameItem(PublishSearchResultGameAdapter.this.activity, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);

            // The row of action buttons is hidden for every search result.
            layoutBtn.setVisibility(View.GONE);

            // The click handler casts the activity to PublishSearchActivity, so this adapter only
            // works when hosted there.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Reopened from a draft's form (hasDraft): hands the game to that form over RxBus;
                    // else opens the recommendation form for this game (for a result, request code 1002).
                    if (((PublishSearchActivity) PublishSearchResultGameAdapter.this.activity).hasDraft) {
                        RxBus.getDefault().post(game);
                        // Finishing right after the post returns the user to the screen that
                        // receives the game over RxBus.
                        PublishSearchResultGameAdapter.this.activity.finish();
                    } else {
                        PublishRecommendActivity.start(PublishSearchResultGameAdapter.this.activity, game);
                    }
                }
            });
        }
    }

    public final void setupFooter() {
        // Inflated with no parent, so the footer gets its layout params only when it is added to
        // the container.
        footerView = View.inflate(activity, R.layout.layout_search_empty, null);
        footerView.setPadding(0, DensityUtil.dp2px(25.0F), 0, DensityUtil.dp2px(23.0F));
        TextView tvEmptyMsg = footerView.findViewById(R.id.tvEmptyMsg);
        TextView btnMakeWish = footerView.findViewById(R.id.btnMakeWish);

        tvEmptyMsg.setVisibility(View.GONE);

        RxView.clicks(btnMakeWish).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MakeWishActivity.start(activity);
            }
        });
    }

    // Once every result is loaded, the make-wish footer replaces the load-more text and progress bar.
    @Override
    public void updateFooterView(ViewGroup linearLayout, TextView tvLoadMore, ProgressBar progressBar) {
        // For example, when loadState is NO_MORE and showWishFooter is true, the footer is
        // attached. When the list is still loading, or the flag is false, the footer is removed
        // and the base adapter handles the footer.
        if (loadState == LoadState.NO_MORE && showWishFooter) {
            // The parent check keeps the footer from being added to the same container twice; -1
            // and -2 are MATCH_PARENT and WRAP_CONTENT.
            if (footerView.getParent() != linearLayout) {
                linearLayout.addView(footerView, -1, -2);
            }
            // INVISIBLE rather than GONE keeps the space these views take up.
            tvLoadMore.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // The footer is 90dp tall when it holds the wish button, against 42dp for the normal
            // load-more footer.
            linearLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(90.0F)));
        } else {
            if (footerView.getParent() == linearLayout) {
                linearLayout.removeView(footerView);
            }
            tvLoadMore.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            linearLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(42.0F)));
            // The text and progress bar are made visible first, then the base adapter sets the
            // load-more state.
            super.updateFooterView(linearLayout, tvLoadMore, progressBar);
        }
    }

    /**
     * The new value takes effect only on the next updateFooterView call.
     */
    public void setShowWishFooter(boolean showWishFooter) {
        this.showWishFooter = showWishFooter;
    }
}
