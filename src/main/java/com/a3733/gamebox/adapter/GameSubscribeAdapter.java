/*
 * Feeds a list of games into two kinds of rows. A header row shows a block of new games and has a
 * button that switches to the new-game tab; a regular row shows one game's icon, title, tags,
 * subscribe button and an optional strip of screenshots. Each bean picks its row through its own
 * view type, and onCreate turns type 1 into the header only while showTypeNewGame is set. The
 * regular holder keeps its starting background, elevation and margins, so a recycled row can
 * switch between the card style and the default look.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;
import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import bus.RxBus;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GameSubscribeAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * View type that selects the header holder. Beans of any other type get the regular holder,
     * and so do type-1 beans while showTypeNewGame is false.
     */
    public static final int TYPE_NEW_GAME = 1;
    public boolean showTypeNewGame = true;

    public GameSubscribeAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The flag is read only when a holder is created, so a call to setShowTypeNewGame affects
        // only holders created after it.
        if (viewType == TYPE_NEW_GAME && showTypeNewGame)
            return new NewGameHolder(inflate(parent, R.layout.item_game_subscribe_layout));
        else
            return new ViewHolder(inflate(parent, R.layout.item_subscribe_game));
    }

    public void setShowTypeNewGame(boolean showTypeNewGame) {
        this.showTypeNewGame = showTypeNewGame;
    }

    @Override
    public int getItemViewType(int position, BeanGame bean) {
        // The bean decides its own row kind, and onCreate receives this value as viewType.
        return bean.getViewType();
    }

    /**
     * Header row: its look is fixed once in the constructor, and each bind only hands the bean's
     * game list to the subscribe layout.
     */
    public class NewGameHolder extends HMBaseViewHolder {

        @BindView(R.id.topLine)
        View topLine;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnMore)
        TextView btnMore;
        @BindView(R.id.subscribeLayout)
        GameSubscribeLayout subscribeLayout;
        @BindView(R.id.bottomLine)
        View bottomLine;

        public NewGameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setBackgroundColor(0xffffffff);
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);

            subscribeLayout.setShowTime(false);

            tvTitle.setText(R.string.new_game_first);

            btnMore.setText(R.string.more);
            // throttleFirst lets through only the first click in each 1000 ms window, so a double
            // tap posts tab_new_game and finishes the host activity only once.
            RxView.clicks(btnMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            RxBus.getInstance().post("tab_new_game");
                            hostActivity.finish();
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            BeanGame bean = getItem(position);
            // The header bean's own game list is what the layout shows; the layout's time display
            // was turned off in the constructor.
            subscribeLayout.init(bean.getGameList());
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.topLayout)
        LinearLayout topLayout;
        @BindView(R.id.tvSubscribeState)
        TextView tvSubscribeState;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvExtra)
        TextView tvExtra;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.btSubscribe)
        DownloadButton btSubscribe;
        @BindView(R.id.rvImages)
        RecyclerView rvImages;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        /**
         * Created once per holder and reused across binds; each bind with screenshots replaces its
         * data with the current bean.
         */
        public GameScreenshotsAdapter screenshotsAdapter;

        /**
         * Default style captured before any bind changes it, so the branch without screenshots can
         * put it back on a recycled holder.
         */
        private Drawable defaultBackground;
        private float defaultElevation;
        private Rect defaultMargins;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read here, before onBind can apply the rounded background and the elevation of 7.
            defaultBackground = itemView.getBackground();
            defaultElevation = itemView.getElevation();

            // transparent comes from the base adapter. When it is set, the row background is
            // cleared and the title, info and brief text turn white.
            if (transparent) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }

            screenshotsAdapter = new GameScreenshotsAdapter(hostActivity);
            screenshotsAdapter.setEnablePadding(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvImages.setLayoutManager(linearLayoutManager);
            rvImages.setAdapter(screenshotsAdapter);
            // Nested scrolling is off so the horizontal strip does not join the parent list's
            // nested scrolling.
            rvImages.setNestedScrollingEnabled(false);
        }

        /**
         * Turns a timestamp into a label. The today and yesterday checks run first, then a
         * formatted date is used; the coming-soon text is used only for 0, and only when neither
         * day check matched it.
         */
        public final String formatDate(long time) {
            String str;
            if (TimeUtils.isToday(time)) {
                str = hostActivity.getString(R.string.today);
            } else if (TimeUtils.isYesterday(time)) {
                str = hostActivity.getString(R.string.yesterday);
            } else {
                if (0 != time) {
                    str = TimeUtils.format(time, TimeUtils.DATE_FORMAT);
                } else {
                    str = hostActivity.getString(R.string.coming_soon1);
                }
            }
            return str;
        }

        @Override
        public void onBind(int position) {
            BeanGame bean = getItem(position);

            // Margins are recorded at the first bind whose layout params exist, before this method
            // changes them below. After that they stay fixed, so later binds restore the original
            // values, for example after a screenshot row set them to 10 dp.
            if (defaultMargins == null && itemView.getLayoutParams() != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                defaultMargins = new Rect(p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin);
            }

            if (bean.getMorepic() != null) {
                // The bean's video is cleared before it goes to setData. The click handler still
                // asks hasVideo and shifts positions if the adapter reports one.
                bean.setVideo(null);

                screenshotsAdapter.setData(bean);
                screenshotsAdapter.setOnItemClickedListener(new GameScreenshotsAdapter.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(View v, int index) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvImages.getLayoutManager();
                        ArrayList<ImageItem> imagesCache = (ArrayList<ImageItem>) screenshotsAdapter.getItems();

                        // a leading video item shifts the image positions by one
                        boolean hasVideo = screenshotsAdapter.hasVideo();
                        int videoOffset = 0;
                        if (hasVideo)
                            videoOffset = 1;

                        // record each thumbnail's on-screen bounds for the viewer
                        int count = imagesCache.size() + videoOffset;
                        // Example: with a video and three images, count is 4 and i runs from 1 to
                        // 3, so image i - 1 gets the bounds of strip position i. A thumbnail
                        // scrolled out of view has no view and keeps an empty Rect.
                        for (int i = videoOffset; i < count; i++) {
                            View view = linearLayoutManager.findViewByPosition(i);
                            Rect bounds = new Rect();
                            if (view != null) {
                                linearLayoutManager.findViewByPosition(i).getGlobalVisibleRect(bounds);
                            }
                            ImageItem imgItem = imagesCache.get(i - videoOffset);
                            imgItem.setBounds(bounds);
                        }

                        // index is passed exactly as the screenshots adapter reported it, together
                        // with the list whose bounds were just filled.
                        ImageViewerActivity.start(hostActivity, imagesCache, index);
                    }
                });

                rvImages.setVisibility(View.VISIBLE);

                // The rounded card style and its margins are only applied in this branch. The
                // other branch restores the holder's default style for games without screenshots.
                itemView.setBackgroundResource(R.drawable.shape_white_r10);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // 10 dp is converted to pixels for the screen density and used on all four sides.
                int margin = DensityUtil.dp2px(10.0F);
                lp.setMargins(margin, margin, margin, margin);
                itemView.setElevation(7F);
            } else {
                rvImages.setVisibility(View.GONE);
                itemView.setBackground(defaultBackground);
                itemView.setElevation(defaultElevation);
                // Null only if no bind has yet seen layout params; in that case the margins are
                // left as they are.
                if (defaultMargins != null) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    lp.setMargins(defaultMargins.left, defaultMargins.top, defaultMargins.right, defaultMargins.bottom);
                }
            }

            GameItemBinder.bindGameInfo(hostActivity, bean, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, null, null, tvDiscount, ivTuijian, null);

            if (position == 0 || (position == 1 && getItem(0).getViewType() == TYPE_NEW_GAME)) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
            topLayout.setVisibility(View.GONE);

            GameItemBinder.bindTags(hostActivity, bean, layoutTag, tvOtherInfo, tvExtra);
            // bindTitle runs after bindGameInfo, which was also given tvTitle, so whatever
            // bindTitle writes to the title view is what is left when both write to it.
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, bean);

            // The subscribe button is set up again with each bean, because the holder is recycled
            // for other games.
            btSubscribe.init(hostActivity, bean);

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The discount view is passed only while it is on screen; otherwise
                            // null goes in its place. The icon view is always passed.
                            GameDetailActivity.start(hostActivity, bean,
                                    ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }

    }
}
