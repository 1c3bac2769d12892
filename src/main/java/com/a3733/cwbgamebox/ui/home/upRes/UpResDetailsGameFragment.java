/*
 * Lists games for one game id, page by page, through UpGameListAdapter. newInstance puts the id in
 * the arguments and readArguments reads it. onRefresh restarts at page 1 and onLoadMore continues.
 * loadGames posts to upGameList with the id and the current mPage, moving mPage on only after a
 * successful reply.
 */
package com.a3733.cwbgamebox.ui.home.upRes;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.cwbgamebox.adapter.UpGameListAdapter;
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding;

import java.util.List;

public class UpResDetailsGameFragment extends BaseVBRecyclerFragment<FragmentUpRecyclerBinding> {

    public static final Companion Companion = new Companion();

    public String gameId;
    public UpGameListAdapter adapter;

    public static UpResDetailsGameFragment newInstance(String gameId) {
        UpResDetailsGameFragment fragment = new UpResDetailsGameFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            gameId = args.getString("game_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_recycler;
    }

    @Override
    public HMBaseAdapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // The adapter exists before super.initView runs, so getAdapter returns it rather than null
        // if called during the base setup.
        adapter = new UpGameListAdapter(getActivity());
        super.initView(view, container, savedInstanceState);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    private void loadGames() {
        // The trailing arguments are key and value pairs, so this sends gameId and page, with page
        // read when the request starts.
        ApiManager.getInstance().post(ApiEndpoints2.upGameList, getActivity(), new ApiCallback<BeanGameList>() {
            @Override
            public void onOk(BeanGameList bean) {
                // No body or no data gives a null list, which is reported as no more pages.
                List<BeanGame> list = bean == null || bean.getData() == null ? null : bean.getData().getList();
                // mPage is read when the reply arrives, so the page-1 reply is flagged as the
                // first page before mPage steps to 2.
                adapter.addItems(list, mPage == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                mPage++;
            }

            @Override
            public void onNg(int code, String msg) {
                // mPage stays put on failure, so the next load asks for the same page.
                recyclerView.onNg(code, msg);
            }
        }, "gameId", gameId, "page", mPage);
    }

    public static final class Companion {

        public UpResDetailsGameFragment newInstance(String gameId) {
            return UpResDetailsGameFragment.newInstance(gameId);
        }
    }
}
