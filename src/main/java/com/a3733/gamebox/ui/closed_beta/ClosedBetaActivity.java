/*
 * Pages through closed-beta entries using one shared page counter. onRefresh resets it to 1,
 * onLoadMore continues from it, and each successful load adds the items and moves it on. Rows come
 * from the nested ClosedBetaAdapter, whose join button calls back into this activity's join. join
 * opens login if no one is logged in, otherwise sends the request, and on success reloads from
 * page 1. The adapter casts its activity to ClosedBetaActivity, so it works only when hosted here.
 */
package com.a3733.gamebox.ui.closed_beta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.ActivityNavigator;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import image.ImageLoader;

import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanClosedBeta;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import java.util.List;

/** 内测招募: the games recruiting closed-beta players (api/internal_test/getList); a row's button joins it. */
public class ClosedBetaActivity extends BaseRecyclerActivity {

    public ClosedBetaAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ClosedBetaActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("内测招募");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ClosedBetaAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Reset before loading so that onOk replaces the list instead of appending to it.
        page = 1;
        loadTests();
    }

    @Override
    public void onLoadMore() {
        loadTests();
    }

    public final void loadTests() {
        ApiManager.getInstance().getClosedBetaList(activity, page, new ApiCallback<JBeanClosedBeta>() {
            @Override
            public void onOk(JBeanClosedBeta jBean) {
                List<JBeanClosedBeta.BeanClosedBeta> list = jBean.getData().getList();
                // Page 1 replaces the adapter's items and later pages append. After a refresh,
                // page is 1, so the items are replaced and page becomes 2 for the next onLoadMore.
                adapter.addItems(list, page == 1);
                // Tells the list whether this page had any items.
                recyclerView.onOk(list.size() > 0, null);
                // Advanced only on success, so a failed load asks for the same page again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public void join(JBeanClosedBeta.BeanClosedBeta test) {
        // Without a login, the login screen is opened for a result and no request is sent.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        ApiManager.getInstance().participateTest(activity, test.getId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                ToastUtils.show(activity, bean.getMsg());
                // Reloads from page 1 so the joined row shows its new status and count.
                onRefresh();
            }
        });
    }

    public static class ClosedBetaAdapter extends HMBaseAdapter<JBeanClosedBeta.BeanClosedBeta> {

        public ClosedBetaAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_closed_beta));
        }

        public class ViewHolder extends HMBaseViewHolder {

            private final ImageView ivIcon;
            private final TextView tvTitle;
            private final TextView tvDesc;
            private final TextView tvReward;
            private final TextView tvJoin;

            public ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDesc = itemView.findViewById(R.id.tvDesc);
                tvReward = itemView.findViewById(R.id.tvReward);
                tvJoin = itemView.findViewById(R.id.tvJoin);
            }

            @Override
            public void onBind(int position) {
                JBeanClosedBeta.BeanClosedBeta item = getItem(position);
                if (item.getGame() != null) {
                    ImageLoader.loadRound(mActivity, item.getGame().getTitlepic(), ivIcon, 10f, R.drawable.shape_place_holder);
                }
                tvTitle.setText(item.getTitle());
                tvDesc.setText(item.getDesc());
                // welfare_join_num is formatted with the entry's join count.
                tvReward.setText(mActivity.getString(R.string.welfare_join_num, item.getJoin_num()));
                // Status 1 means the entry is joined: the button shows welfare_joined_test and is
                // disabled. Any other status shows welfare_join_test and leaves the button
                // enabled.
                boolean joined = item.getStatus() == 1;
                tvJoin.setText(joined ? R.string.welfare_joined_test : R.string.welfare_join_test);
                tvJoin.setEnabled(!joined);
                // The cast requires the adapter's activity to be a ClosedBetaActivity.
                tvJoin.setOnClickListener(v -> ((ClosedBetaActivity) mActivity).join(item));
                // For an entry without a game, a tap on the row does nothing.
                itemView.setOnClickListener(v -> {
                    if (item.getGame() != null) {
                        GameDetailActivity.start(mActivity, item.getGame());
                    }
                });
            }
        }
    }
}
