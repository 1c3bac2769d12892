/*
 * Shows one user's comment-style dynamics, page by page, in a recycler list drawn as a timeline.
 * The user id comes from the "id" argument. onRefresh resets mPage to 1 and loadData fetches that
 * page. Each successful response hands its list to the adapter and then advances mPage, so
 * onLoadMore always asks for the next page. The first response also chooses the empty view: a lock
 * layout when the dynamics are hidden, otherwise a plain "no data" layout. The mEmptyView field
 * records that this choice has been made.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.up.UpDynamicAdapter;
import com.a3733.gamebox.bean.BeanUpDynamic;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.TimelineDecoration;

import java.util.List;

public class UpDynamicFragment extends BaseRecyclerFragment  {

    public UpDynamicAdapter mAdapter;

    /**
     * User id whose dynamics are requested and compared with the logged-in user's id; it is read
     * from the "id" argument.
     */
    public String mId;

    /**
     * Set by showDynamic; once it is non-null, later responses leave the chosen empty view alone.
     */
    public View mEmptyView;

    /**
     * Stores the id under "id", the key initArguments reads back.
     */
    public static UpDynamicFragment newInstance(String id) {
        UpDynamicFragment fragment = new UpDynamicFragment();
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
        mAdapter = new UpDynamicAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        // Adds the timeline drawing: a light grey line color, a radius of 5 and a horizontal
        // offset of 26, all set through chained setters.
        TimelineDecoration timelineDecoration = new TimelineDecoration();
        timelineDecoration.setColor(Color.parseColor("#E9EDF2"))
                .setRadius(5.0F)
                .setXOffset(26.0F);
        mRecyclerView.addItemDecoration(timelineDecoration);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes loadData pass true as the first-page flag to the adapter.
        mPage = 1;
        loadData();
    }

    /**
     * Picks the empty view from the response with three outcomes: data hidden (is_hide == 1) gives
     * the lock layout, data not hidden gives "no data", and no data object also gives "no data". A
     * null bean changes nothing, and mEmptyView stays null.
     */
    public final void showDynamic(BeanUpDynamic bean) {
        if (bean == null) return;

        BeanUpDynamic.BeanData data = bean.getData();
        if (data != null) {
            if (data.getIs_hide() == 1) { // 动态被屏蔽了
                mEmptyView = View.inflate(mActivity, R.layout.layout_up_dynamic_lock, null);
                View ivLock = mEmptyView.findViewById(R.id.ivLock);
                TextView tvHint = mEmptyView.findViewById(R.id.tvHint);
                // Viewing your own profile shows the self hint with no lock icon; anyone else's
                // profile shows the other hint with the lock icon.
                if (mId.equals(UserManager.getInstance().getUserId())) {
                    tvHint.setText(getString(R.string.myself_dynamic_hint));
                    ivLock.setVisibility(View.GONE);
                } else {
                    tvHint.setText(getString(R.string.user_dynamic_hint));
                    ivLock.setVisibility(View.VISIBLE);
                }

                // A color of 0 is fully transparent, so the fragment's own background shows
                // through the empty view.
                mEmptyView.setBackgroundColor(0);
                mEmptyLayout.setEmptyView(mEmptyView);
            } else { // 动态没被屏蔽
                mEmptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
                TextView tvEmpty = mEmptyView.findViewById(R.id.tvEmpty);
                tvEmpty.setText(R.string.no_data);
                mEmptyView.setBackgroundColor(0);
                mEmptyLayout.setEmptyView(mEmptyView);
            }
        } else {
            mEmptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
            TextView tvEmpty = mEmptyView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_data);
            mEmptyView.setBackgroundColor(0);
            mEmptyLayout.setEmptyView(mEmptyView);
        }
    }

    public final void loadData() {
        ApiManager.getInstance().getUpDynamics(getActivity(), mId, mPage, new ApiCallback<BeanUpDynamic>() {
            @Override
            public void onOk(BeanUpDynamic bean) {
                // Only the first response that reaches here picks the empty view, whichever page
                // it belongs to.
                if(mEmptyView == null) {
                    showDynamic(bean);
                }

                // A missing body or data object returns early and does not advance mPage, so the
                // next load asks for the same page again.
                if (bean == null || bean.getData() == null) return;

                List<BeanComment> comment_list = bean.getData().getComment_list();

                // The second argument is true only for the first page after a refresh.
                mAdapter.addItems(comment_list, mPage == 1);

                // Tells the list whether this page held any comments.
                mRecyclerView.onOk(comment_list.size() > 0, null);

                // The page advances only after a successful response; a failure leaves mPage
                // unchanged for the retry.
                mPage++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Errors that arrive after the fragment is destroyed are ignored so the list is
                // not touched.
                if(mDestroyed) return;

                mRecyclerView.onNg(code, msg);
            }
        });
    }

}
