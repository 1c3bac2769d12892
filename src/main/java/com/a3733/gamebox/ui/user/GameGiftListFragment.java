/*
 * Loads the user's gift cards of one list type from getMyCardList page by page into a
 * MyGiftAdapter. The base class's mPage is reset to 1 on refresh and raised after each successful
 * page. Page one replaces the list and later pages append. A token error runs the base handling
 * and empties the list.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * One tab of the user's gift cards. The type is the list type of the server ("0" the gifts in
 * use, "1" the recycle bin); null lists them all.
 */
public class GameGiftListFragment extends BaseRecyclerFragment {

    /**
     * Sent with each request; null when the fragment has no arguments or no type was given.
     */
    public String type;
    public MyGiftAdapter adapter;

    public static GameGiftListFragment newInstance(String type) {
        GameGiftListFragment fragment = new GameGiftListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        type = args == null ? null : args.getString("type");
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        adapter = new MyGiftAdapter(mActivity);
        adapter.setMine();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadGifts();
    }

    @Override
    public void onLoadMore() {
        loadGifts();
    }

    public final void loadGifts() {
        ApiManager.getInstance().getMyCardList(mActivity, mPage, type, null, new ApiCallback<JBeanCardList>() {
            @Override
            public void onOk(JBeanCardList bean) {
                List<BeanCard> cards = bean.getData().getList();
                // mPage is still the requested page here; it is raised only on the next line, so
                // page one replaces and later pages append.
                adapter.addItems(cards, mPage == 1);
                mPage++;
                // A null or empty list reports no more pages and ends loading more.
                mRecyclerView.onOk(cards != null && cards.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure after the fragment is destroyed is ignored so no view is touched.
                if (mDestroyed) {
                    return;
                }
                mRecyclerView.onNg(code, msg);
            }

            @Override
            public void onTokenError(Activity activity) {
                super.onTokenError(activity);
                // After the base handling, the adapter is cleared so no cards stay on screen.
                adapter.clear();
            }
        });
    }
}
