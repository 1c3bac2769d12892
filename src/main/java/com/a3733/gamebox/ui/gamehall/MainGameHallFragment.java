/*
 * Shows a two-level game hall: a top tab strip of game classes fetched from the server, with each
 * page hosting a MainGameHallTypeFragment that has its own inner pager. initView pads for the
 * status bar when asked and starts loadGameClasses. Only when that request succeeds does
 * initViewPager build the pages and then wire the search, download-manager and class-picker
 * clicks. The visible child registers itself as OnGameHallListener, and the class-picker dialog
 * reads and moves both pager levels through it.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.GameCateDialog;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MainGameHallFragment extends BaseTabFragment {

    /**
     * Argument key for the class id to open first; newInstance writes it and initArgs reads it.
     */
    public static final String GAME_CLASS_ID = "game_class_id";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;

    @BindView(R.id.ivGameChoose)
    ImageView ivGameChoose;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Set by the most recently shown MainGameHallTypeFragment, which moves its own inner pager and
     * reports its inner index through it; null until a child has been shown.
     */
    public OnGameHallListener gameHallListener;
    /**
     * Created on the first class-picker click and reused on later clicks.
     */
    public GameCateDialog gameCateDialog;
    public boolean transStatusBar;
    /**
     * Class list from the last successful getGameCateNav response, null until then; its positions
     * are what the outer pager indices are matched against.
     */
    public List<BeanIdTitle> gameClasses;
    /**
     * Class id whose page should be current after the pager is built; null or empty keeps the
     * first page.
     */
    public String gameClassId;

    /**
     * Both options go into the arguments Bundle so they survive fragment re-creation; initArgs
     * reads them back with the same keys.
     */
    public static MainGameHallFragment newInstance(boolean transStatusBar, String gameClassId) {
        MainGameHallFragment fragment = new MainGameHallFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putString(GAME_CLASS_ID, gameClassId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_hall;
    }

    @Override
    public void initArgs() {
        Bundle arguments = getArguments();
        // getArguments is read without a null check, so the fragment is expected to come from
        // newInstance.
        transStatusBar = arguments.getBoolean("trans_status_bar", false);
        gameClassId = arguments.getString(GAME_CLASS_ID);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        if (transStatusBar) { // 是否需要增加状态栏占位
            // Top padding equal to the status bar height keeps the content below a translucent
            // status bar.
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }

        loadGameClasses();
    }

    public final void loadGameClasses() {
        ApiManager.get().getGameCateNav(this.mActivity, new ApiCallback<JBeanGameCateNav>() {
            @Override
            public void onOk(JBeanGameCateNav jBeanGameCateNav) {
                // A response that arrives after the fragment is destroyed is dropped, so no view
                // is touched once it is gone.
                if (mDestroyed) return;
                JBeanGameCateNav.DataBean data = jBeanGameCateNav.getData();
                if (data == null) {
                    return;
                }
                gameClasses = data.getClassList();

                // The pager, and with it the click listeners, is built only after the class list
                // has arrived.
                initViewPager();
            }

            @Override
            public void onNg(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 切换游戏分类
     */
    public void setGameHallViewPagerClassIndex(String classId) {
        // Does nothing until the class list has loaded.
        if (gameClasses == null || gameClasses.isEmpty()) {
            return;
        }

        for (int i = 0; i < gameClasses.size(); i++) {
            BeanIdTitle beanIdTitle = gameClasses.get(i);
            if (beanIdTitle == null) {
                continue;
            }

            // On the first class whose id matches, the outer pager moves to that index and that
            // page's inner pager goes back to its first tab; break ignores any later duplicates of
            // the id.
            if (beanIdTitle.getId().equals(classId)) {
                viewPager.setCurrentItem(i);

                // Every page added by initViewPager is a MainGameHallTypeFragment, which this cast
                // relies on.
                MainGameHallTypeFragment fragment = (MainGameHallTypeFragment) mPagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.viewPager.setCurrentItem(0);

                break;
            }
        }

    }

    /**
     * 设置游戏分类切换监听
     */
    public void setOnGameHallListener(OnGameHallListener listener) {
        this.gameHallListener = listener;
    }

    public final void initListener() {
        // throttleFirst keeps only the first click in each 1000 ms window, so a quick double tap
        // opens one screen.
        RxView.clicks(ivSearch).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SearchActivity.start(mActivity, ivSearch);
                    }
                });

        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(mActivity, AppManagerActivity.class);
                    }
                });

        // 游戏分类选择
        RxView.clicks(ivGameChoose).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // gameClasses is already set here, because this listener is attached only
                        // from initViewPager after the list arrived.
                        if (gameCateDialog == null) {
                            initGameCateDialog();
                        }
                        // Passes the outer index and the child's inner index; with no child
                        // registered the inner index falls back to 0.
                        gameCateDialog.setSelect(viewPager.getCurrentItem(),
                                gameHallListener == null ? 0 : gameHallListener.getCurrentPageIndex());
                        gameCateDialog.show();
                    }
                });
    }

    public final void initGameCateDialog() {
        gameCateDialog = new GameCateDialog(mActivity, gameClasses);
        gameCateDialog.setOnGameCateSelectedListener(new GameCateDialog.OnGameCateSelectedListener() {
            @Override
            public void onTypeSelected(int viewPagerIndex, BeanIdTitle gameCateBean) {
                if (gameHallListener != null) {
                    gameHallListener.onGameCateSelected(viewPagerIndex, gameCateBean);
                }
            }

            @Override
            public void onClassSelected(int viewPagerIndex, BeanIdTitle gameCateBean) {
                // A class pick only moves the outer pager.
                viewPager.setCurrentItem(viewPagerIndex);
            }
        });
    }

    /**
     * Adds one MainGameHallTypeFragment page per non-null class, titled by its title, links the
     * tab strip, then attaches the click listeners. While adding, it remembers the index whose id
     * equals gameClassId, and with repeated ids the last match wins. Example: ids [a, b, c] with
     * gameClassId b gives currItem 1.
     */
    public final void initViewPager() {
        mPagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        int currItem = 0;
        if (gameClasses != null && !gameClasses.isEmpty()) {
            for (int i = 0; i < gameClasses.size(); i++) {
                BeanIdTitle gameCate = gameClasses.get(i);
                if (gameCate == null) {
                    continue;
                }

                String cateGameClassId = gameCate.getId();
                // isTextEmpty skips the comparison when no preset id was given, so equals is never
                // called on null.
                if (!isTextEmpty(gameClassId)) {
                    if (gameClassId.equals(cateGameClassId)) {
                        currItem = i;
                    }
                }

                mPagerAdapter.addItem(MainGameHallTypeFragment.newInstance(gameCate), gameCate.getTitle());
            }
        }

        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        initListener();

        // 设置显示项
        if (currItem != 0) {
            // Page 0 is already current after setAdapter, so only another index needs a move.
            viewPager.setCurrentItem(currItem);
        }
    }

    /**
     * Link from this fragment to the visible MainGameHallTypeFragment: onGameCateSelected moves
     * the child's inner pager, getCurrentPageIndex reads it.
     */
    public interface OnGameHallListener {
        void onGameCateSelected(int viewPagerIndex, BeanIdTitle gameCateBean);

        int getCurrentPageIndex();
    }

}
