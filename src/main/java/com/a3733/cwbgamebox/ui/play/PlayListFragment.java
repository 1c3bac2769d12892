/*
 * Shows one paged list of the play manager, chosen by a first and a second tab id. Both ids go
 * into MyGameItemAdapter and into every playingMyGame request. They are kept in fields and in the
 * arguments Bundle, and readArguments copies them back from the Bundle. onRefresh and onLoadMore
 * set mRefreshFlag and then call getData, whose callback either replaces or appends the adapter's
 * items and then moves mPage on. getRecommend is a separate request: its result is stored in
 * recommendList and handed to the caller's function.
 */
package com.a3733.cwbgamebox.ui.play;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.cwbgamebox.adapter.MyGameItemAdapter;
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PlayListFragment extends BaseVBRecyclerFragment<FragmentUpRecyclerBinding> {

    public MyGameItemAdapter adapter;
    public int firstTabId;
    public int secondTabId;
    /**
     * 1 makes the next parameterless getData replace the list, 0 makes it append; onRefresh and
     * onLoadMore set it before each load.
     */
    public int mRefreshFlag = 1;
    public List<BeanGame> recommendList;

    public static PlayListFragment newInstance(int firstTabId) {
        PlayListFragment fragment = new PlayListFragment();
        fragment.setFirstTabId(firstTabId);
        return fragment;
    }

    /**
     * The field is set for immediate use, and the Bundle copy keeps the id when the fragment is
     * recreated from its arguments, where readArguments restores it.
     */
    public void setFirstTabId(int firstTabId) {
        this.firstTabId = firstTabId;
        ensureArguments().putInt("first_tab_id", firstTabId);
    }

    public void setSecondTabId(int secondTabId) {
        this.secondTabId = secondTabId;
        ensureArguments().putInt("second_tab_id", secondTabId);
    }

    /**
     * Creates the Bundle on first use, so either setter can be called first without losing the
     * other's value.
     */
    private Bundle ensureArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as 0, so a fragment built without the setters asks for tab ids
            // 0.
            firstTabId = args.getInt("first_tab_id");
            secondTabId = args.getInt("second_tab_id");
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
        // Built before super.initView so that getAdapter already returns it if the base setup asks
        // for it.
        adapter = new MyGameItemAdapter(getActivity(), firstTabId, secondTabId);
        super.initView(view, container, savedInstanceState);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mRefreshFlag = 1;
        // Resetting mPage makes the request ask for page 1 again; onLoadMore keeps whatever page
        // the last success left.
        mPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        mRefreshFlag = 0;
        getData();
    }

    public void getData() {
        getData(mRefreshFlag == 1);
    }

    public void getData(final boolean isRefresh) {
        // mPage is read when the request is built, so the page sent is the one current at the
        // call, not at the answer.
        ApiManager.getInstance().post(ApiEndpoints2.playingMyGame, getActivity(), new ApiCallback<UpHomeSelectIndex>() {
            @Override
            public void onOk(UpHomeSelectIndex bean) {
                List<UpHomeSelectIndex.DataBean> list = bean == null ? null : bean.getData();
                adapter.addItems(list, isRefresh);
                // A null or empty list passes false as the first argument; no message is given.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                // Advances even after an empty page: refresh sends page 1, its success makes mPage
                // 2, and the next load-more asks for page 2.
                mPage++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, "first_id", firstTabId, "second_id", secondTabId, "page", mPage);
    }

    public void getRecommend(final Function1<? super List<BeanGame>, Unit> callback) {
        ApiManager.getInstance().post(ApiEndpoints2.recommendedGames, getActivity(), new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                // A null bean, data or list all give null, which is stored and passed on as it is.
                recommendList = bean == null || bean.getData() == null ? null : bean.getData().getList();
                callback.invoke(recommendList);
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure also answers null, so the caller cannot tell it apart from an empty
                // result.
                callback.invoke(null);
            }
        });
    }
}
