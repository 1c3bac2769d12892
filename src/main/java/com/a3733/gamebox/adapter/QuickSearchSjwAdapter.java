/*
 * Fills the quick search suggestion list with games and styles the first row differently from the
 * rest. getItemViewType marks position 0 as TYPE_FIRST_ITEM, and onCreate builds a ViewHolder for
 * that row and a SimpleViewHolder for every other row, both from the same layout. The first row
 * shows the game picture, and a tap opens the game's detail screen. Every other row shows a search
 * icon, and a tap sends the game title back to the owning SearchSjwActivity as a keyword. The
 * static accessors give the inner holders access to the adapter's activity fields.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 快捷搜索adapter
 */
public class QuickSearchSjwAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Type returned only for position 0; other positions keep whatever type the base adapter
     * reports.
     */
    public static final int TYPE_FIRST_ITEM = 1;
    /**
     * Kept typed as SearchSjwActivity because the base adapter's activity is returned only as a
     * plain Activity, which has no searchKeyword.
     */
    public SearchSjwActivity searchActivity;

    public QuickSearchSjwAdapter(SearchSjwActivity activity) {
        super(activity);
        // Turns off the base adapter's footer flag for this list.
        showFooter = false;
        this.searchActivity = activity;
    }

    @Override
    public int getItemViewType(int position, BeanGame bean) {
        if (0 == position) {
            return TYPE_FIRST_ITEM;
        }
        return super.getItemViewType(position, bean);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (TYPE_FIRST_ITEM == viewType) {
            return new ViewHolder(inflateView(parent, R.layout.item_quick_search_result));
        }
        return new SimpleViewHolder(inflateView(parent, R.layout.item_quick_search_result));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.icSearch)
        ImageView icSearch;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            tvTitle.setText(game.getTitle());
            // Taps within 500 ms of the last accepted one are dropped, so a quick double tap opens
            // the detail screen once; ivIcon is passed along with the game.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(getGameDetailActivity(QuickSearchSjwAdapter.this), game, ivIcon);
                        }
                    });
            ImageLoader.loadImage(getImageActivity(QuickSearchSjwAdapter.this), game.getTitlepic(), ivIcon);
            // In the first row the picture takes the place of the search icon.
            ivIcon.setVisibility(View.VISIBLE);
            icSearch.setVisibility(View.GONE);
        }
    }

    public class SimpleViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.icSearch)
        ImageView icSearch;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // Rows after the first show the search icon instead, and no picture is loaded for
            // them.
            icSearch.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvTitle.setText(game.getTitle());
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Starts a new search using the tapped suggestion's title as the
                            // keyword.
                            getSearchActivity(QuickSearchSjwAdapter.this).searchKeyword(game.getTitle());
                        }
                    });
        }
    }

    /**
     * These three accessors all return the adapter's activity field, and the inner holders call
     * them with QuickSearchSjwAdapter.this.
     */
    public static Activity getImageActivity(QuickSearchSjwAdapter adapter) {
        return adapter.activity;
    }
    public static Activity getGameDetailActivity(QuickSearchSjwAdapter adapter) {
        return adapter.activity;
    }
    public static SearchSjwActivity getSearchActivity(QuickSearchSjwAdapter adapter) {
        return adapter.searchActivity;
    }
}
