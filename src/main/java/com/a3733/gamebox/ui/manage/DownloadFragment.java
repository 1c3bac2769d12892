/*
 * Shows the download history list with buttons to delete every task or to pause and resume all of
 * them, with an optional express ad below. It listens on RxBus for DownloadInfo events and
 * relabels the pause/resume button from DownloadManager's downloading count. onResume and becoming
 * visible both reload the list. Ads load only when isFromUp is set; the code picks between two ad
 * SDKs and falls back to the other one once if the first fails. The bus subscription and any
 * loaded ad are released in onDestroyView.
 */
package com.a3733.gamebox.ui.manage;

import bus.RxBus;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import util.ClickUtils;
import util.DialogUtils;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import ads.AdSdkHolder;

import cn.luhaoming.libraries.base.BasicActivity;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.DownloadHistoryAdapter;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import gdt.AdConfig;

import util.DensityUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Random;

public class DownloadFragment extends BaseRecyclerFragment {

    public static final String KEY_IS_WEB_APP = "is_web_app";
    public static final String KEY_IS_FROM_UP = "is_from_up";
    public boolean isWebApp;
    public boolean isFromUp;

    @BindView(R.id.expressAdContainer)
    FrameLayout mExpressContainer;

    /**
     * Loaded ads are kept so onDestroyView can destroy them; each stays null until its SDK reports
     * a successful load.
     */
    public TTNativeExpressAd ttExpressAd;
    public NativeExpressADView nativeExpressAdView;

    public static DownloadFragment newInstance(boolean isWebApp, boolean isFromUp) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_WEB_APP, isWebApp);
        bundle.putBoolean(KEY_IS_FROM_UP, isFromUp);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The subscription to DownloadInfo events is created in initView and released in
     * onDestroyView.
     */
    public Disposable subscription;

    public DownloadHistoryAdapter adapter;
    public BasicActivity activity;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_download_manager;
    }

    @Override
    public void initData() {
        // activity is set only when the host is a BasicActivity; otherwise it stays null and
        // onDownloadInfoUpdated skips its drag check.
        if (mActivity instanceof BasicActivity) {
            activity = (BasicActivity) mActivity;
        }
        if (null != getArguments()) {
            isWebApp = getArguments().getBoolean(KEY_IS_WEB_APP);
            isFromUp = getArguments().getBoolean(KEY_IS_FROM_UP);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new DownloadHistoryAdapter(mActivity, isWebApp);
        mRecyclerView.setAdapter(adapter);
        mSwipeLayout.setBackgroundResource(R.color.transparent);
        mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(18.0F), true));
        // A zero change duration makes a rebound row redraw directly, without the change
        // animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        subscription = RxBus.getDefault().toObservable(DownloadInfo.class)
                .subscribe(new Consumer<DownloadInfo>() {
                    @Override
                    public void accept(@NonNull DownloadInfo downloadInfo) throws Exception {
                        onDownloadInfoUpdated(downloadInfo);
                    }
                });

        // Ads are requested only when the fragment was opened with isFromUp set.
        if (isFromUp) showAd();
    }

    @OnClick({R.id.btnDelAll, R.id.btnStopAll})
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Both buttons need at least one task. With none, a toast says the list is empty and
        // nothing else happens.
        if (DownloadManager.getInstance().getTaskCount() < 1) {
            ToastUtils.show(mActivity, "下载列表为空");
            return;
        }

        int id = v.getId();
        if (id == R.id.btnDelAll) {
            DialogUtils.showConfirm(mActivity, "删除全部下载记录和安装包", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The confirm text says records and installer files are removed. The list
                        // refreshes whether removal succeeds or throws.
                        DownloadManager.getInstance().removeAll(true);
                        onRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onRefresh();
                    }
                }
            });
        } else if (id == R.id.btnStopAll) {
            try {
                // The same button toggles: if anything is downloading it pauses all, otherwise it
                // starts every task. refreshStopAllButton uses the same count test, so the label
                // names the action a tap will take.
                if (DownloadManager.getInstance().getDownloadingCount() > 0) {
                    DownloadManager.getInstance().pauseAll();
                } else {
                    DownloadManager.getInstance().startAll(mActivity, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unsubscribe(subscription);
        if (null != ttExpressAd) ttExpressAd.destroy();
        if (null != nativeExpressAdView) nativeExpressAdView.destroy();
    }

    @Override
    public void onRefresh() {
        if (null != adapter) {
            adapter.refreshDatas();
            adapter.notifyDataSetChanged();
        }
        mRecyclerView.onOk(false, "没有下载记录");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStopAllButton();
        onRefresh();
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFromInit) {
        super.onShownChanged(isShown, isFromInit);
        if (isShown) {
            onRefresh();
        }
    }

    @BindView(R.id.btnStopAll)
    TextView btnStopAll;

    /**
     * Any event, even a null one, refreshes the button label. The one exception is an event with
     * state 3 arriving while the host activity reports dragging; that event is dropped.
     */
    public final void onDownloadInfoUpdated(DownloadInfo download) {
        if (null != download
                && download.getState() == 3) {
            if (null != activity && activity.isDragging()) {
                return;
            }
        }
        refreshStopAllButton();
    }

    public final void refreshStopAllButton() {
        if (null != btnStopAll) {
            // Posting runs the update on the button's UI thread whatever thread delivered the
            // event. The inner null check covers the binding being cleared before the runnable
            // runs.
            btnStopAll.post(new Runnable() {
                @Override
                public void run() {
                    if (null != btnStopAll) {
                        btnStopAll.setText(DownloadManager.getInstance().getDownloadingCount() > 0 ? R.string.pause_all : R.string.continue_all);
                    }
                }
            });
        }
    }

    /**
     * This static counter is shared by every instance, so ad choices alternate across fragment
     * instances for as long as the process lives.
     */
    public static int adTimes = 0;

    public final void showAd() {
        boolean hasCsjAd = AdSdkHolder.enabled && !TextUtils.isEmpty(AdSdkHolder.posId);
        boolean hasGdtAd = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.posId);
        if (hasCsjAd && hasGdtAd) {
            // While adTimes is 0 it is re-rolled to 0 or 1; once it is non-zero it just counts up.
            // Example: a roll of 1 is odd, so the TT ad loads; the next call gives 2 (native),
            // then 3 (TT). A roll of 0 picks native and rolls again next time.
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }

            if (adTimes % 2 == 0) {
                // With both SDKs usable, the first attempt passes isRetry true so that a failure
                // tries the other SDK once. That fallback passes false, so failures never bounce
                // back and forth.
                loadNativeAd(true);
            } else {
                loadTtAd(true);
            }
        } else if (hasCsjAd) {
            // With only one SDK usable, there is nothing to fall back to, so isRetry is false.
            loadTtAd(false);
        } else if (hasGdtAd) {
            loadNativeAd(false);
        }
    }

    public final void loadTtAd(boolean isRetry) {
        // The ad is placed in mExpressContainer. On error it falls back to the native SDK only
        // when isRetry is set; a successful load is kept for later destruction.
        AdSdkHolder.loadTtExpressAd(mActivity, AdSdkHolder.posId, 600, 0,
                mExpressContainer, new AdSdkHolder.TtAdListener() {
                    @Override
                    public void onAdError() {
                        if (isRetry) loadNativeAd(false);
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdLoaded(TTNativeExpressAd ad) {
                        DownloadFragment.this.ttExpressAd = ad;
                    }

                    @Override
                    public void onVideoAdLoaded(TTFullScreenVideoAd ad) {

                    }
                });
    }

    public final void loadNativeAd(boolean isRetry) {
        // This mirrors loadTtAd: on error it falls back to the TT SDK only when isRetry is set,
        // and a loaded view is kept so onDestroyView can destroy it.
        AdConfig.loadNativeExpressAd(mActivity, AdConfig.posId, mExpressContainer, new AdConfig.NativeAdListener() {
            @Override
            public void onAdError() {
                if (isRetry) loadTtAd(false);
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdLoaded(NativeExpressADView adView) {
                DownloadFragment.this.nativeExpressAdView = adView;
            }
        });
    }
}
