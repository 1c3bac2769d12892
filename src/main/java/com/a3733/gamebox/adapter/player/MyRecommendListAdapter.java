/*
 * Shows a list of game recommendations. Each row has its text, a creation time, a review-status
 * marker and a card for the recommended game. onCreate inflates one item layout per holder.
 * Holder.onBind takes the entry at a position, maps its status code onto the status icon and the
 * reason panel, fills the game card and download button, then wires two throttled click streams. A
 * tap on the card opens the game detail screen, and a tap on the whole row opens the
 * recommendation detail screen. The static accessors at the end supply the activity used for every
 * screen launch and resource lookup.
 */
package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.TimeUtils;

import binder.CommentBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MyRecommendListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    /**
     * These codes are compared with item.getStatus() in onBind. A value outside 1 to 3 matches no
     * case.
     */
    public static final int RECOMMEND_TYPE_NONE = 1;// 推荐审核中
    public static final int RECOMMEND_TYPE_SUSS = 2;// 推荐已通过
    public static final int RECOMMEND_TYPE_FAIL = 3;// 推荐未通过

    public MyRecommendListAdapter(Activity aty) {
        super(aty);
    }

    /**
     * Each holder gets its own inflated item_my_recommend_list view, and the Holder constructor
     * binds its fields from that view.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_my_recommend_list));
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.rlItem)
        RelativeLayout rlItem; // 推荐整体
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;

        @BindView(R.id.layoutItem)
        FrameLayout layoutItem; // 游戏条目
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon; // 游戏图标
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian; // 是否是推荐游戏
        @BindView(R.id.tvTitle)
        TextView tvTitle; // 游戏标题
        @BindView(R.id.tvDiscount)
        TextView tvDiscount; // 游戏折扣
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag; // 游戏标签
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo; // 游戏其他信息
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent; // 游戏简介
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn; // 下载按钮布局
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton; // 下载按钮

        @BindView(R.id.llError)
        LinearLayout llError; // 错误信息总体
        @BindView(R.id.tvError)
        TextView tvError; // 错误信息

        /**
         * Binding in the constructor means every view field is set before onBind first runs.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int index) {
            // A null entry returns at once, so the views keep whatever they showed before.
            final JBeanPlayerRecommendList.DataBean.DataList item = getItem(index);
            if (item == null)
                return;

            // 显示推荐内容
            tvContent.setText(CommentBinder.parseContent(getContentActivity(MyRecommendListAdapter.this), item.getContent()));

            int status = item.getStatus();
            // Each case sets both ivStatus and llError, so the row shows this item's state rather
            // than the state of an earlier bind. For example, status 3 shows the fail icon and the
            // reason row, while status 2 hides both. An unmatched status leaves the two views
            // untouched.
            switch (status) {
                case RECOMMEND_TYPE_NONE:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.mipmap.ic_recommend_none);
                    llError.setVisibility(View.GONE);
                    break;
                case RECOMMEND_TYPE_SUSS:
                    ivStatus.setVisibility(View.GONE);
                    llError.setVisibility(View.GONE);
                    break;
                case RECOMMEND_TYPE_FAIL:
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.mipmap.ic_recommend_fail);
                    llError.setVisibility(View.VISIBLE);
                    // The reason is wrapped in a font tag and parsed as HTML before display; a null
                    // reason is shown as empty text.
                    String temp = getErrorActivity(MyRecommendListAdapter.this).getString(R.string.reason) + "："
                            + "<font color=#FF2C2C>" + (item.getReason() == null ? "" : item.getReason()) + "</font>";
                    tvError.setText(Html.fromHtml(temp));
                    break;
            }

            // The creation time is formatted with TimeUtils' default format before display.
            tvTime.setText(TimeUtils.formatTime(item.getCreate_time(), TimeUtils.DEFAULT_FORMAT));


            // ----------------- 显示推荐下的游戏信息 --------------------> //
            layoutItem.setVisibility(View.VISIBLE);
            GameItemBinder.bindGame(
                    getGameIconActivity(MyRecommendListAdapter.this),
                    item.getGame(),
                    ivGameIcon, // 游戏图标
                    tvTitle, // 游戏标题
                    null, // 副标题
                    tvBriefContent, // 游戏简介
                    layoutTag, // 游戏标签
                    tvOtherInfo, // 游戏周边简介信息
                    tvDiscount, // 折扣信息
                    ivTuijian, // 是否是推荐的
                    null            // 推荐信息
            );
            // The grey background is applied after the binder has run, so it is the background
            // left on the card.
            layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
            // downloadButton is still initialised with the item's game, and then layoutBtn is
            // hidden on the next line.
            downloadButton.init(getDownloadActivity(MyRecommendListAdapter.this), item.getGame());
            layoutBtn.setVisibility(View.GONE);
            // <---------------- 显示推荐下的游戏信息 ----------------- //


            // 查看游戏详情
            RxView.clicks(layoutItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // throttleFirst lets through the first tap in each 500 ms window and
                            // drops the rest. Taps at 0, 200 and 600 ms therefore open the screen
                            // twice, at 0 and at 600. The icon view is passed along with the game.
                            GameDetailActivity.start(getGameDetailActivity(MyRecommendListAdapter.this),
                                    item.getGame(),
                                    ivGameIcon);
                        }
                    });

            // 查看推荐详情
            RxView.clicks(rlItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Uses the id, user and game of the item captured when this bind ran,
                            // not of whatever the row shows later.
                            RecommendDetailActivity.start(getRecommendDetailActivity(MyRecommendListAdapter.this),
                                    item.getId(),
                                    item.getUser(),
                                    item.getGame());
                        }
                    });

        }
    }

    /**
     * Every accessor below returns the same activity field of the given adapter. Holder uses a
     * different one at each call site, but all of them resolve to that one activity.
     */
    public static Activity getContentActivity(MyRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getErrorActivity(MyRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getGameIconActivity(MyRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getDownloadActivity(MyRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getGameDetailActivity(MyRecommendListAdapter obj) {
        return obj.activity;
    }

    public static Activity getRecommendDetailActivity(MyRecommendListAdapter obj) {
        return obj.activity;
    }

}
