/*
 * Lists the games published by the user whose id comes in the "id" argument. The view uses the
 * shared game-list adapter in type 4. The empty view is set up in onViewCreated before the adapter
 * exists. On your own profile it offers a publish button that opens GoToUpActivity; for anyone
 * else it shows plain "no data". Paging follows the same pattern as the other tabs: mPage starts
 * at 1 on refresh and goes up by one after each successful response.
 */
package com.a3733.gamebox.ui.up.tab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.ActivityNavigator;

import collection.ListUtils;

import manager.UserManager;

import com.a3733.cwbgamebox.adapter.UpGameListAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.GoToUpActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpPublishFragment extends BaseRecyclerFragment {

    public UpGameListAdapter mAdapter;

    /**
     * Profile owner's id; it chooses the empty view and is sent with each page request.
     */
    public String mId;

    public static UpPublishFragment newInstance(String id) {
        UpPublishFragment fragment = new UpPublishFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArguments() {
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // The empty view is installed before any data arrives, and it reads mId.
        showEmptyView();

        mAdapter = new UpGameListAdapter(mActivity);
        // Type 4 is passed to the shared game adapter; UpResFragment uses type 7 with the same
        // adapter.
        mAdapter.setType(4);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData();
    }

    public final void showEmptyView(){
        View emptyView;
        // The logged-in user looking at their own list gets the publish prompt instead of the
        // plain message.
        if(mId.equals(UserManager.getInstance().getUserId())){
            emptyView = View.inflate(mActivity, R.layout.layout_myself_up_publish_empty, null);

            View btnPublish = emptyView.findViewById(R.id.btnPublish);
            // throttleFirst lets through only the first tap in each 1000 ms window; for example,
            // taps at 0, 300 and 1200 ms open the screen twice, at 0 and at 1200.
            RxView.clicks(btnPublish)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActivityNavigator.startActivity(mActivity, GoToUpActivity.class);
                        }
                    });
        }else{
            emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
            // A color of 0 is fully transparent.
            emptyView.setBackgroundColor(0);
            TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_data);
        }

        mEmptyLayout.setEmptyView(emptyView);
    }

    public final void loadData() {
        ApiManager.getInstance().getUpPublishGames(getActivity(), mId, mPage, new ApiCallback<BeanGameList>() {

            @Override
            public void onOk(BeanGameList bean) {
                // A null response returns before mPage changes, so the same page is asked for
                // again next time.
                if (bean == null) return;

                List<BeanGame> beanGames = bean.getData().getGameList();
                mAdapter.addItems(beanGames, mPage == 1);
                // Reports whether the page held any games, using ListUtils for the emptiness
                // check.
                mRecyclerView.onOk(!ListUtils.isEmpty(beanGames), null);
                mPage++;
            }

            @Override
            public void onNg(int code, String msg) {
                mRecyclerView.onNg(code, msg);
            }
        });
    }

}
