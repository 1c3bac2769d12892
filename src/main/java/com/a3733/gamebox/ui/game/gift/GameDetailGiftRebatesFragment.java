/*
 * Shows one game's rebate activities in a vertical list. newInstance puts the game in the argument
 * bundle, readArguments reads it back, and initView builds the adapter and wires the three
 * buttons. onRefresh fetches the activities in a single request, and groupByTimeType turns them
 * into section items before they reach the adapter. As a result, the adapter receives group
 * headers whose children are the activities. The same game object is passed on to the
 * apply-for-rebate screen and to the previous-activities screen.
 */
package com.a3733.gamebox.ui.game.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.ClickUtils;

import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailNewsFanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftRebatesBinding;
import com.a3733.gamebox.ui.fanli.FanliGuideActivity;
import com.a3733.gamebox.ui.fanli.SubmitRebateActivity;
import com.a3733.gamebox.ui.game.PreviousRebateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's running rebate activities, grouped as the previous-activities page groups the ended
 * ones; above them apply for a rebate and the rebate guide, below the link to the ended ones.
 */
public class GameDetailGiftRebatesFragment extends BaseVBRecyclerFragment<FragmentGameDetailGiftRebatesBinding> {

    /**
     * Read from the arguments under the key "game"; while it is null, onRefresh returns without a
     * request.
     */
    public BeanGame game;
    public GameDetailNewsFanliAdapter adapter;

    public static GameDetailGiftRebatesFragment newInstance(BeanGame game) {
        GameDetailGiftRebatesFragment fragment = new GameDetailGiftRebatesFragment();
        Bundle args = new Bundle();
        // The key must match the one readArguments reads back.
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            game = (BeanGame) args.getSerializable("game");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_gift_rebates;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // The adapter takes the game field as it stands at this moment; reassigning the field
        // later does not reach the adapter.
        adapter = new GameDetailNewsFanliAdapter(mActivity, game);
        // The list is not paged, so the load-more footer is switched off.
        adapter.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        ClickUtils.bindClick(binding.rebates, o -> SubmitRebateActivity.start(mActivity, game));
        ClickUtils.bindClick(binding.strategy, o -> FanliGuideActivity.start(mActivity));
        ClickUtils.bindClick(binding.tvHistory, o -> {
            Intent intent = new Intent(mActivity, PreviousRebateActivity.class);
            // The game goes under the extra key "extra_game", not the "game" key used for this
            // fragment's own arguments.
            intent.putExtra("extra_game", game);
            startActivity(intent);
        });
    }

    @Override
    public void onRefresh() {
        // Without a game there is no id to ask for, so the refresh stops and the list is left as
        // it is.
        if (game == null) return;
        ApiManager.getInstance().getGameNewsList(mActivity, game.getId(), 0, 1, "40", 1, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onOk(JBeanNewsList response) {
                // A missing data block and a missing list both end as an empty list, so
                // groupByTimeType never receives null.
                List<BeanNews> news = response.getData() == null ? null : response.getData().getList();
                // The second argument is true on every refresh, as ClassifyChildFragment passes
                // for its first page, so each result replaces the list instead of being appended.
                adapter.addItems(groupByTimeType(news == null ? new ArrayList<>() : news), true);
                // The false here matches the empty onLoadMore: nothing further is loaded after
                // this reply.
                recyclerView.onOk(false, getString(R.string.no_rebate_activities));
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * The running activities come in one request, with no paging.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Currency rebates first, then time-limited, then long-term activities; each group a section.
     */
    public List<BeanNews> groupByTimeType(List<BeanNews> newsList) {
        // Each item goes to at most one bucket by its time type, and an item matching none of the
        // three PreviousRebateActivity constants is dropped. Example: types long-term, currency,
        // long-term give a currency group of one item followed by a long-term group of two, and no
        // limited group.
        List<BeanNews> longTermList = new ArrayList<>();
        List<BeanNews> limitedList = new ArrayList<>();
        List<BeanNews> currencyList = new ArrayList<>();
        for (BeanNews news : newsList) {
            if (news.getTimeType() == PreviousRebateActivity.TYPE_LONG_TERM) {
                longTermList.add(news);
            } else if (news.getTimeType() == PreviousRebateActivity.TYPE_LIMITED) {
                limitedList.add(news);
            } else if (news.getTimeType() == PreviousRebateActivity.TYPE_CURRENCY) {
                currencyList.add(news);
            }
        }
        // The result holds only header items with the activities inside them, so its size is the
        // number of non-empty groups, from zero to three.
        List<BeanNews> groups = new ArrayList<>();
        addGroup(groups, R.string.currency_rebate, currencyList);
        addGroup(groups, R.string.time_limited_activities, limitedList);
        addGroup(groups, R.string.long_term_activities, longTermList);
        return groups;
    }

    private void addGroup(List<BeanNews> groups, int titleRes, List<BeanNews> list) {
        // An empty bucket adds no header, so a game with only long-term activities shows a single
        // section.
        if (list.isEmpty()) return;
        BeanNews group = new BeanNews();
        // The header is a new BeanNews carrying only the section title and its child list.
        group.setTitle(getString(titleRes));
        group.setBeanNewsList(list);
        groups.add(group);
    }
}
