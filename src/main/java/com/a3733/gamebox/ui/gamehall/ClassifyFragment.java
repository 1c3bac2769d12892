/*
 * Builds a tabbed category screen: after the view is created it requests the category list, adds
 * one child page per entry to a fresh pager adapter, and sets that adapter on the ViewPager the
 * TabLayout follows. A dropdown (flGameType) is filled from the same list, so a dropdown position,
 * a tab index and a classList index all point to the same category. Selection can come from the
 * tabs, the dropdown, an RxBus classify message or setGameHallViewPagerClassIndex. classList,
 * currentType and isLoading are shared by these paths. The RxBus subscription is made only after
 * the first successful load and is disposed in onDestroy.
 */
package com.a3733.gamebox.ui.gamehall;

import bus.RxBus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.ActivityNavigator;
import util.DensityUtil;
import static util.ClickUtils.setOnClick;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.CommonFragmentStatePagerAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.widget.ClassifyGameType;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.List;

public class ClassifyFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivSearch)
    View ivSearch;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.tvGameType)
    TextView tvGameType;
    @BindView(R.id.ivGameTypeArrowDown)
    ImageView ivGameTypeArrowDown;
    @BindView(R.id.llGameType)
    LinearLayout llGameType;
    @BindView(R.id.flGameType)
    ClassifyGameType flGameType;

    /**
     * Null until a load returns data; entry i matches pager page i because pages are added in list
     * order.
     */
    public List<BeanIdTitle> classList;
    public CommonFragmentStatePagerAdapter pagerAdapter;
    public boolean transStatusBar;
    public boolean isLoading;
    /**
     * Title of the selected category, shown in tvGameType and passed to flGameType.refreshStatus
     * to mark the dropdown entry; starts empty.
     */
    public String currentType = "";
    /**
     * Non-null once subscribed; initRxBus checks it, so later reloads do not add a second
     * subscription.
     */
    public Disposable rxBusDisposable;

    /**
     * The flag is stored in the arguments under "trans_status_bar", and initBundle reads it back
     * with a default of false.
     */
    public static ClassifyFragment newInstance(boolean transStatusBar) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initBundle() {
        Bundle args = getArguments();
        if (args != null) {
            transStatusBar = args.getBoolean("trans_status_bar", false);
        }
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        ActivityNavigator.setStatusBarMode(mActivity, true);

        // With a translucent status bar, top padding equal to its height keeps the content below
        // the bar.
        if (transStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        setupTabLayout();
        initListener();
    }

    public final void setupTabLayout() {
        // Bolds the selected tab's text and resets the one being left; the text view comes from
        // findTabTextView, and styling is skipped when it returns null.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                TextView textView = findTabTextView(tab.view);
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = findTabTextView(tab.view);
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tabs take their titles from the pager adapter, which is only set later in
        // loadGameCategories.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setNoScroll(false);
    }

    public final void initListener() {
        setOnClick(ivSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(mActivity, null);
            }
        });
        setOnClick(llGameType, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dropdown is toggled first, then the entry to mark is picked: if the isEmpty
                // check fails and currentType is not "类型", the text now in tvGameType is used;
                // otherwise "全部". For example, with currentType still "" it marks "全部".
                toggleGameType();
                if (!isEmpty(currentType) && !currentType.equals("类型")) {
                    currentType = tvGameType.getText().toString();
                }else {
                    currentType = "全部";
                }
                flGameType.refreshStatus(currentType);
            }
        });
    }

    public final void initRxBus() {
        if (rxBusDisposable == null) {
            rxBusDisposable = RxBus.getDefault().toObservable(RxBusClassifyMessage.class).subscribe(new Consumer<RxBusClassifyMessage>() {
                @Override
                public void accept(@NonNull RxBusClassifyMessage event) throws Exception {
                    // Each classify message selects the category whose id matches the message's
                    // id.
                    selectTabById(event.getClassifyId());
                }
            });
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here so the bound views exist by the time the callbacks touch them.
        loadGameCategories();
    }

    public final void loadGameCategories() {
        // refresh skips while this is true; both callbacks clear it, including the one that
        // returns early after destroy.
        isLoading = true;
        // A new adapter on every load makes a refresh replace earlier pages instead of appending
        // to them.
        pagerAdapter = new CommonFragmentStatePagerAdapter(getChildFragmentManager());
        ApiManager.getInstance().getGameCateNav(mActivity, new ApiCallback<JBeanGameCateNav>() {
            @Override
            public void onOk(JBeanGameCateNav jBean) {
                isLoading = false;
                if (destroyed) {
                    return;
                }
                JBeanGameCateNav.DataBean data = jBean.getData();
                if (data == null) {
                    // An empty adapter leaves the pager with no pages.
                    viewPager.setAdapter(pagerAdapter);
                    return;
                }
                classList = data.getClassList();
                for (int i = 0; i < classList.size(); i++) {
                    BeanIdTitle idTitle = classList.get(i);
                    // Category id "40" gets a ClassifyTabChildFragment; every other entry gets a
                    // ClassifyChildFragment with its list index.
                    if ("40".equals(idTitle.getId())) {
                        pagerAdapter.addItem(ClassifyTabChildFragment.newInstance(idTitle), idTitle.getTitle());
                    } else {
                        pagerAdapter.addItem(ClassifyChildFragment.newInstance(i, idTitle), idTitle.getTitle());
                    }
                }
                viewPager.setAdapter(pagerAdapter);
                // The dropdown reports a position in the same list, so it is passed straight to
                // setCurrentItem.
                flGameType.initXiaoHaoGameType(mActivity, classList, new ClassifyGameType.OnGameTypeClickListener() {
                    @Override
                    public void onClick(int position, BeanIdTitle idTitle) {
                        // A null item only closes the dropdown and leaves the selection as it is.
                        if (idTitle == null) {
                            toggleGameType();
                            return;
                        }
                        String id = idTitle.getId();
                        currentType = idTitle.getTitle();
                        tvGameType.setText(currentType);
                        toggleGameType();
                        viewPager.setCurrentItem(position);
                        updateBackground(id);
                    }
                });
                // The first tab is selected before subscribing, so RxBus messages are handled only
                // once classList and the pages exist.
                selectFirstTab();
                initRxBus();

            }

            @Override
            public void onNg(int code, String msg) {
                isLoading = false;
                // On failure the fresh, empty adapter is set, so pages from an earlier load are
                // dropped.
                viewPager.setAdapter(pagerAdapter);
            }
        });
    }

    // 获取Tab的TextView控件
    public final TextView findTabTextView(TabLayout.TabView view) {
        try {
            // Reads TabView's private "textView" field by reflection; returns null if the field is
            // missing or can't be read.
            Field field = TabLayout.TabView.class.getDeclaredField("textView");
            field.setAccessible(true);
            return (TextView) field.get(view);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 显示游戏类型
    public final void showGameType() {
        flGameType.show();
        // setFillAfter keeps the arrow at its end rotation after the animation finishes;
        // hideGameType rotates it back the same way.
        Animation rotate180 = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        rotate180.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(rotate180);
    }

    // 隐藏游戏类型
    public final void hideGameType() {
        flGameType.hide();
        Animation rotate_0 = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        rotate_0.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(rotate_0);
    }

    public final void toggleGameType() {
        // Chooses by flGameType's isShown state, so every call flips the dropdown and the arrow
        // together.
        if (flGameType.isShown()) {
            hideGameType();
        } else {
            showGameType();
        }
    }

    public final void selectFirstTab() {
        // Expects classList to be assigned; with an empty list nothing changes.
        if (classList.isEmpty()) {
            return;
        }
        if (flGameType.isShown()) {
            hideGameType();
        }
        currentType = classList.get(0).getTitle();
        tvGameType.setText(currentType);
        flGameType.refreshStatus(currentType);
        viewPager.setCurrentItem(0);
    }

    public final void selectTabById(String id) {
        if (classList == null) {
            return;
        }
        if (flGameType.isShown()) {
            hideGameType();
        }
        // An empty id falls back to the first tab. For a matching id, say "40" at index 3, page 3
        // is shown and its title is marked; a non-matching id leaves the page unchanged.
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < classList.size(); i++) {
                if (id.equals(classList.get(i).getId())) {
                    currentType = classList.get(i).getTitle();
                    tvGameType.setText(currentType);
                    flGameType.refreshStatus(currentType);
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else {
            selectFirstTab();
        }

        // Runs even when no entry matched, so an unknown id still sets the white background.
        updateBackground(id);
    }

    // 分类 "40" 使用灰色背景
    public final void updateBackground(String id) {
        if ("40".equals(id)) {
            rootLayout.setBackgroundResource(R.color.color_f5f5f6);
            flGameType.setBg(R.color.color_f5f5f6, true);
        } else {
            rootLayout.setBackgroundResource(R.color.white);
            flGameType.setBg(R.color.white, false);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the shared video player, then disposes the RxBus subscription before the base
        // teardown.
        JCMediaManager.instance().releaseMediaPlayer();
        RxBus.unsubscribe(rxBusDisposable);
        super.onDestroy();
    }

    public void refresh() {
        // Does nothing while a load is in flight; otherwise it drops sticky events of these three
        // types and reloads, which builds a new adapter.
        if (!isLoading) {
            RxBus.getDefault().removeStickyEvent(String.class);
            RxBus.getDefault().removeStickyEvent(RxBusBaseMessage.class);
            RxBus.getDefault().removeStickyEvent(RxBusClassifyMessage.class);
            loadGameCategories();
        }
    }

    /**
     * Unlike selectTabById, only the pager moves: currentType, tvGameType, the dropdown mark and
     * the background stay as they are, and null entries are skipped.
     */
    public void setGameHallViewPagerClassIndex(String id) {
        if (classList == null || classList.isEmpty()) {
            return;
        }
        for (int i = 0; i < classList.size(); i++) {
            BeanIdTitle bean = classList.get(i);
            if (bean != null){
                if (bean.getId().equals(id)) {
                    // Selects the page at the matched index.
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

}
