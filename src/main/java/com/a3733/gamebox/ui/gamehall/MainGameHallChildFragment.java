/*
 * Shows one sub-category of a game-hall class as a paged game list. newInstance packs the class
 * and sub-category beans into the arguments, initArgs reads them back, and initView puts a
 * GameAdapter on the recycler. onRefresh resets page to 1 and onLoadMore keeps the current page;
 * both go through loadGames, which asks for the games of the id getTypeId picks and moves page
 * forward after each list arrives.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * One sub-category page of MainGameHallTypeFragment: the paged games of that sub-category, or of
 * the whole class when the sub-category has no id.
 */
public class MainGameHallChildFragment extends BaseRecyclerFragment {

    /**
     * Argument keys. newInstance writes under these strings and initArgs reads under them, so both
     * sides must use the same constants.
     */
    public static final String ARG_CLASS = "bean_class";
    public static final String ARG_CATE = "bean_cate";

    public BeanIdTitle classBean;
    public BeanIdTitle cateBean;
    public GameAdapter gameAdapter;

    public static MainGameHallChildFragment newInstance(BeanIdTitle classBean, BeanIdTitle cateBean) {
        MainGameHallChildFragment fragment = new MainGameHallChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CLASS, classBean);
        bundle.putSerializable(ARG_CATE, cateBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            classBean = (BeanIdTitle) bundle.getSerializable(ARG_CLASS);
            cateBean = (BeanIdTitle) bundle.getSerializable(ARG_CATE);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        gameAdapter = new GameAdapter(mActivity);
        recyclerView.setAdapter(gameAdapter);
    }

    /**
     * Prefers the sub-category id and falls back to the class id. For example, a sub-category with
     * an empty id inside a class with id 5 yields 5, and a missing class yields an empty string.
     */
    public String getTypeId() {
        if (cateBean != null && !TextUtils.isEmpty(cateBean.getId())) {
            return cateBean.getId();
        }
        return classBean == null ? "" : classBean.getId();
    }

    @Override
    public void onRefresh() {
        // Reset before loading so loadGames requests page 1 and the adapter replaces its items
        // instead of appending to them.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        ApiManager.getInstance().getGameList(getTypeId(), "", "", "", page, mActivity,
                new ApiCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList jBean) {
                        JBeanGameList.DataBean data = jBean.getData();
                        if (data == null) {
                            return;
                        }
                        List<BeanGame> list = data.getList();
                        if (list != null) {
                            // page == 1 makes the adapter drop the old items, so a refresh
                            // replaces the list while later pages append.
                            gameAdapter.addItems(list, page == 1);
                            recyclerView.onOk(list.size() > 0, jBean.getMsg());
                            // Advanced only after a list arrives, so a failed request leaves page
                            // as it was and the next onLoadMore asks for the same page again.
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Once finished is set, errors no longer reach the recycler.
                        if (finished) {
                            return;
                        }
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
