/*
 * Shows two tabs, each built from PickUpHomeFragment, one for each list type constant. The toolbar
 * title and the first tab's content come from optional intent extras, which readIntentExtras
 * copies into title and game for setupToolbar and initView to read. onCreate builds the tabs
 * before attaching two throttled click handlers. The first tab's fragment is kept so the tip
 * button can reach it, and a reflective lookup of each tab's text view bolds the selected tab.
 */
package com.a3733.gamebox.ui.pickup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;

import manager.ConfigManager;
import manager.UserManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class PickUpHomeActivity extends BaseTabActivity {

    /**
     * List types passed to PickUpHomeFragment.newInstance: TYPE_LIST_PICKUP builds the first tab
     * and TYPE_LIST_DYNAMIC the second.
     */
    public static final int TYPE_LIST_PICKUP = 0;
    public static final int TYPE_LIST_DYNAMIC = 1;

    @BindView(R.id.ivKnow)
    ImageView ivKnow;
    @BindView(R.id.tvMyOrder)
    View tvMyOrder;

    /**
     * readIntentExtras replaces this with the "name" extra, which is null when the activity was
     * started with a game instead of a title.
     */
    public String title = "";
    /**
     * Null unless the activity was started through start(Context, BeanGame); it decides which
     * newInstance overload the first tab uses.
     */
    public BeanGame game;
    /**
     * Holds only the first tab's fragment; the second tab's fragment is not kept, so the tip
     * button always acts on the first tab.
     */
    public PickUpHomeFragment fragment;

    public static void start(Context context) {
        // No "item" extra is set on this path, so game stays null and the first tab is built
        // without a game.
        start(context, "");
    }

    public static void start(Context context, BeanGame game) {
        Intent intent = new Intent(context, PickUpHomeActivity.class);
        // The game travels as a Serializable extra under "item" and is read back with
        // getSerializableExtra; no "name" extra is set on this path.
        intent.putExtra("item", game);
        ActivityNavigator.startIntent(context, intent);
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, PickUpHomeActivity.class);
        intent.putExtra("name", title);
        ActivityNavigator.startIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_home;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("name");
            game = (BeanGame) intent.getSerializableExtra("item");
        }
    }

    public final void initListener() {
        // throttleFirst passes the first click and ignores the rest for one second. For example,
        // clicks at 0 ms, 400 ms and 1100 ms show the tip twice, at 0 and 1100.
        RxView.clicks(ivKnow)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // fragment is assigned in initView, which onCreate runs before this
                        // method, so the check matters only if initListener runs on its own.
                        if (fragment != null) {
                            fragment.showTipDialog(false, ConfigManager.getInstance().getTipMessage());
                        }
                    }
                });

        RxView.clicks(tvMyOrder)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A logged-out user is sent to login, and this click does not open the
                        // trade page.
                        if (!UserManager.getInstance().isLogin()) {
                            LoginActivity.start(PickUpHomeActivity.this.activity);
                            return;
                        }
                        ActivityNavigator.startActivity(PickUpHomeActivity.this.activity, PickUpTradeActivity.class);
                    }
                });
    }

    public final void initView() {
        // ====pick up
        if (game != null) {
            // Both branches use the pick-up list type; only the game argument differs.
            fragment = PickUpHomeFragment.newInstance(TYPE_LIST_PICKUP, game);
        } else {
            fragment = PickUpHomeFragment.newInstance(TYPE_LIST_PICKUP);
        }
        pagerAdapter.addItem(fragment, getString(R.string.leak_picking_list));

        // ======= detection dynamic
        pagerAdapter.addItem(PickUpHomeFragment.newInstance(TYPE_LIST_DYNAMIC), getString(R.string.leak_detection_and_transaction_dynamics));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // findTabTextView returns null when the reflective lookup fails, so the style
                // change is skipped. Each event runs the reflection twice: once for the check and
                // once for the call.
                if (findTabTextView(tab.view) != null) {
                    findTabTextView(tab.view).setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (findTabTextView(tab.view) != null) {
                    findTabTextView(tab.view).setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Called after both addItem calls and after the tab listener is attached.
        setupViewPager();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The built-in title is blanked so the tvTitle view inside the toolbar carries the title
        // text.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        // When title is empty or missing, the toolbar shows the default string resource instead.
        if (!isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(R.string.over_value_leak_detection);
        }
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup, then tabs, then listeners: initListener comes after initView, so fragment
        // is already assigned when the tip button can be clicked.
        ActivityNavigator.configureWindow(activity, true);
        initView();
        initListener();
    }

    // The tab's TextView is not exposed by TabLayout, so it is read reflectively.
    public final TextView findTabTextView(TabLayout.TabView tabView) {
        Field fieldTextView = null;
        TextView tvTab = null;
        try {
            // Looks up the private field named textView on TabLayout.TabView; if it does not
            // exist, NoSuchFieldException leads to a null return.
            fieldTextView = TabLayout.TabView.class.getDeclaredField("textView");
            fieldTextView.setAccessible(true);
            tvTab = (TextView) fieldTextView.get(tabView);
            return tvTab;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // tvTab is still null on both failure paths, so callers get null.
            return tvTab;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return tvTab;
        }
    }
}
