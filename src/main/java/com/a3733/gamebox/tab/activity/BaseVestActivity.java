package com.a3733.gamebox.tab.activity;

import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

/**
 * Base of the strategy screens: a paged list under a title area that the screen may restyle. The
 * title area is the layout's titleLayout, or the toolbar when the layout has none.
 */
public abstract class BaseVestActivity extends BaseRecyclerActivity {

    public View titleLayout;

    @Override
    public void onContentViewSet(View content) {
        super.onContentViewSet(content);
        // A layout without a titleLayout falls back to the toolbar, so subclasses can restyle
        // either one. It stays null only when the toolbar is null too.
        titleLayout = content.findViewById(R.id.titleLayout);
        if (titleLayout == null) {
            titleLayout = mToolbar;
        }
    }
}
