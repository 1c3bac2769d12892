/*
 * Shows two tabs of games for the BeanAction passed in the intent, with an optional size filter
 * above them. On create it requests category data; on success it fills the size filter (first
 * entry preselected), adds two BtUpGameListFragment tabs ordered "1" and "3", and keeps the
 * ViewPager and RadioGroup in step by child index. When the user picks a different size it posts
 * "game_list" on RxBus, and the fragments read the choice back through getSizeId. A failed request
 * shows the message in emptyLayout, whose retry repeats the request.
 */
package com.a3733.gamebox.ui.index.up;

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

import util.ActivityNavigator;
import util.DensityUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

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

public class BtUpGameListActivity extends BaseTabActivity {

    /**
     * Intent key for the serializable BeanAction; start writes it and readIntent reads it back.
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
     * Set by readIntent; loadGameCates calls action.getExtraId() with no null check, so a non-null
     * action is needed before onCreate requests data.
     */
    public BeanAction action;
    /**
     * The chosen size entry, compared by reference. It stays null when the size list is null or
     * empty, and getSizeId then returns "0".
     */
    public BeanIdTitle selectedSize;

    public static void start(Activity activity, BeanAction action) {
        // A null action shows a toast and launches nothing.
        if (action == null) {
            ToastUtils.show(activity, activity.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(activity, BtUpGameListActivity.class);
        intent.putExtra(EXTRA_BEAN_ACTION, action);
        ActivityNavigator.go(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mod_game;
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
        // Without an action the toolbar keeps its existing title.
        if (action != null) {
            toolbar.setTitle(action.getText1());
        }
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (immersive) {
            // leave room for the status bar
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        bindListeners();

        tvUploadResource.setVisibility(View.GONE);

        // Hidden until the category request succeeds; only onOk shows it again.
        content.setVisibility(View.GONE);
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadGameCates();
            }
        });

        loadGameCates();
    }

    public final void loadGameCates() {
        emptyLayout.startLoading(true);
        ApiManager.getApi().getVideoList(action.getExtraId(), mActivity, new ApiCallback<JBeanGameCateSimple>() {
            @Override
            public void onOk(JBeanGameCateSimple jBeanGameCate) {
                List<BeanIdTitle> sizeCate = jBeanGameCate.getData().getSizeCate();
                // With a null or empty size list, llSize, tvSize and the filter are left untouched
                // and selectedSize stays null.
                if (sizeCate != null && !sizeCate.isEmpty()) {
                    selectedSize = sizeCate.get(0);
                    tvSize.setText(selectedSize.getTitle());
                    llSize.setVisibility(View.VISIBLE);
                    sizeFilter.setSizeList(sizeCate);
                }

                emptyLayout.onOk();
                content.setVisibility(View.VISIBLE);

                // Tab order must match the RadioGroup's child order, because both listeners map
                // between them by index: position 0 is order "1" and position 1 is order "3".
                tabAdapter.addItem(BtUpGameListFragment.newInstance("1"), getString(R.string.coupon_all_hot));
                tabAdapter.addItem(BtUpGameListFragment.newInstance("3"), getString(R.string.newest));
                setupViewPager();
                // Swiping checks the radio child at the same index. That fires the checked-change
                // listener, which sets the pager to the page already shown.
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        radioGroup.check(radioGroup.getChildAt(position).getId());
                    }
                });
            }

            @Override
            public void onNg(int code, String msg) {
                // Guards against the callback arriving after the bound views were cleared.
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }
        });
    }

    public final void bindListeners() {
        // Any tab change first closes the size filter. The loop stops at the first child whose id
        // matches; if none matches, the page stays where it is.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            sizeFilter.hide();
            int childCount = radioGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (checkedId == radioGroup.getChildAt(i).getId()) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(BeanIdTitle beanIdTitle) {
                // Choosing the same entry object again does nothing, so no reload is broadcast.
                if (selectedSize == beanIdTitle) {
                    return;
                }

                selectedSize = beanIdTitle;
                // Only the visible fragment reloads on this event. The other tab reloads when it
                // is next shown, because its stored sizeId no longer matches getSizeId.
                RxBus.getDefault().post("game_list");
            }

            @Override
            public void onShow() {
                // While the filter is open the label reads "close" and the arrow turns from 0 to
                // 180; setFillAfter keeps the arrow at its end angle.
                tvSize.setText(R.string.close);
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
                animation.setFillAfter(true);
                ivArrow.startAnimation(animation);
            }

            @Override
            public void onHide() {
                // Restores the chosen size's title, so selectedSize must already be set by the
                // time the filter hides.
                tvSize.setText(selectedSize.getTitle());
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
                animation.setFillAfter(true);
                ivArrow.startAnimation(animation);
            }
        });
        // throttleFirst passes only the first click in each 300 ms window, so a quick double tap
        // cannot open and then close the filter.
        RxView.clicks(llSize)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (sizeFilter.isShown()) {
                            sizeFilter.hide();
                        } else {
                            sizeFilter.show();
                        }
                    }
                });
        // Same throttling with a 500 ms window; this view is set to GONE in onCreate.
        RxView.clicks(tvUploadResource)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() { // 游戏上传入口
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.apkIndexUrl());
                    }
                });
    }

    public String getSizeId() {
        // For example, with no size selected the fragments send "0".
        return selectedSize == null ? "0" : selectedSize.getId();
    }
}
