/*
 * Fills the detail tab of one game in two phases. initView first draws what the game object
 * already holds: images, video, text blocks, vip prices and game information. It then starts three
 * independent requests, for the rebate title, the hot comments and the recommended games. Each
 * reply checks mDestroyed and reveals its own section only when there is content, so a failed or
 * empty request leaves that section hidden. The welfare and rebate blocks share one container,
 * whose visibility updateFuliFanliLayout recomputes after either block changes.
 */
package com.a3733.gamebox.ui.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.AppSettings;

import image.ImageLoader;
import util.ActivityNavigator;
import util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.photoviewer.ImageItem;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommentIndentAdapter;
import com.a3733.gamebox.adapter.CwbGameReCommendAdapter;
import com.a3733.gamebox.adapter.CwbGameScreenshotsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.CommonDetailRecdData;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.ExpandableLayout2;
import com.a3733.gamebox.widget.GameDetailWelfareView;
import com.a3733.gamebox.widget.GameInformationLayoutNew;
import com.a3733.gamebox.widget.GameVideoLayout;
import com.a3733.gamebox.widget.VipPriceLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The detail tab of a game: screenshots, video, introduction, welfare and rebate, vip prices, game
 * information, hot comments and recommended games, all for the game handed in by newInstance.
 */
public class GameDetailFragment extends BaseFragment {

    @BindView(R.id.ll_fuli_fanli_Layout)
    LinearLayout ll_fuli_fanli_Layout;
    @BindView(R.id.layout1)
    MyNestedScrollView scrollView;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.elJieshao)
    ExpandableLayout2 elJieshao;
    @BindView(R.id.elFuli)
    GameDetailWelfareView elFuli;
    @BindView(R.id.elSubscribe)
    ExpandableLayout elSubscribe;
    @BindView(R.id.elFanli)
    ExpandableLayout elFanli;
    @BindView(R.id.llModGameStatementLayout)
    LinearLayout llModGameStatementLayout;
    @BindView(R.id.tvModGameStatement)
    TextView tvModGameStatement;
    @BindView(R.id.gameInfoView)
    GameInformationLayoutNew gameInfoView;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.vipPriceLayout)
    VipPriceLayout vipPriceLayout;
    @BindView(R.id.gameVideoLayout)
    GameVideoLayout gameVideoLayout;
    @BindView(R.id.rlComments)
    RelativeLayout rlComments;
    @BindView(R.id.gameCommentsRecycler)
    HMRecyclerView gameCommentsRecycler;
    @BindView(R.id.tvCommentsMore)
    TextView tvCommentsMore;
    @BindView(R.id.tvGameRecommend)
    TextView tvGameRecommend;

    /**
     * Set by readArguments. When it is null, initView stops after the base setup, and none of the
     * fill or load methods run; all of them assume the game is non-null.
     */
    public BeanGame game;
    /**
     * Kept as a field so the item click listener can read the current items when it opens the
     * viewer.
     */
    public CwbGameScreenshotsAdapter imagesAdapter;
    public CommentIndentAdapter commentAdapter;

    public static GameDetailFragment newInstance(BeanGame game) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            game = (BeanGame) args.getSerializable("game");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        if (game == null) {
            return;
        }
        showImages();
        showVideo();
        showTexts();
        vipPriceLayout.init(game.getVipContent(), game.getVipPrice());
        gameInfoView.initData(game);
        tvCommentsMore.setOnClickListener(v -> GameHotCommentsActivity.start(mActivity, game.getId()));
        // The three loads run in parallel and may finish in any order; each one touches only its
        // own section.
        loadFanli();
        loadComments();
        loadRecommend();
    }

    @OnClick(R.id.btnFeedback)
    public void onClick(View view) {
        // The id check filters out any other click, and a null game sends nothing.
        if (view.getId() != R.id.btnFeedback || game == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("title", game.getTitle());
        params.put("game_id", game.getId());
        params.put("class_id", game.getClassid());
        WebViewActivity.startForFeedback(mActivity, AppSettings.getInstance().getFeedbackUrl(), params);
    }

    public void showImages() {
        imagesAdapter = new CwbGameScreenshotsAdapter(mActivity, false);
        // The viewer receives a copy of the adapter's items plus the tapped position.
        imagesAdapter.setOnItemClickedListener((v, position) ->
                ImageViewerActivity.start(mActivity, v, new ArrayList<ImageItem>(imagesAdapter.getItems()), position));
        rvImages.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // With nested scrolling off, the horizontal strip does not take part in the outer scroll
        // view's nested scrolling.
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setAdapter(imagesAdapter);
        imagesAdapter.setData(game);
        // setData builds the items from the game. With no screenshots the strip is hidden rather
        // than left as an empty gap.
        rvImages.setVisibility(imagesAdapter.getItems().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showVideo() {
        // Clearing first means a repeated call never stacks two covers.
        gameVideoLayout.removeAllViews();
        if (isTextEmpty(game.getVideo())) {
            gameVideoLayout.setVisibility(View.GONE);
            return;
        }
        gameVideoLayout.setVisibility(View.VISIBLE);
        ImageView cover = new ImageView(mActivity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is 190dp high, converted to pixels for the current screen density.
        cover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(190.0f)));
        ImageLoader.load(mActivity, game.getVideoThumb(), cover, 8.0f, R.drawable.shape_place_holder);
        cover.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(game.getVideo()), "video/*");
            ActivityNavigator.startIntent(mActivity, intent);
        });
        gameVideoLayout.addView(cover);
    }

    public void showTexts() {
        showText(elJieshao, game.getNewstext());
        if (isTextEmpty(game.getFuFeatures())) {
            elFuli.setVisibility(View.GONE);
        } else {
            elFuli.setVisibility(View.VISIBLE);
            elFuli.setText(Html.fromHtml(game.getFuFeatures()));
        }
        // The block needs both a positive subscribe count and an online time. For example, 0
        // subscribers hides it even when a time is set.
        if (game.getSubscribeNum() > 0 && !isTextEmpty(game.getOnlineTime())) {
            elSubscribe.setVisibility(View.VISIBLE);
            elSubscribe.setText(game.getOnlineTime());
        } else {
            elSubscribe.setVisibility(View.GONE);
        }
        // The rebate block starts hidden and only loadFanli's reply reveals it, so the container
        // check here reflects the welfare block alone.
        elFanli.setVisibility(View.GONE);
        updateFuliFanliLayout();

        JBeanGameDetail.ExtraInfo extraInfo = game.getExtraInfo();
        // When there is no extra info, the disclaimer counts as empty: the statement row is hidden
        // and its text cleared.
        String statement = extraInfo == null ? null : extraInfo.getDisclaimers();
        llModGameStatementLayout.setVisibility(isTextEmpty(statement) ? View.GONE : View.VISIBLE);
        tvModGameStatement.setText(isTextEmpty(statement) ? "" : Html.fromHtml(statement));
    }

    /**
     * Empty HTML hides the layout; anything else is parsed with Html.fromHtml and shown.
     */
    public void showText(ExpandableLayout2 layout, String html) {
        if (isTextEmpty(html)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            layout.setText(Html.fromHtml(html));
        }
    }

    /**
     * The container is visible when at least one child is; for example, welfare hidden and rebate
     * shown still shows it. Call this after every visibility change of either child.
     */
    public void updateFuliFanliLayout() {
        boolean shown = elFuli.getVisibility() == View.VISIBLE || elFanli.getVisibility() == View.VISIBLE;
        ll_fuli_fanli_Layout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The rebate block shows the game's current rebate activity, the first one of its rebate news.
     */
    public void loadFanli() {
        ApiManager.getInstance().getGameNewsList(mActivity, game.getId(), 1, 1, "1", 1, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onOk(JBeanNewsList bean) {
                if (mDestroyed || bean.getData() == null) {
                    return;
                }
                List<BeanNews> list = bean.getData().getList();
                // An empty list or a blank first title leaves the rebate block hidden, and onNg
                // ignores failures in the same way.
                if (isEmptyList(list) || isTextEmpty(list.get(0).getTitle())) {
                    return;
                }
                elFanli.setVisibility(View.VISIBLE);
                elFanli.setText(Html.fromHtml(list.get(0).getTitle()));
                // showTexts may have hidden the container when welfare was empty, so it is
                // recomputed now that rebate is visible.
                updateFuliFanliLayout();
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Up to three hot comments; the "more" link opens all of them.
     */
    public void loadComments() {
        // The section stays hidden until at least one comment arrives.
        rlComments.setVisibility(View.GONE);
        commentAdapter = new CommentIndentAdapter(mActivity, game.getId(), null, game);
        commentAdapter.setShowCommentsType(false);
        // The adapter is attached before the request, so the reply only has to add items to it.
        commentAdapter.setEnableFooter(false);
        gameCommentsRecycler.setNestedScrollingEnabled(false);
        gameCommentsRecycler.setAdapter(commentAdapter);
        ApiManager.getInstance().getHotCommentList(game.getId(), 1, 3, mActivity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList bean) {
                JBeanCommentList.DataBean data = bean.getData();
                // mDestroyed stops the reply from filling views after the fragment is gone, and a
                // null or empty comment list keeps the section hidden.
                if (mDestroyed || data == null || isEmptyList(data.getComments())) {
                    return;
                }
                commentAdapter.addItems(data, 1);
                rlComments.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public void loadRecommend() {
        // The title and the list stay hidden until a reply with games reaches showGames through
        // onRecommendLoaded.
        tvGameRecommend.setVisibility(View.GONE);
        rvRecommend.setVisibility(View.GONE);
        ApiManager.getInstance().requestDetailRecommend(game.getId(), mActivity, new ApiCallback<CommonDetailRecdData>() {
            @Override
            public void onOk(CommonDetailRecdData bean) {
                if (mDestroyed || bean.getData() == null) {
                    return;
                }
                onRecommendLoaded(bean.getData());
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Only the recommend-game part of the reply is used; when that part is null, the section stays
     * hidden.
     */
    public void onRecommendLoaded(CommonDetailRecdData.DataBean data) {
        CommonDetailRecdData.DataBean.RecommendGameBean recommend = data.getRecommendGame();
        if (recommend != null) {
            showGames(tvGameRecommend, recommend.getTitle(), rvRecommend, recommend.getList());
        }
    }

    public void showGames(TextView tvTitle, String title, RecyclerView rv, List<BeanGame> games) {
        // An empty or null list returns before anything is shown, so the hidden state set by
        // loadRecommend stays.
        if (isEmptyList(games)) {
            return;
        }
        // A blank title keeps whatever text the title view already has, and the section is still
        // shown.
        if (!isTextEmpty(title)) {
            tvTitle.setText(title);
        }
        tvTitle.setVisibility(View.VISIBLE);
        rv.setVisibility(View.VISIBLE);
        // Each call builds a new adapter and a new horizontal layout manager for the list.
        CwbGameReCommendAdapter adapter = new CwbGameReCommendAdapter(mActivity);
        adapter.setEnableFooter(false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.addItems(games, true);
    }
}
