/*
 * Builds a home-page block of role trades: a header with a title, an optional subtitle and a
 * count, a TagGroup of trade cards each a quarter of the screen wide, and a "more" entry that
 * opens the account trading screen. Every constructor inflates and binds the layout, and initData
 * then fills or hides the block from a BeanCommon. TagGroup pulls each card from the adapter
 * through buildTradeItem and createTradeItem. setVisibility is overridden so that a hidden block
 * also shrinks its layout params to zero size.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.ActivityNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePageRoleTradingLayout extends LinearLayout {

    public HomePageRoleTradingLayout(Context context) {
        super(context);
        init();
    }

    public HomePageRoleTradingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePageRoleTradingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.rvRoot)
    RelativeLayout rvRoot;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.llMore)
    View llMore;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    public int itemWidth;
    public View rootView;

    public final void init() {
        // Attaches and binds the layout; the width below reads tagGroup's padding, so it must come
        // after the bind.
        rootView = View.inflate(getContext(), R.layout.item_game_list_role_trading, this);
        ButterKnife.bind(this, rootView);

        int paddingHorizontal = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
        // Uses the same quarter-width rule: (720 - 24 - 1) / 4 = 173 by integer division on a
        // 720px screen with 24px of padding.
        itemWidth = (getResources().getDisplayMetrics().widthPixels - paddingHorizontal - 1) / 4;
    }

    /**
     * Hides the block when the activity is missing or finishing, when the bean is null, or when
     * its game list is null or empty; otherwise it fills the header and count and installs an
     * adapter over that list.
     */
    public void initData(Activity activity, BeanCommon jBeanCommon) {
        if (activity == null || activity.isFinishing() || jBeanCommon == null) {
            setVisibility(GONE);
            return;
        }

        final List<BeanGame> games = jBeanCommon.getGameList();

        if (games == null || games.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        tvTitle.setText(jBeanCommon.getHeaderTitle());
        if (!TextUtils.isEmpty(jBeanCommon.getSubTitle())) {
            tvSubTitle.setVisibility(VISIBLE);
            tvSubTitle.setText(jBeanCommon.getSubTitle());
        } else {
            tvSubTitle.setVisibility(GONE);
        }

        int count = jBeanCommon.getCount();
        // The count comes from the bean, not from the list size, and is put into the string_number
        // resource's format.
        tvSum.setText(String.format(activity.getString(R.string.string_number), count));

        tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
            @Override
            public int getCount() {
                return games.size();
            }

            @Override
            public View getView(String tney, int position) {
                return buildTradeItem(HomePageRoleTradingLayout.this, activity, games.get(position));
            }
        });

        RxView.clicks(llMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.startActivity(activity, AccountTransactionActivity.class);
                    }
                });
    }

    /**
     * Inflates one trade card with no parent, tags it with its bean, fills the icon, titles and
     * price, sets the shared width and opens the trade detail on tap.
     */
    public final View createTradeItem(Activity activity, BeanGame item) {
        View view = View.inflate(getContext(), R.layout.item_game_list_role_trading_child, null);
        view.setTag(item);
        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        MarqueeTextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        TextView tvMoney = view.findViewById(R.id.tvMoney);

        ImageLoader.loadImage(activity, item.getTitlepic(), ivGameIcon);
        // With no main title the name is shown and the subtitle removed; with one, a non-empty
        // subtitle is shown and an empty one is kept INVISIBLE, so the card keeps its subtitle
        // space.
        if (TextUtils.isEmpty(item.getMainTitle())) {
            tvTitle.setText(item.getName());
            tvSubTitle.setVisibility(GONE);
        } else {
            tvTitle.setText(item.getMainTitle());
            if (!TextUtils.isEmpty(item.getSubtitle())) {
                tvSubTitle.setVisibility(VISIBLE);
                tvSubTitle.setText(item.getSubtitle());
            } else {
                tvSubTitle.setVisibility(INVISIBLE);
            }
        }
        // Scrolling is chosen by the name even when the main title is the text shown.
        if (!TextUtils.isEmpty(item.getName())) {
            tvTitle.startScroll();
        } else {
            tvTitle.stopScroll();
        }
        tvMoney.setText(item.getPrice());

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The trade id must be a decimal integer string; Integer.parseInt throws
                        // NumberFormatException on anything else, including null.
                        AccountSaleDetailActivity.startByTradeId(activity, Integer.parseInt(item.getTradeId()));
                    }
                });

        return view;
    }

    public static View buildTradeItem(HomePageRoleTradingLayout layout, Activity activity, BeanGame item) {
        return layout.createTradeItem(activity, item);
    }

    /**
     * Before the view has a parent, getLayoutParams is null and only the visibility changes.
     * Otherwise GONE sets the width and height to 0, and any other value restores MATCH_PARENT
     * width and WRAP_CONTENT height, overwriting whatever size was there before.
     */
    @Override
    public void setVisibility(int visibility) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            if (visibility == GONE) {
                layoutParams.height = 0;
                layoutParams.width = 0;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            setLayoutParams(layoutParams);
        }
        super.setVisibility(visibility);
    }
}
