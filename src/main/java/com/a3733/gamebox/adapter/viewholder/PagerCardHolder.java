/*
 * Binds a list row that shows a colored header and a ViewPager paging through the item's games,
 * itemsPerPage games per page. onBind styles the header and gives the games to CardPagerAdapter,
 * which splits them into pages; it then reattaches the adapter and returns to the first page. The
 * adapter builds one CardPageLayout per page position, caches it, and rebinds it each time the
 * pager instantiates that position. Each page stacks one 90 dp card per game with icon, title,
 * description, discount and download button, and a tapped card opens that game's detail screen.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import image.ImageLoader;

import util.DensityUtil;

import butterknife.BindView;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PagerCardHolder extends CommonBaseHolder {

    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;
    @BindView(R.id.pager)
    ViewPager pager;

    public CardPagerAdapter pagerAdapter;
    /**
     * Also used in the constructor to size the pager. Changing it afterwards changes how setData
     * splits the games, but not the pager height.
     */
    public int itemsPerPage = 2;

    public PagerCardHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.holder_pager_card, parent, false));
        pagerAdapter = new CardPagerAdapter();
        // Keeps up to five pages on each side of the current one attached, so nearby pages are not
        // destroyed while swiping.
        pager.setOffscreenPageLimit(5);
        // The pager is as tall as itemsPerPage cards of 90 dp, matching the card height used in
        // bindGames, so a full page fits exactly; with 2 per page it is 180 dp.
        pager.getLayoutParams().height = itemsPerPage * DensityUtil.dpToPx(90);
        tvHeaderTag.setPadding(tvHeaderTag.getPaddingLeft(), tvHeaderTag.getPaddingTop(),
                tvHeaderTag.getPaddingRight(), 0);
    }

    @Override
    public void onBind(int position) {
        BeanCommon item = adapter.getItem(position);
        tvHeaderTag.setText(item.getHeaderTitle());
        if (TextUtils.isEmpty(item.getHeaderColor())) {
            tvHeaderTag.setTextColor(Color.BLACK);
            tvHeaderTag.setNormalStyle();
        } else {
            tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
        }
        pagerAdapter.setData(item.getGameList());
        // Setting the adapter again and moving to page 0 makes a recycled holder start at the
        // first page of its new item.
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
    }

    public class CardPagerAdapter extends PagerAdapter {

        public List<List<BeanGame>> pages;
        /**
         * Page views keyed by position. They are kept after destroyItem, so the same layout is
         * reused and rebound when the pager asks for that position again.
         */
        public SparseArray<CardPageLayout> pageViews = new SparseArray<CardPageLayout>();

        // Splits the games into pages of itemsPerPage entries each
        public void setData(List<BeanGame> list) {
            // A null list leaves the current pages unchanged, and only the change notification is
            // sent.
            if (list != null) {
                pages = new ArrayList<List<BeanGame>>();
                int size = list.size();
                List<BeanGame> subList = null;
                int page = 0;
                // page counts entries in the current sublist, and a new sublist starts whenever it
                // is 0. With 5 games and itemsPerPage 2 the counter runs 1, reset, 1, reset, 1,
                // giving pages of 2, 2 and 1 games. An empty list gives no pages.
                for (int i = 0; i < size; ++i) {
                    if (page == 0) {
                        subList = new ArrayList<BeanGame>();
                        pages.add(subList);
                    }
                    subList.add(list.get(i));
                    ++page;
                    if (page > (itemsPerPage - 1)) {
                        page = 0;
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the cached layout stays in pageViews.
            CardPageLayout pageLayout = pageViews.get(position);
            if (pageLayout != null) {
                container.removeView(pageLayout);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CardPageLayout pageLayout = pageViews.get(position);
            if (pageLayout == null) {
                pageLayout = new CardPageLayout(activity);
                pageViews.put(position, pageLayout);
            }
            // A cached layout may still hold games from an earlier bind, so it is rebound before
            // it is added.
            List<BeanGame> games = pages.get(position);

            pageLayout.bindGames(games);

            container.addView(pageLayout);

            return pageLayout;
        }
    }

    public class CardPageLayout extends LinearLayout {

        public CardPageLayout(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
        }

        public void bindGames(List<BeanGame> games) {
            // Cards from the previous binding are removed first, so a reused page never stacks old
            // cards.
            removeAllViews();
            if (games == null) {
                return;
            }

            for (BeanGame game : games) {
                View itemView = createItemView(game);
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                        DensityUtil.dpToPx(90));
                addView(itemView, lp);
            }
        }

        public final View createItemView(final BeanGame game) {
            View view = View.inflate(activity, R.layout.holder_pager_card_item, null);
            final ImageView ivIcon = view.findViewById(R.id.ivIcon);
            final TextView tvDiscount = view.findViewById(R.id.tvDiscount);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            ImageView ivIconTag = view.findViewById(R.id.ivIconTag);
            TextView tvDesc = view.findViewById(R.id.tvDesc);
            DownloadButton downloadButton = view.findViewById(R.id.downloadButton);

            ImageLoader.load(activity, game.getTitlepic(), ivIcon);
            GameTitleBinder.bind(tvTitle, ivIconTag, game);
            tvDesc.setText(game.getYxftitle());
            downloadButton.init(activity, game);

            String discount = game.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                // INVISIBLE keeps the discount view's space, so the card layout does not shift.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            // Taps within 500 ms of the last handled one are dropped. The discount view is passed
            // to GameDetailActivity.start only while it is shown; otherwise null is passed.
            RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, game, ivIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                }
            });

            return view;
        }

    }

}
