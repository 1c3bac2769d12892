/*
 * Renders a game's detail screen: a header with icon, title, size, version, tags, uploader and a
 * sandbox download button, over a three-tab pager (introduction, dynamic/comments, uploader
 * resources). Launch goes through the static start helpers, which put the game and an
 * auto-download flag into the intent; onPostCreate then calls loadGameDetail, whose success fills
 * gameDetail and game, rebinds the header and optionally rebuilds the tabs. Download taps pass
 * through storage and unknown-source install permission checks, then may show a reward ad before
 * the real download click runs. Ad rotation state lives in the static adTimes counter shared by
 * every instance, and login or update events on RxBus trigger a full reload.
 */
package com.a3733.gamebox.ui.up;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.DensityUtil;
import util.DialogUtils;
import util.LoadingDialogUtil;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.adpopup.AdManager;
import app.adpopup.ClickFilter;
import app.adpopup.CollectionUtils;
import app.adpopup.ShareLauncher;

import manager.UserManager;
import user.UserSettings;

import butterknife.BindView;

import ads.AdSdkHolder;

import gdt.AdConfig;

import core.OnRetryListener;
import bus.RxBus;

import event.UpdateEvent;

import image.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import util.ScreenUtils;

import cn.luhaoming.libraries.base.HMBaseFragment;
import cn.luhaoming.libraries.base.HMBaseRecyclerFragment;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorCommentFragment;
import com.a3733.cwbgamebox.ui.home.upRes.UpResDetailsFragment;
import com.a3733.cwbgamebox.ui.home.upRes.UpResDetailsGameFragment;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanClickCommentData;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.PostCommentNewActivity;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.qiyukf.uikit.session.emoji.ImageSpanAlignCenter;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class UpGameDetailActivity extends BaseTabActivity {

    /**
     * Intent extra key for the auto-download flag that the delayed task in bindGameInfo reads
     * once.
     */
    public static final String IS_DOWNLOAD = "IS_DOWNLOAD";
    public static final int REQUEST_CODE_TO_UP = 1;

    @BindView(R.id.mDetailLoadLayout)
    DetailLoadLayout mDetailLoadLayout;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivDetailMore)
    ImageView ivDetailMore;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.clToolbar)
    ConstraintLayout clToolbar;

    @BindView(R.id.tvUp)
    TextView tvUp;

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.scrollViewTag)
    HorizontalScrollView scrollViewTag;
    @BindView(R.id.sandBoxButton)
    SandBoxButton sandBoxButton;

    public JBeanGameDetail.DataBean gameDetail;
    public BeanGame game;
    public CommonDialog dialog;
    public String downloadFlag;
    public UnifiedInterstitialAD interstitialAD;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RewardVideoAD rewardVideoAD;
    /**
     * Static, so the interstitial/native and reward alternation continues across instances of this
     * screen; zero means "not yet seeded".
     */
    public static int adTimes;
    public DownloadButton downloadButton;
    public final int requestCode = 1122;

    public int startTabIndex;//启动时游戏详情界面上默认加载的tab页
    public Disposable loginSubscription;
    public Disposable updateSubscription;

    public boolean isLoaded;

    /**
     * Passes status "0", which matches neither case of the delayed switch in bindGameInfo, so no
     * download starts automatically.
     */
    public static void start(Context context, BeanGame game) {
        start(context, game, "0");
    }

    /**
     * Does nothing when isAppRestricted is true, so callers cannot open the page while access is
     * restricted.
     */
    public static void start(Context context, BeanGame game, String status) {
        if (isAppRestricted()) return;

        Intent intent = new Intent(context, UpGameDetailActivity.class);
        intent.putExtra("item", game);
        intent.putExtra(IS_DOWNLOAD, status);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Builds a game that holds only the id; the rest of its fields are filled in later, when
     * loadGameDetail replaces game with the server copy.
     */
    public static void start(Context context, String id) {
        if (isAppRestricted()) return;

        BeanGame beanGame = new BeanGame();
        beanGame.setId(id);
        start(context, beanGame);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_detail;
    }

    /**
     * Also called from onNewIntent, so a reused instance picks up the new game and download flag
     * before reloading.
     */
    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra("item");
            downloadFlag = intent.getStringExtra(IS_DOWNLOAD);
        }
    }

    @Override
    public void init() {
        super.init();
        // Cached here so that bindGameInfo and the ad callbacks can reach the inner download
        // button; init has to run before any of them.
        downloadButton = sandBoxButton.downloadButton;

        // 空布局处理
        swipeRefreshLayout = new SwipeRefreshLayout(mActivity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.addView(new LinearLayout(mActivity));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(50), DensityUtil.dp2px(200));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addContentView(swipeRefreshLayout, layoutParams);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Forwards the refresh to the current tab when it is a list fragment, whose load
                // end then stops the spinner through loadStateListener; for any other fragment it
                // stops the spinner at once.
                HMBaseFragment fragment = (HMBaseFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());
                if (fragment instanceof HMBaseRecyclerFragment) {
                    ((HMBaseRecyclerFragment) fragment).onRefresh();
                } else {
                    swipeRefreshLayout.setEnabled(false);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        mDetailLoadLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                // Retrying rebuilds the tabs as well, because a failed first load never created
                // them.
                loadGameDetail(true);
            }
        });

        // throttleFirst drops repeat taps within one second, so a double tap cannot send two share
        // requests.
        RxView.clicks(ivDetailMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        shareGameInfo();
                    }
                });

        // The one-second throttle keeps a double tap from toggling the favorite twice with the
        // same stale state.
        RxView.clicks(ivCollection)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggleCollection();
                    }
                });
    }

    @Override
    public void initToolbar() {
        // Top padding equal to the status bar height keeps the custom toolbar below the status
        // bar, since the base toolbar is turned off.
        clToolbar.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackClicked);
    }

    /**
     * 判断是否限制打开游戏详情
     */
    public static boolean isAppRestricted() {
        // Restriction is true only when the stored access state equals 2; any other value allows
        // the page to open.
        return 2 == UserSettings.getInstance().getAccessState();
    }

    private void onBackClicked(Object response) throws Exception {
        finish();
    }

    @Override
    public boolean isCheckJumpGameDetails() {
        return false;
    }

    @Override
    public void setupViewPager() {
        // The adapter has to be set before the tabs are built, because the tab count and titles
        // come from it.
        mViewPager.setAdapter(mPagerAdapter);
        if (mTabLayout == null) return;
        //处理顶部 TabLayout
        mTabLayout.removeAllTabs();
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout tabLayout = mTabLayout;
            // Each tab uses a custom layout so it can carry the count badge (tvCount) that
            // updateCommentBadge fills; tab 0 starts with the selected style.
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_up_item_dot));
            TextView tvTitle = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTitle);
            tvTitle.setText(mPagerAdapter.getPageTitle(i));
            tvTitle.setTextAppearance(UpGameDetailActivity.this, i == 0 ? R.style.tab_up_select_game_detail_style :
                    R.style.tab_up_normal_game_detail_style);
        }
        // With one page or none the tab strip is hidden; showDetailContent sets it visible before
        // calling this.
        mTabLayout.setVisibility(mPagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        //当Tab切换的时候切换ViewPager显示的内容
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs created without the custom view get one here, so the style change below
                // always finds tvTitle.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_up_item_dot);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tvTitle);
                textView.setTextAppearance(UpGameDetailActivity.this, R.style.tab_up_select_game_detail_style);
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_up_item_dot);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tvTitle);
                textView.setTextAppearance(UpGameDetailActivity.this, R.style.tab_up_normal_game_detail_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only list fragments report load state; the listener stops the helper refresh spinner
        // when their load ends.
        for (int i = 0, len = mPagerAdapter.getCount(); i < len; i++) {
            HMBaseFragment fragment = (HMBaseFragment) mPagerAdapter.getItem(i);
            if (fragment instanceof HMBaseRecyclerFragment) {
                ((HMBaseRecyclerFragment) fragment).setOnLoadStateListener(loadStateListener);
            }
        }
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public HMRecyclerView.OnLoadStateListener loadStateListener = new HMRecyclerView.OnLoadStateListener() {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadEnd() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Rebuilds the pager from scratch on each call. Tab order matters: index 1 is the dynamic tab
     * that loadCommentCount badges, and the introduction tab at index 0 can jump to other tabs or
     * start a download through the listeners set below.
     */
    public final void showDetailContent() {
        mDetailLoadLayout.onOk();
        mDetailLoadLayout.setVisibility(View.GONE);

        mTabLayout.setVisibility(View.VISIBLE);

        // Clearing first lets a reload, for example after login, replace the old fragments instead
        // of appending three more.
        mPagerAdapter.clear();
        UpResDetailsFragment upResDetailsFragment = UpResDetailsFragment.Companion.newInstance(gameDetail);
        upResDetailsFragment.setTabJumpListener((it) -> onTabJump(it));
        upResDetailsFragment.setDownGameListener(() -> triggerDownload());
        mPagerAdapter.addItem(upResDetailsFragment, getString(R.string.introdution));
        mPagerAdapter.addItem(SimulatorCommentFragment.Companion.newInstance(game, false, false), getString(R.string.tab_dynamic));
        mPagerAdapter.addItem(UpResDetailsGameFragment.Companion.newInstance(game.getId()), getString(R.string.up_resource));
        setupViewPager();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public final void hideButton(FloatingActionButton button) {
                button.setEnabled(false);
                button.hide();
            }

            public final void showButton(FloatingActionButton button) {
                button.setEnabled(true);
                button.show();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //处理滑动view
                //第一个参数：位置
                //第二个参数：偏移百分比
                mTabLayout.setScrollPosition(i, v, true, true);
            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.getTabAt(i).select();
                HMBaseFragment item = mPagerAdapter.getItem(mViewPager.getCurrentItem());
                // Pull-to-refresh is allowed on every tab except the introduction tab at index 0.
                swipeRefreshLayout.setEnabled(i != 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // startTabIndex keeps the field default of 0 unless set elsewhere, so the introduction tab
        // opens first by default.
        if (startTabIndex >= 0) {
            mViewPager.setCurrentItem(startTabIndex);
        }

        loadCommentCount();
    }

    /**
     * Returns Unit, as null, because the Kotlin fragment expects a function returning Unit;
     * indices with no tab are ignored.
     */
    private Unit onTabJump(Integer it) {
        TabLayout.Tab tabAt = mTabLayout.getTabAt(it);
        if (tabAt != null) {
            mTabLayout.selectTab(tabAt);
        }
        return null;
    }

    /**
     * Simulates a tap on the download button, so a download started from the introduction tab goes
     * through the same permission and ad checks as a real tap.
     */
    private Unit triggerDownload() {
        if (downloadButton != null) {
            downloadButton.performClick();
        }
        return null;
    }

    /**
     * 提交评论
     */
    public final void submitComment() {
        // Needs both the basic game and the loaded detail, so nothing happens before the first
        // successful detail load.
        if (game == null || gameDetail == null) return;

        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().checkClickComment(mActivity, game.getId(), new ApiCallback<JBeanClickCommentData>() {
            @Override
            public void onOk(JBeanClickCommentData data) {
                LoadingDialogUtil.dismiss();
                // A server code of 0 hands control to the ad manager with mode 2; any other
                // success code opens the comment editor, and its fifth argument is false only when
                // the game state is "2".
                if (data.getCode() == 0) {
                    AdManager.getInstance().handleComment(mActivity, game, 2);
                    return;
                }

                PostCommentNewActivity.start(mActivity, game.getId(), game.getPackageName(),
                        0, !"2".equals(game.getState()), null);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                // Failures also go to the ad manager, with mode 3 and the server code and message.
                AdManager.getInstance().handleCommentError(mActivity, game, 3, code, msg);
            }
        });
    }

    public final void loadCommentCount() {
        if (gameDetail == null) return;

        // Asks for page 1 with 3 items only to read the total comment count; the items themselves
        // are not used.
        ApiManager.getInstance().getCommentList(gameDetail.getDetail().getId(), null,
                1, 3,
                mActivity, new ApiCallback<JBeanCommentList>() {
                    @Override
                    public void onOk(JBeanCommentList jBeanCommentList) {
                        JBeanCommentList.DataBean bean = jBeanCommentList.getData();
                        // Position 1 is the dynamic tab, the second tab added in
                        // showDetailContent.
                        updateCommentBadge(1, bean.getCmtSum());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                    }
                });
    }

    /**
     * Calls the button's own onClick directly rather than performClick, which skips the listener
     * set in bindGameInfo and so skips the permission and ad checks; if the button does not
     * implement OnClickListener, nothing happens.
     */
    public final void clickDownloadButton() {
        if (downloadButton != null && downloadButton instanceof View.OnClickListener) {
            ((View.OnClickListener) downloadButton).onClick(downloadButton);
        }
    }

    public final void downloadOrLoadAd() {
        // The reward ad path runs only when the button is in its download state and the app is the
        // special package; both branches end in clickDownloadButton, the ad path once the ad
        // completes.
        if (downloadButton.isDownloadState() && AppUtils.isSpecialUpPackage(mActivity)) {
            loadRewardAD();
        } else {
            clickDownloadButton();
        }
    }

    // 检查安装权限
    public final void checkInstallPermission(boolean hasStoragePermission) {
        // Before Android O there is no per-app install permission, so the check passes and the
        // download goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            // 不允许安装未知应用
            UserSettings.getInstance().setInstallPermissionGranted(false);
            // The flag is whether storage was already granted before the request. If it was, the
            // user has not yet been told about the install setting, so a confirm dialog explains
            // it first; if storage was just granted, the request text already mentioned the
            // install setting and the settings screen opens directly.
            if (hasStoragePermission) {
                DialogUtils.showConfirm(this, "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUnknownSourceSettings();
                    }
                });
            } else {
                openUnknownSourceSettings();
            }
        } else {
            downloadOrLoadAd();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void openUnknownSourceSettings() {
        // The package: URI opens the unknown-sources setting for this app only, not the
        // system-wide list.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivity(intent);
    }

    public final void toggleFocus() {
        if (gameDetail != null && gameDetail.getUpInfo() != null && gameDetail.getUpInfo().getUp() != null) {
            long userId = gameDetail.getUpInfo().getUp().getUserId();
            // Sends the opposite of the current follow state: isFocus 0 sends "1" (follow), any
            // other value sends "0".
            ApiManager.getInstance().followUser(this, String.valueOf(userId), String.valueOf(gameDetail.getUpInfo().getIsFocus() == 0 ? 1 : 0), new ApiCallback<JBeanBase>() {
                @Override
                public void onOk(JBeanBase data) {
                    // The local state is flipped only after the server agrees; the reload that
                    // follows passes false, so the header is refreshed without rebuilding the
                    // tabs.
                    gameDetail.getUpInfo().setIsFocus(gameDetail.getUpInfo().getIsFocus() == 0 ? 1 : 0);
                    ToastUtils.show(mActivity, data.getMsg());
                    loadGameDetail(false);
                }

                @Override
                public void onNg(int code, String msg) {
                }
            });
        }
    }

    /**
     * With isShowDetail true the pager is rebuilt through showDetailContent; with false only the
     * header and download button are rebound.
     */
    public final void loadGameDetail(boolean isShowDetail) {
        if (isClosed()) return;

        if (game == null || mDetailLoadLayout == null) return;
        mDetailLoadLayout.startLoading(true);

        ApiManager.getInstance().getGameDetail(game.getId(), game.getPackageName(), mActivity, new ApiCallback<JBeanGameDetail>() {
            @Override
            public void onOk(JBeanGameDetail data) {
                // The response can arrive after the activity closes; checking again stops it from
                // binding views that are being torn down.
                if (isClosed()) return;

                gameDetail = data.getData();
                // Replaces the intent's game, which may hold only an id, with the full server copy
                // that later download and collection calls use.
                game = gameDetail.getDetail();

                bindGameInfo();
                if (isShowDetail) {
                    showDetailContent();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (mDetailLoadLayout != null) {
                    mDetailLoadLayout.onNg(true, msg);
                    // Code 0 gets its own error text and icon; other failures keep the generic
                    // message from the load layout.
                    if (code == 0) {  // 游戏不存在 或 下线
                        mDetailLoadLayout.setErrorText(getString(R.string.sorry_game_gone));
                        mDetailLoadLayout.setErrorIcon(R.mipmap.ic_common_detail_error);
                    }
                }
            }
        });
    }

    public final void shareGameInfo() {
        if (game != null) {
            // The first argument "1" is the share type passed to the server; nothing is shared
            // when the request fails.
            ApiManager.getInstance().getShareInfo(mActivity, "1", game.getId(), new ApiCallback<JBeanShareInfo>() {
                @Override
                public void onOk(JBeanShareInfo data) {
                    ShareLauncher.share(mActivity, data.getData().getShareInfo());
                }

                @Override
                public void onNg(int code, String msg) {
                }
            });
        }
    }

    public void loadAD() {
        // Two providers: AdSdkHolder counts as native and AdConfig as the other. Each is usable
        // only when enabled with a non-empty interstitial id.
        boolean isNativeEnable = AdSdkHolder.enabled && !TextUtils.isEmpty(AdSdkHolder.interstitialAdId);
        boolean isRewardEnable = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.interstitialAdId);
        if (isNativeEnable && isRewardEnable) {
            // Alternation trace: a first call draws 0 or 1. If it draws 1, that odd value loads
            // native, and the next calls give 2 (interstitial), then 3 (native). If it draws 0, it
            // loads interstitial, and the counter stays 0, so the next call draws again.
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }
            if (adTimes % 2 == 0) {
                loadInterstitialAd(true);
            } else {
                loadNativeAd(true);
            }
        } else if (isNativeEnable) {
            // With one provider, false is passed so a failure does not fall back to a provider
            // that is turned off.
            loadNativeAd(false);
        } else if (isRewardEnable) {
            loadInterstitialAd(false);
        }
    }

    public void loadRewardAD() {
        // Same rotation as loadAD but on reward ad ids, sharing the same adTimes counter, so
        // interstitial and reward requests move each other's parity.
        boolean isNativeEnable = AdSdkHolder.enabled && !TextUtils.isEmpty(AdSdkHolder.rewardAdId);
        boolean isRewardEnable = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.rewardAdId);
        if (isNativeEnable && isRewardEnable) {
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }
            if (adTimes % 2 == 0) {
                loadRewardVideoAd(true);
            } else {
                loadRewardNativeAd(true);
            }
        } else if (isNativeEnable) {
            loadRewardNativeAd(false);
        } else if (isRewardEnable) {
            loadRewardVideoAd(false);
        } else {
            // With no reward provider configured, the download starts right away instead of
            // waiting on an ad.
            clickDownloadButton();
        }
    }

    public final void loadNativeAd(boolean isOk) {
        AdSdkHolder.loadInterstitialAd(mActivity, AdSdkHolder.interstitialAdId, new AdSdkHolder.InterstitialAdListener() {

            @Override
            public void onNativeAdLoaded(TTNativeExpressAd ad) {

            }

            @Override
            public void onFullScreenVideoLoaded(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onLoadFailed() {
                // Only a first attempt (isOk true) falls back to the other provider; that fallback
                // passes false, so the two providers cannot keep calling each other.
                if (isOk) {
                    loadInterstitialAd(false);
                }
            }
        });
    }

    public final void loadRewardNativeAd(boolean isOk) {
        AdSdkHolder.loadRewardAd(mActivity, AdSdkHolder.rewardAdId, new AdSdkHolder.RewardAdListener() {
            @Override
            public void onComplete(boolean isReward) {
                // The download starts whether or not the reward was earned; the flag is ignored.
                clickDownloadButton();
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    public final void loadInterstitialAd(boolean isOk) {
        // The returned ad is kept in a field because the listener below shows it, and onDestroy
        // closes and destroys it.
        interstitialAD = AdConfig.loadInterstitialAd(mActivity, AdConfig.interstitialAdId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The ad is shown only when the field is set and the ad is still valid.
                if (interstitialAD != null && interstitialAD.isValid())
                    interstitialAD.show();
            }

            @Override
            public void onVideoCached() {
            }


            @Override
            public void onNoAD(AdError adError) {
                if (isOk) {
                    loadNativeAd(false);
                }
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // A render failure gets the same single fallback as onNoAD.
                if (isOk) {
                    loadNativeAd(false);
                }
            }

            @Override
            public void onADOpened() {

            }
        });
    }

    public final void loadRewardVideoAd(boolean isOk) {
        // Kept in a field so onAdLoaded can check whether it has already been shown.
        rewardVideoAD = AdConfig.loadRewardVideoAd(mActivity, AdConfig.rewardAdId, new AdConfig.RewardAdListener() {
            @Override
            public void onComplete(boolean isReward) {
                clickDownloadButton();
            }

            @Override
            public void onAdLoaded() {
                // If the ad was already shown, is invalid or the field is not yet set, onComplete
                // runs at once, so the user still gets the download.
                if (rewardVideoAD != null && !rewardVideoAD.hasShown() && rewardVideoAD.isValid()) {
                    rewardVideoAD.showAD();
                } else {
                    onComplete(false);
                }
            }
        });
    }

    public final void updateCommentBadge(int position, int num) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {
            // Counts above 999 are capped, so 1234 shows "999+" and 42 shows "42". A count of 0
            // leaves the badge as it was and does not hide it.
            String commentNum = num > 999 ? "999+" : num + "";
            if (tab.getCustomView() != null) {
                TextView tvCount = tab.getCustomView().findViewById(R.id.tvCount);
                if (tvCount != null) {
                    if (num > 0) {
                        tvCount.setVisibility(View.VISIBLE);
                        tvCount.setText(commentNum);
                    }
                }
            }
        }
    }

    public final void bindGameInfo() {
        if (gameDetail != null && gameDetail.getUpInfo() != null && gameDetail.getUpInfo().getUp() != null) {
            // First shows the uploader nickname text; when the avatar loads, this text is replaced
            // by the spannable with the image.
            tvUp.setText(String.format(getString(R.string.up_nickname), gameDetail.getUpInfo().getUp().getNickname()));
            // The three spaces leave room for the avatar: the span below replaces the character at
            // index 2, the last of the three spaces.
            SpannableString spannable = new SpannableString("由   分享");

            RequestOptions imageOptions = ((RequestOptions) new RequestOptions()
                    .placeholder(R.drawable.shape_oval_gray)
                    .error(R.drawable.shape_oval_gray))
                    .transform(new CircleCrop());

            // CustomTarget is used instead of an ImageView because the drawable goes into a text
            // span, not a view.
            Glide.with(this).asDrawable().apply(imageOptions).load(gameDetail.getUpInfo().getUp().getAvatar()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int size = ScreenUtils.dp2px(20);
                    // Bounds are set to 20 dp square; an ImageSpan draws its drawable at its
                    // bounds.
                    resource.setBounds(0, 0, size, size);
                    ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(resource);
                    spannable.setSpan(imageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvUp.setText(spannable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

        if (gameDetail != null && gameDetail.getDetail() != null) {
            tvTitle.setText(gameDetail.getDetail().getTitle());
            tvGameName.setText(gameDetail.getDetail().getTitle());
            tvSize.setText(gameDetail.getDetail().getSizeA());
            tvVersion.setText(getString(R.string.version1) + gameDetail.getDetail().getVersion());
            ImageLoader.loadRoundImage(mActivity, gameDetail.getDetail().getTitlepic(), ivGameIcon, 16, R.drawable.shape_place_holder);
            List<BeanGame.AppTagBean> extraTag = gameDetail.getDetail().getExtraTag();
            if (extraTag != null) {
                // Old tag views are removed first, so rebinding after a reload does not repeat the
                // tags.
                layoutTag.removeAllViews();
                for (BeanGame.AppTagBean it : extraTag) {
                    TextView textView = new TextView(this);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(20));
                    textView.setLayoutParams(layoutParams);
                    textView.setText(it.getName());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(11);
                    textView.setTextColor(getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.shape_white_str_50_co4);
                    textView.setPadding(ScreenUtils.dp2px(4), 0, ScreenUtils.dp2px(4), 0);
                    layoutTag.addView(textView);
                    // Every tag after the first gets an 8 dp left margin as spacing; the first
                    // sits flush at the start.
                    if (extraTag.indexOf(it) > 0) {
                        ClickFilter.setMargins(textView, ScreenUtils.dp2px(8), 0, 0, 0);
                    } else {
                        ClickFilter.setMargins(textView, 0, 0, 0, 0);
                    }
                }
            }
            // The row is hidden when the tag list is null or empty.
            scrollViewTag.setVisibility(CollectionUtils.isEmpty(extraTag) ? View.GONE : View.VISIBLE);
        }

        downloadButton.setDownloadText("立即下载");
        // Text, mode and the video-ad icon are set before sandBoxButton.init, which gets the
        // current game.
        downloadButton.setMode(1);
        downloadButton.setIsShowVideoAdIcon(AppUtils.isSpecialUpPackage(mActivity));
        sandBoxButton.init(game);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zip downloads, which carry a data package, need storage access and may need
                // the install permission; other files go straight to the ad or download step.
                if (game.getDownA().contains(".zip")) {
                    int hasInstallPermission = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                        hasInstallPermission = 0;
                    }

                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // The install-setting wording is added only on Android O and above when
                    // installs from this app are not yet allowed.
                    String description = "该游戏含有数据包，需要申请存储权限" + (hasInstallPermission == 0 ? "并且打开“允许安装未知应用”后" : "") + "才能进行下载安装";
                    int readStorage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Read before the request, so checkInstallPermission can tell a permission
                    // already held from one just granted.
                    boolean has = (readStorage == PackageManager.PERMISSION_GRANTED);

                    PermissionUtils.request(UpGameDetailActivity.this, permissions, description, new PermissionCallback() {
                        @Override
                        public void onGranted(boolean isOnly) {
                            checkInstallPermission(has);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.showDeniedDialog(UpGameDetailActivity.this, getString(R.string.authorization_denied1), "没有权限无法进行下载安装");
                        }
                    });
                } else {
                    downloadOrLoadAd();
                }
            }
        });

        // This listener opens the app manager screen at index 0.
        downloadButton.setOnClickDownloadListener(new DownloadButton.DownloadClickListener() {
            @Override
            public void onClickDownload() {
                AppManagerActivity.start(mActivity, 0, false, true);
            }
        });

        // 根据启动参数延迟处理下载：1 弹窗确认后下载，2 直接下载
        downloadButton.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The check for a finished activity stops a late run, one second after binding,
                // from showing a dialog on a closed screen.
                if (!TextUtils.isEmpty(downloadFlag) && !ActivityNavigator.isActivityFinished(mActivity)) {
                    switch (downloadFlag) {
                        case "1":
                            // Asks for confirmation only when there is a download address and the
                            // package is not installed yet.
                            if (game != null && !TextUtils.isEmpty(game.getDownA())
                                    && !AppUtils.isInstalled(mActivity, game.getPackageName())) {
                                dialog = new CommonDialog(mActivity, true);
                                dialog.setMsg("是否开始下载该游戏？");
                                dialog.setPositiveBtn(getString(R.string.sure), view -> clickDownload(view));
                                dialog.show();
                            }
                            break;
                        case "2":
                            downloadButton.performClick();
                            break;
                    }

                    // The flag is cleared after use, so rebinding after a reload or refresh does
                    // not start the download again; onNewIntent is the only place that sets it
                    // again.
                    downloadFlag = "";
                }
            }

            private void clickDownload(View view) {
                downloadButton.performClick();
            }
        }, 1000);

        if (game != null) {
            // The star reflects the favorite state of the server copy of the game.
            ivCollection.setSelected(game.isFavorite());
        }
    }

    /**
     * 收藏/取消游戏
     */
    public final void toggleCollection() {
        if (game == null) return;

        // Sends the current favorite state; the server replies with the new state, which then
        // drives both the model and the icon.
        ApiManager.getInstance().collectGame(game.getClassid(), game.getId(), game.isFavorite(),
                mActivity, new ApiCallback<JBeanBaseBoolean>() {
                    @Override
                    public void onOk(JBeanBaseBoolean data) {
                        LoadingDialogUtil.dismiss();
                        game.setFavorite(data.isData());
                        ivCollection.setSelected(data.isData());

                        ToastUtils.show(mActivity, data.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load rebuilds the tabs.
        loadGameDetail(true);

        // A login refresh reloads with the tabs rebuilt, so the favorite state, follow state and
        // fragments match the new user.
        loginSubscription = RxBus.getInstance()
                .toObservable(UserManager.RefreshEvent.class)
                .subscribe(new Consumer<UserManager.RefreshEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UserManager.RefreshEvent refreshEvent) throws Exception {
                        loadGameDetail(true);
                    }
                });
        updateSubscription = RxBus.getInstance()
                .toObservable(UpdateEvent.class)
                .subscribe(new Consumer<UpdateEvent>() {
                    @Override
                    public void accept(UpdateEvent updateEvent) {
                        loadGameDetail(true);
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, or initIntentData would read the old intent's game and flag.
        setIntent(intent);
        initIntentData();
        loadGameDetail(true);
    }

    @Override
    public void onDestroy() {
        // The confirm dialog is dismissed before super.onDestroy, so it is not left attached to a
        // destroyed window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();

        // The interstitial is closed and destroyed and its field cleared, and both bus
        // subscriptions are disposed, so no ad or event callback reaches this activity after it is
        // gone.
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        RxBus.dispose(loginSubscription);
        RxBus.dispose(updateSubscription);

        rewardVideoAD = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a REQUEST_CODE_TO_UP screen refreshes only the header, leaving the
        // current tabs and their scroll positions in place.
        if (requestCode == REQUEST_CODE_TO_UP) {
            loadGameDetail(false);
        }
    }
}
