/*
 * Shows game recommendations with the author's profile, the recommendation text and, depending on
 * mode, a card for the recommended game. Holder.onBind binds author and text, then colours the
 * text by whether its id is in the static read list. In game mode, chosen by setIsFromGame, the
 * card is hidden and a tap on the row opens the detail for the game given to setGame. Otherwise
 * the card is filled from the item's own game, and both the card and the row react to taps.
 * Opening a detail marks the id read, which greys the text at once and on every later bind.
 */
package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binder.CommentBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayerRecommendListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    /**
     * Read on every bind, so a change affects only the rows bound after it.
     */
    public boolean fromGame = false;
    /**
     * Game used for every row's detail screen in game mode. While this is null, taps in that mode
     * do nothing.
     */
    public BeanGame game;
    /**
     * Static, so read ids are shared by every adapter instance and persist beyond any one of them.
     * markRead adds each id at most once.
     */
    public static List<Integer> readIds = new ArrayList<>(); // 已读推荐

    public PlayerRecommendListAdapter(Activity aty) {
        super(aty);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Each holder gets its own inflated item_player_recommend view, and the Holder constructor
        // binds its fields from that view.
        return new Holder(inflate(parent, R.layout.item_player_recommend));
    }

    public void setIsFromGame(boolean fromGame) {
        this.fromGame = fromGame;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public class Holder extends HMBaseViewHolder {
        @BindView(R.id.llItem)
        LinearLayout llItem; // 整体item
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;

        // 游戏资源布局
        @BindView(R.id.layoutItem)
        FrameLayout layoutItem; // 游戏条目
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int index) {
            // A null entry returns before anything is bound.
            final JBeanPlayerRecommendList.DataBean.DataList item = getItem(index);
            if (item == null)
                return;
            CommentBinder.bindUserInfo(
                    getUserInfoActivity(PlayerRecommendListAdapter.this),
                    item,
                    ivUserAvatar,
                    tvUserNickname,
                    ivSvip,
                    expIcon,
                    richIcon);

            tvContent.setText(CommentBinder.parseContent(getContentActivity(PlayerRecommendListAdapter.this), item.getContent()));
            // The colour is set in both branches, so each bind shows this item's read state
            // instead of a colour left over from before. Read ids get gray120 and all others get
            // black.
            int tvColor = R.color.black;
            if (isRead(item.getId())) {
                tvColor = R.color.gray120;
                tvContent.setTextColor(getReadColorActivity(PlayerRecommendListAdapter.this).getResources().getColor(tvColor));
            } else
                tvContent.setTextColor(getUnreadColorActivity(PlayerRecommendListAdapter.this).getResources().getColor(tvColor));


            // 如果来自游戏资源界面
            if (isFromGameOf(PlayerRecommendListAdapter.this)) {
                // In game mode the card is hidden and only the row responds to taps; no handler is
                // attached to layoutItem on this path.
                layoutItem.setVisibility(View.GONE);

                // 查看推荐详情
                RxView.clicks(llItem)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The game is read at tap time, not at bind time, so a setGame
                                // call made after binding still applies. With no game set, the tap
                                // is ignored and the row is not marked read.
                                if (getGameOf(PlayerRecommendListAdapter.this) == null)
                                    return;

                                // Passes the adapter's game rather than item.getGame().
                                RecommendDetailActivity.start(getFromGameDetailActivity(PlayerRecommendListAdapter.this),
                                        item.getId(),
                                        item.getUser(),
                                        getGameOf(PlayerRecommendListAdapter.this));
                                // Marking happens after the screen is started, and it greys the
                                // tvContent captured by this bind straight away.
                                markRead(item.getId(), tvContent);
                            }
                        });

            } else {
                layoutItem.setVisibility(View.VISIBLE);
                // The subtitle slot gets null because GameTitleBinder fills tvSubTitle right
                // after. The trailing true and 1 are handed to the binder as they are.
                GameItemBinder.bindGameWithOptions(
                        getGameCardActivity(PlayerRecommendListAdapter.this),
                        item.getGame(),
                        ivGameIcon, // 游戏图标
                        tvTitle, // 游戏标题
                        null, // 副标题
                        tvBriefContent, // 游戏简介
                        layoutTag, // 游戏标签
                        tvOtherInfo, // 游戏周边简介信息
                        tvDiscount, // 折扣信息
                        ivTuijian, // 是否是推荐的
                        null, // 推荐信息
                        true,
                        1
                );
                // Runs after the card binder, so anything it writes to tvTitle replaces the text
                // set just before.
                GameTitleBinder.bindTitle(tvTitle, tvSubTitle, item.getGame());
                layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
                downloadButton.init(getDownloadActivity(PlayerRecommendListAdapter.this), item.getGame());
                // downloadButton is initialised with the item's game before layoutBtn is hidden.
                layoutBtn.setVisibility(View.GONE);

                // 查看游戏详情
                RxView.clicks(layoutItem)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // throttleFirst passes only the first tap in each 500 ms window.
                                // Taps at 0, 300 and 700 ms give two launches, at 0 and at 700.
                                GameDetailActivity.start(getGameDetailActivity(PlayerRecommendListAdapter.this),
                                        item.getGame(),
                                        ivGameIcon);
                            }
                        });


                // 查看推荐详情
                RxView.clicks(llItem)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Unlike game mode, this opens the detail with the item's own game
                                // and does no null check before starting it.
                                RecommendDetailActivity.start(getRecommendDetailActivity(PlayerRecommendListAdapter.this),
                                        item.getId(),
                                        item.getUser(),
                                        item.getGame());
                                markRead(item.getId(), tvContent);
                            }
                        });
            }

        }

        /**
         * 標記為已讀並改變文字顏色
         */
        public final void markRead(int id, TextView tvContent) {
            // The indexOf check keeps duplicates out, so marking id 42 twice leaves a single
            // entry. The text is greyed even when the id was already present.
            if (getReadIds().indexOf(id) == -1)
                getReadIds().add(id);
            tvContent.setTextColor(getMarkActivity(PlayerRecommendListAdapter.this).getResources().getColor(R.color.gray120));
        }

        /**
         * 是否已錄於idList
         */
        public final boolean isRead(int id) {
            // Returns true only when the list exists, is non-empty and contains the id. An empty
            // list returns false before any search.
            if ((null != getReadIds()) && (getReadIds().size() > 0) && (getReadIds().indexOf(id) > -1))
                return true;
            return false;
        }
    }

    /**
     * Static reads of instance state let the holder's click handlers fetch fromGame and game at
     * the moment they run.
     */
    public static boolean isFromGameOf(PlayerRecommendListAdapter obj) {
        return obj.fromGame;
    }

    public static BeanGame getGameOf(PlayerRecommendListAdapter obj) {
        return obj.game;
    }

    /**
     * The raw List return type means Holder boxes int ids to Integer for add and indexOf, and
     * those calls match ids by value through equals.
     */
    public static List getReadIds() {
        return readIds;
    }

    /**
     * All ten activity accessors below return the same inherited activity field of the given
     * adapter.
     */
    public static Activity getUserInfoActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getContentActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getReadColorActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getUnreadColorActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getFromGameDetailActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getGameCardActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getDownloadActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getGameDetailActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getRecommendDetailActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getMarkActivity(PlayerRecommendListAdapter obj) {
        return obj.activity;
    }

}
