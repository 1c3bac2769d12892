/*
 * Shows a side list of two fixed categories next to a paged game list, and loads games for
 * whichever category is selected. Tapping a category or pulling to refresh goes through refresh,
 * which resets page to 1 and calls loadCurrentClassify; that picks one of two API requests by the
 * category's id. A successful response is applied only if page and selectedClassify still match
 * the request. appendGameList then fills the adapter and advances page for the next load-more.
 * Video playback in the list is paused when the fragment is hidden and released when it is
 * destroyed.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import helper.RecyclerViewHelper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.adapter.ClassifyIndexAdapter;
import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import java.util.ArrayList;
import java.util.List;

public class ClassifyChildRecommendFragment extends BaseRecyclerFragment {

    @BindView(R.id.rv_index)
    RecyclerView rvIndex;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    /**
     * Holds the side-list entries; setupViews fills it with two fixed items.
     */
    public List<BeanClassifyIndex> classifyIndexes;

    public ClassifyGameListAdapter gameListAdapter;
    /**
     * Pause state returned by JCMediaManager.setVideoPause and handed back on the next visibility
     * change.
     */
    public boolean videoPaused;
    /**
     * Next page to request. refresh sets it to 1 and each accepted response adds one, and the
     * callbacks compare it with the page they asked for.
     */
    public int page;
    public BeanClassifyIndex selectedClassify;
    public ClassifyIndexAdapter indexAdapter;
    public boolean transStatusBar;

    /**
     * Stores the flag in the arguments bundle, where initArguments reads it back.
     */
    public static ClassifyChildRecommendFragment newInstance(boolean transStatusBar) {
        ClassifyChildRecommendFragment fragment = new ClassifyChildRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ClassifyChildRecommendFragment() {
        classifyIndexes = new ArrayList<>();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_classify_child_recommend;
    }

    @Override
    public void initArguments() {
        // Assumes the fragment was made through newInstance; with no arguments set, getArguments
        // returns null.
        Bundle bundle = getArguments();
        transStatusBar = bundle.getBoolean("trans_status_bar", false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // setupViews creates gameListAdapter and the first selection, which onDestroy,
        // appendGameList and loadCurrentClassify rely on.
        setupViews();
        initListener();
    }

    public final void initListener() {

    }

    @Override
    public void onDestroy() {
        // 释放该Fragment中所有视频
        gameListAdapter.releaseVideo();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Uses the page that appendGameList already advanced, so it requests the next page.
        loadCurrentClassify();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onShownChanged(boolean hidden, boolean isSupportHidden) {
        super.onShownChanged(hidden, isSupportHidden);
        videoPaused = JCMediaManager.instance().setVideoPause(hidden, videoPaused);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Setting page to 1 before loading makes the request ask for page 1 and lets its callback pass
     * the page check.
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        scrollToTop();
        page = 1;
        loadCurrentClassify();
    }

    public final void appendGameList(JBeanGameList jBeanGameList, int page) {
        List<BeanGame> games = jBeanGameList.getData().getList();
        for (BeanGame game : games) {
            game.setViewType(1112);
        }

        // The second argument is true only for page 1, so the first page is handled differently
        // from pages appended later.
        gameListAdapter.addItems(games, page == 1);
        // Advances the field, not the parameter: after page 1 is shown the field becomes 2, so the
        // next onLoadMore requests page 2.
        this.page++;

        // The first argument tells the recycler whether this page returned any games.
        recycler.onOk(games.size() > 0, jBeanGameList.getMsg());

        // Uses the requested page, so the empty image shows only when page 1 came back empty; an
        // empty later page hides it.
        ivNoData.setVisibility(page == 1 && games.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void setupViews() {
        indexAdapter = new ClassifyIndexAdapter(getActivity());
        indexAdapter.setOnItemClickListener(new ClassifyIndexAdapter.OnClassifyClickListener() {
            @Override
            public void onClassifyClick(BeanClassifyIndex classifyIndex) {
                indexAdapter.setUserSelectedClassify(classifyIndex);
                selectedClassify = classifyIndex;
                refresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIndex.setLayoutManager(layoutManager);
        rvIndex.setAdapter(indexAdapter);

        // The class id decides the request: "1" goes to requestClassifyGames, any other id to
        // requestDefaultGames.
        classifyIndexes.add(new BeanClassifyIndex("综合", "1"));
        classifyIndexes.add(new BeanClassifyIndex("加速", "2"));

        indexAdapter.addItems(classifyIndexes, true);

        // The list was just filled, so the first entry is always selected here; selectedClassify
        // is then non-null when loadCurrentClassify reads it.
        if (classifyIndexes != null && !classifyIndexes.isEmpty()) {
            BeanClassifyIndex selectedClassify = classifyIndexes.get(0);
            indexAdapter.setUserSelectedClassify(selectedClassify);
            this.selectedClassify = selectedClassify;
        }

        gameListAdapter = new ClassifyGameListAdapter(getActivity());
        recycler.setAdapter(gameListAdapter);
        RecyclerViewHelper.attach(tag, recycler);
    }

    public final void loadCurrentClassify() {
        // The constant is on the left, so a null class id takes the else branch instead of
        // throwing.
        if ("1".equals(selectedClassify.getClassId())) {
            requestClassifyGames(selectedClassify, page);
        } else {
            requestDefaultGames(selectedClassify, page);
        }
    }

    public final void requestClassifyGames(final BeanClassifyIndex classifyIndex, final int page) {
        ApiManager.getInstance().requestGameList(page, "", tag, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList t) {
                // Drops stale responses. If page 3 is loading when another category is tapped,
                // refresh sets page to 1 and replaces selectedClassify, so the page-3 reply fails
                // both checks and is ignored.
                if (page == ClassifyChildRecommendFragment.this.page && classifyIndex == selectedClassify) {
                    appendGameList(t, page);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (recycler != null) {
                    recycler.onNg(code, msg);
                }
            }
        });
    }

    public final void requestDefaultGames(final BeanClassifyIndex classifyIndex, final int page) {
        ApiManager.getInstance().requestFilteredGameList(page, "0", "0", tag, new ApiCallback<JBeanGameList>  () {
            @Override
            public void onOk(JBeanGameList t) {
                // Same staleness check as in requestClassifyGames; both tests must still hold.
                if (page == ClassifyChildRecommendFragment.this.page && classifyIndex == selectedClassify) {
                    appendGameList(t, page);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recycler.onNg(code, msg);
            }
        });
    }
}
