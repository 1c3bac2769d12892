/*
 * Takes a BeanGame from the fragment arguments and fills the views from it. These are a horizontal
 * screenshots strip and three HTML text blocks, each hidden when its text is empty. It then asks
 * the server for the UP owner's other games and shows that section only when a non-empty list
 * comes back. The like and unlike buttons send one vote through upGameEvaluate, and the evaluating
 * flag blocks a second request while one is pending. The feedback button opens a web page with the
 * game's title, id and class id. Server callbacks check mDestroyed before touching the views.
 */
package com.a3733.gamebox.ui.up.tab;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.AppSettings;

import util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CwbGameReCommendAdapter;
import com.a3733.gamebox.adapter.GameScreenshotsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.CommonDetailRecdData;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The detail tab of an UP owner's game: screenshots, what the UP owner says about it, a note, the
 * like / unlike vote and the UP owner's other games.
 */
public class UpDetailFragment extends BaseFragment {

    /**
     * Vote types sent to upGameEvaluate; the same value also picks which button is marked selected
     * after success.
     */
    public static final int EVALUATE_LIKE = 1;
    public static final int EVALUATE_UNLIKE = 2;

    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.expressAdContainer)
    FrameLayout mExpressContainer;
    @BindView(R.id.tvUpSay)
    TextView tvUpSay;
    @BindView(R.id.tvUpSay2)
    TextView tvUpSay2;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.btnLike)
    Button btnLike;
    @BindView(R.id.btnUnlike)
    Button btnUnlike;
    @BindView(R.id.tvGameRecommend)
    TextView tvGameRecommend;

    public BeanGame game;
    /**
     * True while a vote request is pending; both server callbacks set it back to false.
     */
    public boolean evaluating;

    public static UpDetailFragment newInstance(BeanGame game) {
        UpDetailFragment fragment = new UpDetailFragment();
        Bundle args = new Bundle();
        // Stored under "game" so that readArguments can restore it from the same key.
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_detail;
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
        // These start hidden. Nothing shown here makes the ad container visible, and the two
        // recommend views appear only after loadRecommend gets games.
        mExpressContainer.setVisibility(View.GONE);
        tvGameRecommend.setVisibility(View.GONE);
        rvRecommend.setVisibility(View.GONE);
        // Without a game the views stay empty and no recommend request is made, since
        // loadRecommend needs the game id.
        if (game == null) {
            return;
        }
        GameScreenshotsAdapter imagesAdapter = new GameScreenshotsAdapter(mActivity);
        imagesAdapter.setEnableFooter(false);
        rvImages.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Turned off so this horizontal list does not pass its scrolling on as nested scroll to
        // the enclosing scroll view.
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setAdapter(imagesAdapter);
        imagesAdapter.setData(game);

        showHtml(tvUpSay, game.getNewstext());
        showHtml(tvUpSay2, game.getFeatures());
        JBeanGameDetail.ExtraInfo extraInfo = game.getExtraInfo();
        // The game may carry no extra info; null is then handed to showHtml's empty-text check,
        // like missing text.
        showHtml(tvNote, extraInfo == null ? null : extraInfo.getDisclaimers());
        loadRecommend();
    }

    /**
     * Sets visibility both ways rather than only hiding, so a view hidden by earlier empty text
     * shows again when given text.
     */
    public void showHtml(TextView tv, String html) {
        if (isTextEmpty(html)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml(html));
        }
    }

    @OnClick({R.id.btnLike, R.id.btnUnlike, R.id.btnFeedback})
    public void onClick(View view) {
        // Clicks are ignored without a game, since every branch below reads its fields.
        if (game == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnLike) {
            evaluate(EVALUATE_LIKE);
        } else if (id == R.id.btnUnlike) {
            evaluate(EVALUATE_UNLIKE);
        } else if (id == R.id.btnFeedback) {
            Map<String, String> params = new HashMap<>();
            params.put("title", game.getTitle());
            params.put("game_id", game.getId());
            params.put("class_id", game.getClassid());
            // The title, game id and class id go to the feedback page together with the feedback
            // URL from AppSettings.
            WebViewActivity.startForFeedback(mActivity, AppSettings.getInstance().getFeedbackUrl(), params);
        }
    }

    /**
     * One vote per screen: both buttons are turned off once the server has taken it.
     */
    public void evaluate(int type) {
        // A tap while a vote is pending is dropped, so at most one request runs at a time.
        if (evaluating) {
            return;
        }
        evaluating = true;
        ApiManager.getInstance().upGameEvaluate(mActivity, game.getId(), type, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                // The flag is cleared before the destroyed check, so it never stays true even if
                // the screen is gone.
                evaluating = false;
                if (mDestroyed) {
                    return;
                }
                (type == EVALUATE_LIKE ? btnLike : btnUnlike).setSelected(true);
                // After a vote the server accepts, both buttons stay disabled for this view, so no
                // second vote can be sent from it.
                btnLike.setEnabled(false);
                btnUnlike.setEnabled(false);
                ToastUtils.show(mActivity, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed vote only clears the flag: the buttons stay enabled for another try,
                // and no message is shown here.
                evaluating = false;
            }
        });
    }

    /**
     * The UP owner's other games.
     */
    public void loadRecommend() {
        ApiManager.getInstance().requestDetailRecommend(game.getId(), mActivity, new ApiCallback<CommonDetailRecdData>() {
            @Override
            public void onOk(CommonDetailRecdData bean) {
                // The reply may lack data or the UP owner's section; in each case the section
                // simply stays hidden.
                if (mDestroyed || bean.getData() == null || bean.getData().getUpOwnerGame() == null) {
                    return;
                }
                CommonDetailRecdData.DataBean.UpOwnerGameBean upOwnerGame = bean.getData().getUpOwnerGame();
                List<BeanGame> games = upOwnerGame.getList();
                if (isEmptyList(games)) {
                    return;
                }
                // The server's title replaces the layout's heading text only when it is non-empty.
                if (!isTextEmpty(upOwnerGame.getTitle())) {
                    tvGameRecommend.setText(upOwnerGame.getTitle());
                }
                tvGameRecommend.setVisibility(View.VISIBLE);
                rvRecommend.setVisibility(View.VISIBLE);
                CwbGameReCommendAdapter adapter = new CwbGameReCommendAdapter(mActivity, R.layout.item_up_game_detail_other_share);
                adapter.setEnableFooter(false);
                rvRecommend.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                rvRecommend.setNestedScrollingEnabled(false);
                rvRecommend.setAdapter(adapter);
                // Given true, the list is filled as a first page from the returned games.
                adapter.addItems(games, true);
            }

            // On failure the recommend section stays hidden.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
