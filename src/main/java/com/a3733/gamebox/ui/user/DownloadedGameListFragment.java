/*
 * Builds the game list locally from the download manager's tasks, without a network request. Each
 * task is converted to a BeanGame, null results are skipped, and the rest are filtered by class id
 * unless it is ALL_CLASS. The whole list is built on each refresh and reported as the last page,
 * so loading more only ends the load.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.cwbgamebox.adapter.UpGameSearchListAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏--在玩: the games of the local download records, all of them for class id "-1", else
 * those of that class.
 */
public class DownloadedGameListFragment extends BaseRecyclerFragment {

    /**
     * Sentinel class id that turns the class filter off.
     */
    public static final String ALL_CLASS = "-1";

    public UpGameSearchListAdapter adapter;
    /**
     * Starts as ALL_CLASS, so a fragment created without arguments lists every downloaded game.
     */
    public String classId = ALL_CLASS;

    public static DownloadedGameListFragment newInstance(String classId) {
        DownloadedGameListFragment fragment = new DownloadedGameListFragment();
        Bundle args = new Bundle();
        args.putString("class_id", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString with a default also returns it for a null value, so
            // newInstance(null) lists all classes and classId is never null.
            classId = args.getString("class_id", ALL_CLASS);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new UpGameSearchListAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        List<BeanGame> games = new ArrayList<>();
        for (DownloadInfo info : DownloadManager.getInstance().getAllTasks()) {
            BeanGame game = DownloadManager.toBeanGame(info);
            // With classId "5", only games whose class id is "5" are kept; tasks that do not
            // convert to a game are dropped.
            if (game != null && (ALL_CLASS.equals(classId) || classId.equals(game.getClassid()))) {
                games.add(game);
            }
        }
        // True replaces the adapter's items with the rebuilt list.
        adapter.addItems(games, true);
        // False reports no further pages, since the whole list was just built.
        mRecyclerView.onOk(false, null);
    }

    @Override
    public void onLoadMore() {
        // Nothing to fetch: the load is ended right away with no more pages.
        mRecyclerView.onOk(false, null);
    }
}
