/*
 * Shows one category as tabs over ClassifyChildFragment pages, one page per sub-category. A
 * category with no sub-categories gets a single page for itself, with the tab row hidden. All
 * pages are added in initView before setupViewPager is called.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.BaseTabFragment;

import java.util.List;

/**
 * A category page of ClassifyFragment whose sub-categories are tabs, each a ClassifyChildFragment.
 */
public class ClassifyTabChildFragment extends BaseTabFragment {

    public BeanIdTitle classify;

    public static ClassifyTabChildFragment newInstance(BeanIdTitle idTitle) {
        ClassifyTabChildFragment fragment = new ClassifyTabChildFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", idTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_tab_child;
    }

    @Override
    public void initArguments() {
        // The base class reads its own arguments first, then the category is read under "item",
        // the key newInstance uses.
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            classify = (BeanIdTitle) args.getSerializable("item");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        List<BeanIdTitle> subCates = classify == null ? null : classify.getGameCate();
        if (subCates == null || subCates.isEmpty()) {
            // The lone page gets the category itself, so its side index is built from the same
            // empty sub-category list and stays hidden.
            pagerAdapter.addItem(ClassifyChildFragment.newInstance(0, classify), classify == null ? "" : classify.getTitle());
            tabLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < subCates.size(); i++) {
                // Each page receives its sub-category as its category, with its position as index,
                // so its side index lists that sub-category's own sub-categories.
                pagerAdapter.addItem(ClassifyChildFragment.newInstance(i, subCates.get(i)), subCates.get(i).getTitle());
            }
        }
        setupViewPager();
    }
}
