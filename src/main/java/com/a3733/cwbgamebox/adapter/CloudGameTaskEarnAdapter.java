/*
 * Lists cloud-play tasks and runs the earn flow for one of them. Clicking an unfinished task shows
 * a loading dialog and asks the server to start the video task. If the server accepts, a reward
 * video is loaded and played. When the video pays out, the onBackRefresh callback set by the
 * screen is invoked; a failed server call only closes the dialog. playVideoTask is static and
 * touches no adapter state, so callers can supply their own callbacks.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.CloudTaskData;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.jakewharton.rxbinding2.view.RxView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import app.api.ApiCallback;
import app.api.ApiManager;
import gdt.AdConfig;
import util.LoadingDialogUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tasks that earn cloud-play time by watching a reward video: name, what it gives and how many
 * times it was done. "去完成" takes the task, plays the video, and on the reward asks the screen to
 * reload.
 */
public class CloudGameTaskEarnAdapter extends HMBaseAdapter<CloudTaskData.TaskBean> {

    /**
     * Invoked after a reward is earned; while it is null, a reward triggers nothing here.
     */
    private Function0<Unit> onBackRefresh;

    public CloudGameTaskEarnAdapter(Activity activity) {
        super(activity);
    }

    public void setOnBackRefresh(Function0<Unit> onBackRefresh) {
        this.onBackRefresh = onBackRefresh;
    }

    /**
     * Loads and plays the reward video of a task; onSuccess runs when the reward is earned, onFail
     * when no video could be shown or it was left before the reward.
     */
    public static void playVideoTask(Activity activity, Object id, Object duration,
                                     final Function0<Unit> onSuccess, final Function0<Unit> onFail) {
        // A one-element array lets the listener, created before loadRewardVideoAd returns, reach
        // the ad object once it has been stored.
        final RewardVideoAD[] holder = new RewardVideoAD[1];
        holder[0] = AdConfig.loadRewardVideoAd(activity, AdConfig.rewardAdId, new AdConfig.RewardAdListener() {
            @Override
            public void onAdLoaded() {
                RewardVideoAD ad = holder[0];
                // An ad that is missing or no longer valid counts as a failure instead of being
                // shown.
                if (ad != null && ad.isValid()) {
                    ad.showAD();
                } else if (onFail != null) {
                    onFail.invoke();
                }
            }

            @Override
            public void onComplete(boolean isReward) {
                // isReward false means the video ended without a reward, and that also goes to
                // onFail.
                if (isReward) {
                    if (onSuccess != null) {
                        onSuccess.invoke();
                    }
                } else if (onFail != null) {
                    onFail.invoke();
                }
            }
        });
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_cloud_game_task_earn));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvDesc;
        private final TextView tvProgress;
        private final TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvProgress = itemView.findViewById(R.id.tvProgress);
            tvBtn = itemView.findViewById(R.id.tvBtn);
        }

        @Override
        public void onBind(int position) {
            final CloudTaskData.TaskBean task = getItem(position);
            // Null counts read as 0. A task is done only when it has a positive limit and has
            // reached it: used 3 of num 3 is done, while num 0 is never done, whatever used says.
            int used = task.getUsed_num() == null ? 0 : task.getUsed_num();
            int num = task.getNum() == null ? 0 : task.getNum();
            final boolean done = num > 0 && used >= num;
            tvTitle.setText(task.getTitle());
            tvDesc.setText(task.getDesc());
            // Shown as used over limit, for example 1/3.
            tvProgress.setText(used + "/" + num);
            tvBtn.setText(done ? "已完成" : "去完成");
            tvBtn.setEnabled(!done);
            // throttleFirst drops taps within 500 ms of the first one, so a double tap starts a
            // single request.
            RxView.clicks(tvBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // done is fixed at bind time. Both the disabled button and this check keep a
                    // finished task from starting again.
                    if (!done) {
                        takeTask(task);
                    }
                }
            });
        }
    }

    private void takeTask(final CloudTaskData.TaskBean task) {
        // The dialog covers the server request. Both onOk and onNg dismiss it, so it closes before
        // any video starts.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().requestVideoTask(mActivity, task.getId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                LoadingDialogUtil.dismiss();
                // No onFail is passed, so an ad that fails or ends without a reward leaves the
                // list as it is.
                playVideoTask(mActivity, task.getId(), task.getDuration(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (onBackRefresh != null) {
                            onBackRefresh.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }, null);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }
}
