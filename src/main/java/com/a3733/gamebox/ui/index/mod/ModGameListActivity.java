/*
 * Shows mod games for the BeanAction passed in the intent, split into two tabs, with a game-size
 * filter that the tab fragments share. On create it pads the root view below the status bar and
 * wires the listeners. It then hides the content and requests categories for the action's extra
 * id. A successful response fills the size filter, shows the content and adds two
 * ModGameListFragment tabs; a failure shows an error whose retry runs the request again. Choosing
 * a different size stores it in selectedSize and posts "game_list" on RxBus, and each fragment
 * reads the size back through getSizeId when it loads.
 */
package com.a3733.gamebox.ui.index.mod;

import core.OnRetryListener;
import bus.RxBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ToastUtils;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModGameListActivity extends BaseTabActivity {

    /**
     * Intent key under which start stores the Serializable BeanAction that readIntent reads back.
     */
    public static final String EXTRA_BEAN_ACTION = "bean_action";

    @BindView(R.id.tvUploadResource)
    TextView tvUploadResource;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llSize)
    LinearLayout llSize;

    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.content)
    LinearLayout content;

    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Filled from the intent in readIntent; setupToolbar uses its first text as the title, and
     * loadCategories sends its extra id.
     */
    public BeanAction action;
    /**
     * Stays null until a category response with a non-empty size list arrives; then it is that
     * list's first entry, and only onSizeSelected replaces it.
     */
    public BeanIdTitle selectedSize; // 当前选中游戏大小类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_mod_game;
    }

    /**
     * A null action shows a missing-parameter toast and opens nothing, so this screen is only
     * launched with an action in its intent.
     */
    public static void start(Activity context, BeanAction action) {
        if (action == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, ModGameListActivity.class);
        intent.putExtra(EXTRA_BEAN_ACTION, action);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            action = (BeanAction) intent.getSerializableExtra(EXTRA_BEAN_ACTION);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // With no action, no title is set here and only the base setup runs.
        if (action != null) {
            toolbar.setTitle(action.getText1());
        }
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an immersive status bar, the root's top padding becomes the status bar height so
        // the content starts below it; the other three paddings are kept.
        if (isImmersiveStatusBar) {
            int statusHeight = DensityUtil.getStatusBarHeight(getResources());
            rootView.setPadding(rootView.getPaddingLeft(), statusHeight,
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        bindListeners();
        // Content stays hidden until categories load, and the retry listener reruns the same
        // request after a failure.
        content.setVisibility(View.GONE);
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadCategories();
            }
        });
        loadCategories();
    }

    public final void loadCategories() {
        emptyLayout.startLoading(true);
        ApiManager.getInstance().getGameCateSimple(action.getExtraId(), context,
                new ApiCallback<JBeanGameCateSimple>() {

                    // Adds two tabs with order strings "1" and "3", then sets up the tabs and
                    // listens for page changes. The page listener checks the radio button at the
                    // same index as the page, which relies on the buttons being in the same order
                    // as the pages.
                    public final void initPages() {
                        pagerAdapter.addItem(ModGameListFragment.newInstance("1"),
                                getString(R.string.coupon_all_hot));
                        pagerAdapter.addItem(ModGameListFragment.newInstance("3"),
                                getString(R.string.newest));

                        setupTabs();
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                radioGroup.check(radioGroup.getChildAt(position).getId());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }

                    @Override
                    public void onOk(JBeanGameCateSimple bean) {
                        // The response can arrive after unbind has set the views to null, so in
                        // that case it does no UI work.
                        if (emptyLayout == null) {
                            return;
                        }
                        List<BeanIdTitle> sizeCate = bean.getData().getSizeCate();
                        // With no sizes, llSize keeps its layout visibility and selectedSize stays
                        // null, so getSizeId returns "0".
                        if (sizeCate != null && !sizeCate.isEmpty()) {
                            selectedSize = sizeCate.get(0);
                            tvSize.setText(selectedSize.getTitle());
                            llSize.setVisibility(View.VISIBLE);
                            sizeFilter.setSizeList(sizeCate);
                        }
                        emptyLayout.onOk();
                        content.setVisibility(View.VISIBLE);
                        // Pages are added only after the size is set, so each fragment's first
                        // load already sees it.
                        initPages();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        if (emptyLayout != null) {
                            emptyLayout.onNg(true, msg);
                        }
                    }
                });
    }

    public final void bindListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing tabs first closes the size panel. The loop then maps the checked id to
                // a child index; for example, checking the second button selects page 1.
                sizeFilter.hide();
                for (int i = 0, len = radioGroup.getChildCount(); i < len; i++) {
                    View child = radioGroup.getChildAt(i);
                    if (checkedId == child.getId()) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onHide() {
                // On close the label goes back to the current size, and the arrow turns from 180
                // to 0 degrees; fill-after keeps the final angle.
                tvSize.setText(selectedSize.getTitle());
                Animation rotate = AnimationUtils.loadAnimation(context,
                        R.anim.rotate_180_0);
                rotate.setFillAfter(true);
                ivArrow.startAnimation(rotate);
            }

            @Override
            public void onSizeSelected(BeanIdTitle size) {
                // Compares by reference, so picking the entry that is already selected triggers no
                // reload.
                if (selectedSize == size) {
                    return;
                }
                selectedSize = size;
                // Each ModGameListFragment subscribed to RxBus gets this event and reloads now or
                // when next shown.
                RxBus.getInstance().post("game_list");
            }

            @Override
            public void onShow() {
                // While the panel is open, the label shows the close text and the arrow turns to
                // 180 degrees.
                tvSize.setText(R.string.close);
                Animation rotate = AnimationUtils.loadAnimation(context,
                        R.anim.rotate_0_180);
                rotate.setFillAfter(true);
                ivArrow.startAnimation(rotate);
            }
        });

        // throttleFirst drops clicks that come within 300 ms of an accepted one, so a quick double
        // tap cannot open and close the panel at once.
        RxView.clicks(llSize).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (sizeFilter.isShown()) {
                    sizeFilter.hide();
                } else {
                    sizeFilter.show();
                }
            }
        });

        // The same throttling, at 500 ms, stops repeated taps from opening the upload web page
        // twice.
        RxView.clicks(tvUploadResource).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                WebViewActivity.start(context, ApiEndpoints2.H5PageUrls.apkIndexUrl());
            }
        });
    }

    /**
     * Returns "0" when no size has been chosen, for example when the categories had no sizes.
     */
    public String getSizeId() {
        return selectedSize == null ? "0" : selectedSize.getId();
    }
}
