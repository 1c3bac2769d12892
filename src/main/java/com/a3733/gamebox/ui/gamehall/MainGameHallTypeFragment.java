/*
 * Shows one game class as an inner pager of MainGameHallChildFragment pages, one page per category
 * of that class. The class comes serialized in the arguments. Tabs are not built in initView; the
 * first time the page is shown, onShownChanged calls loadTabs, which calls initPager. Each time it
 * is shown it also registers itself with the parent MainGameHallFragment as OnGameHallListener, so
 * the parent's picker dialog drives whichever class page was shown last.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import manager.UserManager2;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MainGameHallTypeFragment extends BaseTabFragment {

    /**
     * Argument key for the serialized class that newInstance stores and initArgs reads.
     */
    public static final String ARG_BEAN_ID_TITLE = "bean_id_title_class";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public BeanIdTitle beanIdTitle;
    public List<BeanIdTitle> gameCates;

    public static MainGameHallTypeFragment newInstance(BeanIdTitle beanIdTitle) {
        MainGameHallTypeFragment fragment = new MainGameHallTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_BEAN_ID_TITLE, beanIdTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_hall_type;
    }

    @Override
    public void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when there are no arguments, while loadTabs reads it directly, so pages
            // are expected to come from newInstance.
            beanIdTitle = (BeanIdTitle) bundle.getSerializable(ARG_BEAN_ID_TITLE);
        }
    }

    /**
     * 根据标题创建 TabView
     * @param title 标题
     * @return TabView
     */
    public final View createTabView(String title) {
        // Inflated with no parent, so the item layout's root params are applied only once
        // TabLayout adds the view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_new_tab_game_cate, null);
        TextView tvTitle = view.findViewById(R.id.tvTabTitle);
        tvTitle.setText(title);
        tvTitle.setBackgroundResource(R.drawable.selector_game_cate_tab);
        return view;
    }

    public final void loadTabs() {
        gameCates = beanIdTitle.getGameCate();
        // A class with no categories gets one placeholder category with an empty id, titled by the
        // recommend string or a fixed title depending on showRecommendTab, so the pager always has
        // at least one page.
        if (gameCates == null || gameCates.isEmpty()) {
            gameCates = new ArrayList<>();
            BeanIdTitle gameCate = new BeanIdTitle();
            gameCate.setId("");
            gameCate.setTitle(UserManager2.getInstance().showRecommendTab() ? getString(R.string.tab_recommend) : "精品");
            gameCates.add(gameCate);
        }
        initPager();
    }

    public final void initPager() {
        mPagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        int len = gameCates.size();
        for (int i = 0; i < len; i++) {
            BeanIdTitle gameCate = gameCates.get(i);
            if (gameCate == null) {
                continue;
            }

            mPagerAdapter.addItem(MainGameHallChildFragment.newInstance(beanIdTitle, gameCate), gameCate.getTitle());
        }

        viewPager.setAdapter(mPagerAdapter);

        // With a single page, such as the placeholder, the tab strip is hidden; with two or more,
        // each tab gets the custom view from createTabView.
        if (len > 1) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < gameCates.size(); i++) {
                BeanIdTitle gameCate = gameCates.get(i);
                if (gameCate == null) {
                    continue;
                }

                tabLayout.getTabAt(i).setCustomView(createTabView(gameCate.getTitle()));
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShownChanged(boolean show, boolean fromParent) {
        super.onShownChanged(show, fromParent);
        if (show) {
            // Tabs are built lazily when this page becomes visible, once per created view.
            if (gameCates == null || gameCates.isEmpty() || viewPager.getAdapter() == null) {
                loadTabs();
            }
            // Registering on every show replaces the previous child's listener, so the parent
            // always talks to the page shown last.
            Fragment fragment = getParentFragment();
            if (fragment instanceof MainGameHallFragment) {
                MainGameHallFragment parent = (MainGameHallFragment) fragment;
                if (parent != null) {
                    parent.setOnGameHallListener(new MainGameHallFragment.OnGameHallListener() {
                        @Override
                        public void onGameCateSelected(int viewPagerIndex, BeanIdTitle gameCateBean) {
                            viewPager.setCurrentItem(viewPagerIndex);
                        }

                        @Override
                        public int getCurrentPageIndex() {
                            return viewPager.getCurrentItem();
                        }
                    });
                }
            }
        }
    }


}
