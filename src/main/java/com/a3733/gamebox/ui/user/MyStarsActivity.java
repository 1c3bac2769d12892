/*
 * Tab screen for the user's favorites, with a role tab and a strategy tab and an edit toggle in
 * the toolbar. Tapping the toolbar's right title flips editMode, swaps its label between edit and
 * complete, and passes the new mode to the single OnEditListener if one is set. setEditMode does
 * the same from code. isEditMode lets a tab read the mode when it appears.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.ActivityNavigator;
import util.ClickUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

public class MyStarsActivity extends BaseTabActivity {

    public boolean editMode;
    public OnEditListener mListener;

    public static void start(Context context) {
        ActivityNavigator.start(context, new Intent(context, MyStarsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_tab;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_collection));
        mToolbar.setTextRightTitle(getString(R.string.edit));
        mToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick repeat tap is ignored, so a double tap cannot flip the mode twice.
                if (!ClickUtils.isFastClick()) {
                    editMode = !editMode;
                    mToolbar.setTextRightTitle(getString(editMode ? R.string.complete : R.string.edit));
                    if (mListener != null) {
                        mListener.callback(editMode);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPagerAdapter.addItem(new MyStarsRoleFragment(), getString(R.string.role));
        mPagerAdapter.addItem(new MyStarsStrategyFragment(), getString(R.string.strategy));
        setupViewPager();
    }

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    public void setOnEditListener(OnEditListener listener) {
        this.mListener = listener;
    }

    public interface OnEditListener {
        void callback(boolean isEdit);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The toolbar may not exist yet when this runs, so only the label update is guarded; the
        // listener is told either way.
        if (mToolbar != null) {
            mToolbar.setTextRightTitle(getString(editMode ? R.string.complete : R.string.edit));
        }
        if (mListener != null) {
            mListener.callback(editMode);
        }
    }
}
