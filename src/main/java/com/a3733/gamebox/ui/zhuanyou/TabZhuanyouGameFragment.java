/*
 * Shows a paged list of games from getTransformGames in a swipe-refresh recycler, with pageIndex
 * as the shared cursor. Refresh resets pageIndex to 1, and each accepted reply advances it by one.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameTransformAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 转游中心--可转入的新游戏
 */
public class TabZhuanyouGameFragment extends BaseRecyclerFragment {

    public GameTransformAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameTransformAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        requestList();
    }

    public final void requestList() {
        // Captured so the reply can be checked against pageIndex when it returns.
        final int page = pageIndex;
        ApiManager.getInstance().getTransformGames(mActivity, page, "", "", new ApiCallback<JBeanTransForm>() {
            @Override
            public void onOk(JBeanTransForm jBean) {
                // A reply is dropped if the fragment is gone or pageIndex moved in the meantime.
                // For example, page 3 is in flight, a refresh resets pageIndex to 1, and the late
                // page-3 reply no longer matches.
                if (destroyed || page != pageIndex) {
                    return;
                }
                List<BeanGame> list = jBean.getData() == null ? null : jBean.getData().getList();
                adapter.addItems(list, page == 1);
                pageIndex++;
                // More loading is signalled only when this page had at least one game.
                recyclerView.onOk(list != null && !list.isEmpty(), jBean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // recyclerView may be null by the time the failure arrives, so the error is
                // reported only when it exists.
                if (recyclerView != null) {
                    recyclerView.onNg(code, msg);
                }
            }
        });
    }
}
