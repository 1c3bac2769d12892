/*
 * Builds a home-page block with a title and a grid of game category chips, each of which opens a
 * game list screen when tapped. Every constructor inflates and binds the layout through init, and
 * initData then fills or hides the block from a BeanHomeGameCate. TagGroup asks the adapter for
 * each chip, which goes through buildCateItem to createCateItem, and every chip gets the itemWidth
 * that init worked out.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePageGameCateLayout extends LinearLayout {

    public HomePageGameCateLayout(Context context) {
        super(context);
        init();
    }

    public HomePageGameCateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePageGameCateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * ButterKnife.bind in init sets these views, so both stay null until that call returns.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    public int itemWidth;
    public View rootView;

    public final void init() {
        // Passing this as the root attaches the layout to this view, and ButterKnife searches that
        // same root, so the bind must come after the inflate.
        rootView = View.inflate(getContext(), R.layout.item_home_page_game_cate, this);
        ButterKnife.bind(this, rootView);

        int paddingHorizontal = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
        // The width is a quarter of the screen less the TagGroup's side padding and one pixel, so
        // four chips side by side stay below the padded width: (1080 - 32 - 1) / 4 = 261 by
        // integer division.
        itemWidth = (getResources().getDisplayMetrics().widthPixels - paddingHorizontal - 1) / 4;
    }

    /**
     * Hides the block when the activity is missing or finishing, when the bean is null, or when
     * its list is null or empty; otherwise it shows the block and installs an adapter over that
     * list.
     */
    public void initData(Activity activity, BeanHomeGameCate jBeanCate) {
        if (activity == null || activity.isFinishing() || jBeanCate == null) {
            setVisibility(GONE);
            return;
        }

        final List<BeanGameCate> games = jBeanCate.getList();

        if (games == null || games.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        tvTitle.setText(jBeanCate.getTitle());

        tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
            @Override
            public int getCount() {
                return games.size();
            }

            @Override
            public View getView(String tney, int position) {
                return buildCateItem(HomePageGameCateLayout.this, activity, games.get(position));
            }
        });
    }

    /**
     * Inflates one chip with no parent, tags it with its bean, colours it and wires its tap; the
     * layout params are set here because a view inflated with a null root has none.
     */
    public final View createCateItem(Activity activity, BeanGameCate item) {
        View view = View.inflate(getContext(), R.layout.item_home_page_game_cate_child, null);
        view.setTag(item);

        RadiusTextView tvItemCate = view.findViewById(R.id.tvGameCate);
        String cateId = String.valueOf(item.getId());
        int type = item.getType();
        String title = item.getTitle();
        tvItemCate.setText(title);
        String bgColor = item.getBgColor();
        // An empty colour keeps the layout's own background; a non-empty one must be a string
        // Color.parseColor accepts, such as #RRGGBB, or it throws.
        if (!TextUtils.isEmpty(bgColor)) {
            tvItemCate.setBackgroundColor(Color.parseColor(bgColor));
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        // The first tap passes and further taps within one second are dropped.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Type 1 opens the list by category id; any other type passes "0" with the
                        // whole bean, so a chip of type 2 with id 15 still starts with "0".
                        if (type != 1) {
                            BtnBtGameListActivity.start(activity, "0", title, item);
                        } else {
                            BtnBtGameListActivity.start(activity, cateId, title);
                        }
                    }
                });

        return view;
    }

    public static View buildCateItem(HomePageGameCateLayout layout, Activity activity, BeanGameCate item) {
       return layout.createCateItem(activity, item);
    }

    /**
     * 为根布局设置底部内边距
     */
    public void setPaddingBottom(boolean hasBottom) {
        if (hasBottom) {
            // false resets all four sides to zero, not only the bottom.
            rootView.setPadding(0, 0, 0, DensityUtil.dp2px(138.0F));
        } else {
            rootView.setPadding(0, 0, 0, 0);
        }
    }
}
