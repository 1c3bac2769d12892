/*
 * Loads trial-play tasks page by page into the nested TrialPlayAdapter. Each row shows the task's
 * game icon and title with the task content and reward. A tap opens TrialPlayDetailActivity with
 * the task's id. Refresh resets page to 1, load more requests the current page, and page moves on
 * only after a successful answer.
 */
package com.a3733.gamebox.ui.trial_play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import image.ImageLoader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.a3733.gamebox.bean.trial_play.TrialPlayBean;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/** 试玩: the trial-play tasks (api/trial_play/index); a task opens its detail, where it is joined and rewarded. */
public class TrialPlayActivity extends BaseRecyclerActivity {

    /**
     * Holds every task loaded so far; replaced on page 1 and extended on later pages.
     */
    public TrialPlayAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, TrialPlayActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("试玩");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the activity reference from BaseRecyclerActivity, which the adapter's holders
        // use for image loading and navigation.
        adapter = new TrialPlayAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadTasks();
    }

    @Override
    public void onLoadMore() {
        loadTasks();
    }

    public final void loadTasks() {
        ApiManager.getInstance().getTrialPlayList(activity, page, new ApiCallback<JBeanTrialPlayList>() {
            @Override
            public void onOk(JBeanTrialPlayList jBean) {
                List<JBeanTrialPlayDetail.DataBean> list = jBean.getData().getList();
                // page still holds the requested page here, so true means the first page.
                adapter.addItems(list, page == 1);
                // A page with no tasks is reported as the end of the list.
                recyclerView.onOk(list.size() > 0, null);
                // Incremented after addItems so the page == 1 check above sees the page that was
                // requested.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // page is not changed on failure, so the next load asks for the same page again.
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Rows for JBeanTrialPlayDetail.DataBean items, each inflated from item_trial_play and filled
     * from the item's game and trial info.
     */
    public static class TrialPlayAdapter extends HMBaseAdapter<JBeanTrialPlayDetail.DataBean> {

        public TrialPlayAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_trial_play));
        }

        public class ViewHolder extends HMBaseViewHolder {

            private final ImageView ivIcon;
            private final TextView tvTitle;
            private final TextView tvDesc;
            private final TextView tvReward;

            public ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDesc = itemView.findViewById(R.id.tvDesc);
                tvReward = itemView.findViewById(R.id.tvReward);
            }

            @Override
            public void onBind(int position) {
                // The game and the trial info are read separately because either may be null.
                JBeanTrialPlayDetail.DataBean item = getItem(position);
                BeanGame game = item.getGame();
                TrialPlayBean trialInfo = item.getTrialInfo();
                // Icon and title are set only when a game is present, and content and reward only
                // when trial info is present.
                if (game != null) {
                    // Loads the game's title picture with corners rounded by 10, showing
                    // shape_place_holder until it arrives.
                    ImageLoader.loadRound(mActivity, game.getTitlepic(), ivIcon, 10f, R.drawable.shape_place_holder);
                    tvTitle.setText(game.getTitle());
                }
                if (trialInfo != null) {
                    tvDesc.setText(trialInfo.getTaskContent());
                    tvReward.setText(trialInfo.getTaskReward());
                }
                // The listener is set again on each bind so it uses the current row's trial info.
                // A row without trial info ignores taps.
                itemView.setOnClickListener(v -> {
                    if (trialInfo != null) {
                        TrialPlayDetailActivity.start(mActivity, trialInfo.getId());
                    }
                });
            }
        }
    }
}
