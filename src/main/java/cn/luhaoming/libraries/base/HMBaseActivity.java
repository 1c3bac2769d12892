/*
 * Base activity whose onCreate runs a fixed sequence: eight intent and data hooks, then inflation
 * of getLayoutId, a ButterKnife bind, and toolbar setup. If the layout holds no HMToolbar, but the
 * title bar is enabled and a subclass declares its own initToolbar or setupToolbar, a toolbar is
 * created and stacked above the content. The toolbar reference is shared by three fields. The
 * toolbar is then either padded for a translucent status bar and installed as the action bar with
 * a back arrow, or hidden. ButterKnife is unbound in onDestroy.
 */
package cn.luhaoming.libraries.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.luhaoming.libraries.util.ViewFinder;
import cn.luhaoming.libraries.widget.HMToolbar;

public class HMBaseActivity extends BasicActivity {

    public static final int TITLE_BAR_HEIGHT_DP = 48;

    public HMToolbar mToolbar;
    public HMToolbar toolbar;
    public HMToolbar titleBar;
    public View contentView;
    public View rootLayout;
    public View toolbarLine;
    public Unbinder unbinder;

    /**
     * getLayoutId calls getLayout, which calls getLayoutResId, so a subclass may override any
     * link; 0 from the chain skips content inflation and toolbar creation.
     */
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

    public boolean usesTitleBar() {
        // Walks from the runtime class toward the base classes, looking for a declared initToolbar
        // or setupToolbar with at most one parameter; the walk stops at the first class
        // isBaseClass accepts, so only subclass declarations count.
        for (Class<?> c = getClass(); c != null && !isBaseClass(c); c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                String name = m.getName();
                if (("initToolbar".equals(name) || "setupToolbar".equals(name)) && m.getParameterCount() <= 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isBaseClass(Class<?> c) {
        String name = c.getName();
        // Prefix match on the fully qualified name; this class and BasicActivity fall under the
        // first prefix, and framework classes under "android".
        return name.startsWith("cn.luhaoming.libraries.") || name.startsWith("com.a3733.cwbgamebox.ui.base.")
                || name.startsWith("com.a3733.gamebox.ui.Base") || name.startsWith("android");
    }

    public boolean isTitleBarShown() {
        // All seven switches must return true; overriding any one to false hides the toolbar.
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
        // These hooks are empty here and run in this order after BasicActivity has set
        // translucentStatusBar but before any layout exists, so they cannot rely on views.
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
            contentView = rootLayout = content;
            // A toolbar declared in the layout is used as it is, and no extra toolbar is added
            // around the content.
            HMToolbar bar = ViewFinder.findFirst(content, HMToolbar.class);
            if (bar == null && isTitleBarShown() && usesTitleBar()) {
                bar = new HMToolbar(this);
                LinearLayout root = new LinearLayout(this);
                root.setOrientation(LinearLayout.VERTICAL);
                // The height converts 48dp to pixels, e.g. 144px at density 3.0.
                root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (TITLE_BAR_HEIGHT_DP * getResources().getDisplayMetrics().density)));
                // Height 0 with weight 1 lets the content fill whatever space the toolbar leaves.
                root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                setContentView(root);
            } else {
                setContentView(content);
            }
            // Binding runs after setContentView so ButterKnife finds views in the installed
            // hierarchy.
            unbinder = ButterKnife.bind(this);
            mToolbar = toolbar = titleBar = bar;
            // The divider view comes from the toolbar, so it is null whenever there is no toolbar.
            toolbarLine = mToolbar == null ? null : mToolbar.lineView;
            onContentViewSet(content);
        }
        // With layoutId 0, mToolbar is null here unless a hook assigned it.
        if (mToolbar != null) {
            if (isTitleBarShown()) {
                if (translucentStatusBar) {
                    // The status-bar height is added to both the top padding and a fixed height,
                    // e.g. a 144px bar under a 72px status bar becomes 216px; a negative height
                    // such as WRAP_CONTENT is left alone and grows with the padding.
                    int top = getStatusBarHeight();
                    mToolbar.setPadding(mToolbar.getPaddingLeft(), mToolbar.getPaddingTop() + top,
                            mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
                    ViewGroup.LayoutParams lp = mToolbar.getLayoutParams();
                    if (lp != null && lp.height > 0) {
                        lp.height += top;
                        mToolbar.setLayoutParams(lp);
                    }
                }
                // Goes through initToolbar(Toolbar) and setupToolbar, which installs the toolbar
                // as the support action bar and then adds the back arrow.
                initToolbar();
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }
    }

    public View createContentView(LayoutInflater inflater, int layoutId) {
        return inflater.inflate(layoutId, null, false);
    }

    public void onContentViewSet(View content) {
    }

    /**
     * Swaps the translucent flag for a transparent status bar drawn by the system, with content
     * laid out beneath it and dark icons; it replaces every earlier system UI visibility bit
     * instead of adding to them.
     */
    public void initStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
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
        initToolbarNavigation();
    }

    public void initToolbarNavigation() {
        // Works on mToolbar rather than the toolbar passed to setupToolbar, so it does nothing
        // when mToolbar is null; the arrow calls onBackPressed.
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
        // White background, black title and dark grey right-hand title; the five methods below all
        // delegate here.
        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbar.tv_title.setTextColor(Color.BLACK);
        mToolbar.tv_right_title.setTextColor(0xFF333333);
    }

    public void updateToolbar() {
        applyToolbarStyle();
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
        // Unbinds before super.onDestroy and clears the reference, so a repeated call does
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
