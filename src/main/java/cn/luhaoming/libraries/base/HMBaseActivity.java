package cn.luhaoming.libraries.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.luhaoming.libraries.widget.HMToolbar;

public class HMBaseActivity extends BasicActivity {

    public HMToolbar mToolbar;
    public HMToolbar toolbar;
    public HMToolbar titleBar;
    public View toolbarLine;
    public View contentView;
    public View rootLayout;
    public Unbinder unbinder;

    public int getLayoutId() {
        return getLayout();
    }

    public int getLayout() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public boolean showTitleBar() {
        return true;
    }

    public boolean isShowToolbar() {
        return true;
    }

    public boolean hasToolbar() {
        return true;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isShowTitle() {
        return true;
    }

    public boolean isTitleEnabled() {
        return true;
    }

    public boolean isToolbarVisible() {
        return true;
    }

    public boolean isTitleBarShown() {
        return showTitleBar() && isShowToolbar() && hasToolbar() && isToolbarEnabled() && isShowTitle()
                && isTitleEnabled() && isToolbarVisible();
    }

    public void handleIntent() {
    }

    public void initIntent() {
    }

    public void initIntentData() {
    }

    public void readIntent() {
    }

    public void readIntentExtras() {
    }

    public void parseIntent() {
    }

    public void loadTitleFromIntent() {
    }

    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
        initIntent();
        initIntentData();
        readIntent();
        readIntentExtras();
        parseIntent();
        loadTitleFromIntent();
        initData();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View content = createContentView(LayoutInflater.from(this), layoutId);
            setContentView(wrapTitleBar(content));
            unbinder = ButterKnife.bind(this);
        }
        if (mToolbar != null) {
            initToolbar();
        }
    }

    public View createContentView(LayoutInflater inflater, int layoutId) {
        return inflater.inflate(layoutId, null, false);
    }

    public View wrapTitleBar(View content) {
        contentView = content;
        rootLayout = content;
        if (!isTitleBarShown()) {
            return content;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        HMToolbar bar = new HMToolbar(this);
        bar.setBackgroundColor(Color.WHITE);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        int top = translucentStatusBar ? getStatusBarHeight() : 0;
        bar.setPadding(0, top, 0, 0);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + top));
        View line = new View(this);
        line.setBackgroundColor(0xFFEEEEEE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.setLineView(line);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mToolbar = bar;
        toolbar = bar;
        titleBar = bar;
        toolbarLine = line;
        return root;
    }

    public void initToolbar() {
        initToolbar(mToolbar);
    }

    public void initToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
    }

    public void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        initToolbarNavigation();
    }

    public void initToolbarNavigation() {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setupNavigation() {
        initToolbarNavigation();
    }

    public void initBackButton() {
        initToolbarNavigation();
    }

    public void setTitleText(CharSequence title) {
        if (mToolbar != null) {
            mToolbar.setTextTitle(title);
        }
    }

    public void setToolbarLineViewVisibility(int visibility) {
        if (mToolbar != null) {
            mToolbar.setLineViewVisibility(visibility);
        }
    }

    public void applyToolbarStyle() {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbar.tv_title.setTextColor(Color.BLACK);
        mToolbar.tv_right_title.setTextColor(0xFF333333);
    }

    public void setupToolbarStyle() {
        applyToolbarStyle();
    }

    public void initToolbarStyle() {
        applyToolbarStyle();
    }

    public void setToolbarStyle() {
        applyToolbarStyle();
    }

    public void applyToolbar() {
        applyToolbarStyle();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
