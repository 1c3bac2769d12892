/*
 * Shows the exchange page for one game: a header with the game's icon, title, score, gift pack
 * count and total worth, and a list of exchangeable cards loaded from the server. start refuses a
 * null game and passes the game as an intent extra, which handleIntent reads back into the game
 * field. onCreate builds the header and adapter and subscribes the header click. Each onResume
 * calls onRefresh, which reloads the rule text and card list and reports the outcome to
 * recyclerView. onLoadMore does nothing, so the list is never paged.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.ToastUtils;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameTransFormExChangeAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 兑换页
 */
public class GameTransFormExChangeActivity extends BaseRecyclerActivity {
    /**
     * Intent extra key shared by start and handleIntent; handleIntent reads it with
     * getSerializableExtra, so both sides must use this key.
     */
    public static final String BEAN_GAME = "bean_game";

    public static void start(Context context, BeanGame game) {
        // A null game shows a missing-parameter toast and opens no screen.
        if (game == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, GameTransFormExChangeActivity.class);
        intent.putExtra(BEAN_GAME, game);
        ActivityNavigator.startActivity(context, intent);
    }

    @BindView(R.id.llGameLayout)
    LinearLayout llGameLayout;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvTransFormRule)
    TextView tvTransFormRule;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    /**
     * Created in initView; loadTransFormDetail writes into it, so a load must not run before
     * initView.
     */
    public GameTransFormExChangeAdapter adapter;

    /**
     * Stays null when the intent has no extra; then initView leaves the header unfilled and
     * loadTransFormDetail sends no request.
     */
    public BeanGame game;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_exchange;
    }

    @Override
    public void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra(BEAN_GAME);
        }
    }

    public final void initListener() {
        // throttleFirst lets the first click through and drops others for the next 1000 ms, so
        // taps at 0, 300 and 1200 ms open the detail at 0 and 1200.
        RxView.clicks(llGameLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (game != null) {
                    GameDetailActivity.start(activity, game, ivGameIcon, null, null);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.exchange_benefits));
        applyToolbarStyle();
    }

    public final void initView() {
        header.attachTo(recyclerView);

        adapter = new GameTransFormExChangeAdapter(this);
        recyclerView.setAdapter(adapter);

        if (game != null) {
            String gameIcon = game.getTitlepic();
            ImageLoader.loadRound(activity, gameIcon, ivGameIcon, 12.0F, R.drawable.shape_place_holder);

            // 设置游戏信息
            GameItemBinder.bindGameInfo(activity, game, null, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo,
                    null, null, null);
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, game);

            tvScore.setText(String.valueOf(game.getScore10()));

            // 下载按钮
            downloadButton.init(activity, game);

            // 设置礼包信息
            int cardCount = game.getCardCount();
            String sumWorth = game.getSumWorth();
            String gifItem = activity.getString(R.string.gift_pack_in_total);
            // The gift_pack_in_total string is used as a format with cardCount as its one
            // argument, then parsed as HTML so markup in the resource shows styled; for example a
            // count of 5 is put into the text before parsing.
            tvTotal.setText(Html.fromHtml(String.format(gifItem, cardCount)));
            tvMoney.setText(String.valueOf(sumWorth));  // 设置总价值
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initListener and before onResume, so the adapter already exists
        // when onResume makes the first load.
        initView();
        initListener();
    }

    @Override
    public void onRefresh() {
        // 只能刷新
        loadTransFormDetail();
    }

    /**
     * Left empty on purpose of the single-request design: the detail call returns the whole card
     * list at once.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the cards when the user comes back from another
        // screen.
        onRefresh();
    }

    public final void loadTransFormDetail() {
        String gameId = null;
        if (game != null) {
            gameId = game.getId();
        }

        // When isParamEmpty reports gameId as missing, no request is made and the list is not told
        // of any result.
        if (isParamEmpty(gameId)) {
            return;
        }

        ApiManager.getInstance().getTransFormDetail(activity,
                gameId, new ApiCallback<JBeanTransFormDetail>() {
                    @Override
                    public void onOk(JBeanTransFormDetail result) {
                        JBeanTransFormDetail.DataBean data = result.getData();
                        // A null data block returns without touching the rule text or the list and
                        // without notifying recyclerView.
                        if (data == null) {
                            return;
                        }

                        String transFormRule = data.getText1();
                        List<BeanCard> beanCards = data.getCardList();

                        tvTransFormRule.setText(transFormRule);

                        // The card list replaces the adapter's items wholesale, and the game is
                        // passed to the adapter with them.
                        adapter.setItems(beanCards);
                        adapter.setBeanGame(game);
                        // Reports success to the list together with the server's message.
                        recyclerView.onOk(false, result.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // On failure the error code and message are handed to the list to display.
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
