/*
 * Builds a home-page block of player recommendations: a header with a title and an optional
 * subtitle, up to five recommendation cards in llPlayerRecommend, and a "more" entry that opens
 * the full recommendation list. Every constructor inflates and binds the layout, and initData then
 * fills or hides the block from a BeanCommon, calling createRecommendItem for each card. Each card
 * joins a user header, the comment text and a game block, and it has two tap targets: the game
 * block opens the game's detail screen, and the rest of the card opens the recommendation detail.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.DensityUtil;

import binder.CommentBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePagePlayerRecommendLayout extends LinearLayout {
    public HomePagePlayerRecommendLayout(Context context) {
        super(context);
        init();
    }

    public HomePagePlayerRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePagePlayerRecommendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.llPlayerRecommend)
    LinearLayout llPlayerRecommend;
    @BindView(R.id.llMore)
    View llMore;

    public View rootView;

    public final void init() {
        // Attaches the layout to this view; the bind must follow because it searches the inflated
        // views.
        rootView = View.inflate(getContext(), R.layout.item_game_list_player_recommend, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Hides the block when the activity is missing or finishing, when the bean is null, or when it
     * has no recommendations; otherwise it rebuilds the cards on each call.
     */
    public void initData(Activity activity, BeanCommon jBeanCommon) {
        if (activity == null || activity.isFinishing() || jBeanCommon == null) {
            setVisibility(GONE);
            return;
        }

        List<JBeanPlayerRecommendList.DataBean.DataList> list = jBeanCommon.getPlayer_spread_list();
        if (list == null || list.isEmpty()){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        tvTitle.setText(jBeanCommon.getHeaderTitle());
        if (!TextUtils.isEmpty(jBeanCommon.getSubTitle())) {
            tvSubTitle.setVisibility(VISIBLE);
            tvSubTitle.setText(jBeanCommon.getSubTitle());
        } else {
            tvSubTitle.setVisibility(GONE);
        }

        int size = list.size();
        // Clearing first makes a repeated call replace the cards instead of appending to them.
        llPlayerRecommend.removeAllViews();
        for (int i=0; i<size; i++) {
            JBeanPlayerRecommendList.DataBean.DataList info = list.get(i);
            if (info == null) continue;
            // The limit checks the index, not the number of cards added, and null entries are
            // skipped first, so nulls among the first five leave fewer cards: with seven entries
            // and a null at index 2, indices 0, 1, 3 and 4 give four cards.
            if (i >= 5) break;
            View recommendView = createRecommendItem(activity, info);
            llPlayerRecommend.addView(recommendView);
        }

        // Opens the full recommendation list; the first tap passes and any more within one second
        // are dropped.
        RxView.clicks(llMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PlayerRecommendActivity.start(activity);
                    }
                });
    }

    /**
     * Inflates one card with the activity as context, then fills it through CommentBinder,
     * GameItemBinder and GameTitleBinder, sizes it and wires both taps.
     */
    public final View createRecommendItem(Activity activity, JBeanPlayerRecommendList.DataBean.DataList data) {
        View view = View.inflate(activity, R.layout.item_player_recommend, null);

        ImageView ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
        View ivSvip = view.findViewById(R.id.ivSvip);
        ExpIcon expIcon = view.findViewById(R.id.expIcon);
        RichIcon richIcon = view.findViewById(R.id.richIcon);
        TextView tvUserNickname = view.findViewById(R.id.tvUserNickname);
        EmojiTextView tvContent = view.findViewById(R.id.tvContent);
        FrameLayout layoutItem = view.findViewById(R.id.layoutItem);
        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        ImageView iv_tuijian = view.findViewById(R.id.ivTuijian);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
        LinearLayout layoutTag = view.findViewById(R.id.layoutTag);
        TextView tvOtherInfo = view.findViewById(R.id.tvOtherInfo);
        TextView tvBriefContent = view.findViewById(R.id.tvBriefContent);
        LinearLayout layoutBtn = view.findViewById(R.id.layoutBtn);
        DownloadButton downloadButton = view.findViewById(R.id.downloadButton);

        CommentBinder.bindUser(activity, data, ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);
        tvContent.setText(CommentBinder.formatContent(activity, data.getContent()));
        // Keeps the text area at least 106dp tall even for a short comment.
        tvContent.setMinHeight(DensityUtil.dp2px(106.0F));
        layoutItem.setVisibility(View.VISIBLE);
        GameItemBinder.bindGame(activity, data.getGame(), ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, iv_tuijian, null, true, 1);
        GameTitleBinder.bindTitle(tvTitle, tvSubTitle, data.getGame());

        layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);

        // The download button is set up with the game, but its container layoutBtn is then hidden,
        // so no button shows on the card.
        downloadButton.init(activity, data.getGame());
        layoutBtn.setVisibility(View.GONE);

        // A tap on the game block goes to this listener, not the card's, and opens the game detail
        // screen with ivGameIcon passed along; it throttles at 500ms against the card's 1000ms.
        RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, data.getGame(), ivGameIcon);
                    }
                });

        // Card width is the screen width less 85dp: on a 1080px screen where 85dp comes to 255px,
        // each card is 825px wide, with 8dp side margins and 10dp top and bottom margins outside
        // it.
        int width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(85.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dp2px(8.0F);
        layoutParams.rightMargin = DensityUtil.dp2px(8.0F);
        layoutParams.topMargin = DensityUtil.dp2px(10.0F);
        layoutParams.bottomMargin = DensityUtil.dp2px(10.0F);
        view.setLayoutParams(layoutParams);

        // Taps outside the game block reach this listener and open the recommendation detail by
        // its id, user and game.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RecommendDetailActivity.start(activity, data.getId(), data.getUser(), data.getGame());
                    }
                });

        return view;
    }
}
