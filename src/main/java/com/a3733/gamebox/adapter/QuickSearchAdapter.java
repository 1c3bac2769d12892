/*
 * Lists quick search suggestions for whichever of three screens created it: a game search, a
 * player recommendation search or an order search. Position 0 always uses the ViewHolder2 layout,
 * which shows a nested list built from the bean's top data. Every other row uses SimpleViewHolder
 * with a composed title. Each constructor stores its host in one of three activity fields and
 * leaves the other two null. Tap handlers test those fields in a fixed order, search then publish
 * then order, to decide what a tap does. Every constructor turns the footer off.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import app.api.ApiEndpoints2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.CollectionUtils;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.adapter.QuickSearchSortAdapter;
import com.a3733.cwbgamebox.adapter.UpGameSearchListAdapter;
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.player.PublishSearchActivity;
import com.a3733.gamebox.ui.user.MyOrderTabActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("CheckResult")
public class QuickSearchAdapter extends HMBaseAdapter<BeanGame> {

    public static final int TYPE_TOP = 1;

    /**
     * Exactly one of these three fields is non-null, set by whichever constructor was used.
     */
    public SearchActivity searchActivity;
    public PublishSearchActivity publishSearchActivity;
    public MyOrderTabActivity orderTabActivity;
    public boolean fromPublish;

    public QuickSearchAdapter(SearchActivity searchActivity) {
        super(searchActivity);
        enableFooter = false;
        this.searchActivity = searchActivity;
    }

    public QuickSearchAdapter(PublishSearchActivity publishSearchActivity, boolean fromPublish) {
        super(publishSearchActivity);
        enableFooter = false;
        this.publishSearchActivity = publishSearchActivity;
        this.fromPublish = fromPublish;
    }

    public QuickSearchAdapter(MyOrderTabActivity orderTabActivity) {
        super(orderTabActivity);
        enableFooter = false;
        this.orderTabActivity = orderTabActivity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // TYPE_TOP gets the nested-list layout; every other type gets the one-line suggestion
        // layout.
        if (TYPE_TOP == viewType) {
            View itemView = inflate(parent, R.layout.item_quick_search_result2);
            return new ViewHolder2(itemView);
        } else {
            View itemView = inflate(parent, R.layout.item_quick_search_sug_simple);
            return new SimpleViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position, BeanGame beanGame) {
        // The first row is always the top block, whatever bean sits there; other rows take the
        // base class's type.
        if (position == 0) {
            return TYPE_TOP;
        }
        return super.getItemViewType(position, beanGame);
    }

    /**
     * Full row with icon, title, subtitle and description views, bound by ButterKnife in the
     * constructor.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)  ImageView ivIcon;
        @BindView(R.id.icSearch)  ImageView icSearch;
        @BindView(R.id.tvTitle)  TextView tvTitle;
        @BindView(R.id.tvSubTitle)  TextView tvSubTitle;
        @BindView(R.id.tvDescribe)  TextView tvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            // GameTitleBinder fills the title and subtitle; tvDescribe is not set in this method.
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, game);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Search screen: opens the game detail with the icon view passed
                            // along, then records the game's title in the search history.
                            if (searchActivity != null) {
                                GameDetailActivity.start(QuickSearchAdapter.this.activity, game, ivIcon);
                                // 更新 搜索历史
                                searchActivity.updateSearchHistory(game.getTitle());
                            } else if (publishSearchActivity != null) {
                                // Publish screen: opens the recommendation web page with the game
                                // id appended as the game_id query parameter.
                                WebViewActivity.startByPlayerRecommend(QuickSearchAdapter.this.activity, ApiEndpoints2.H5PageUrls.gameRecommendUrl() + "?game_id=" + game.getId(), -1, true, true);
                            } else if (orderTabActivity != null) {
                                orderTabActivity.searchKeyword(game.getTitle());
                            }
                        }
                    });
            ImageLoader.loadImage(QuickSearchAdapter.this.activity, game.getTitlepic(), ivIcon);
            // Shows the game icon and hides the search glyph.
            ivIcon.setVisibility(View.VISIBLE);
            icSearch.setVisibility(View.GONE);
        }
    }

    public class SimpleViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)  TextView tvTitle;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);

            // The title joins the main title and the subtitle with a hyphen: main "A" and subtitle
            // "B" give "A-B", only a subtitle gives "-B", and only a main title gives "A".
            final StringBuilder sb = new StringBuilder();
            sb.setLength(0);
            sb.append("");

            if (!TextUtils.isEmpty(game.getMainTitle()))
                sb.append(game.getMainTitle());
            if (!TextUtils.isEmpty(game.getSubtitle())) {
                sb.append("-");
                sb.append(game.getSubtitle());
            }

            final String title =  sb.toString();
            tvTitle.setText(title);

            // Taps are throttled to one per 500 ms. On the search and order screens the composed
            // title is searched, not the raw game title.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (searchActivity != null) {
                                searchActivity.searchKeyword(title);
                            } else if (publishSearchActivity != null) {
                                // The publish screen opens the same recommendation page as the
                                // full row, keyed by game id.
                                WebViewActivity.startByPlayerRecommend(QuickSearchAdapter.this.activity, ApiEndpoints2.H5PageUrls.gameRecommendUrl() + "?game_id=" + game.getId(),-1, true, true);
                            } else if (orderTabActivity != null) {
                                orderTabActivity.searchKeyword(title);
                            }
                        }
                    });
        }
    }

    public class ViewHolder2 extends HMBaseViewHolder {

        @BindView(R.id.mRecyclerView)  RecyclerView mRecyclerView;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame bean = getItem(position);
            // Nothing is drawn when there is no bean or it carries no top data; a recycled row
            // keeps what it showed before.
            if (bean == null)
                return;

            if (bean.getTopBean() == null)
                return;

            mRecyclerView.setLayoutManager(new LinearLayoutManager(searchActivity));
            // Nested scrolling is off, so the inner list does not scroll on its own inside the
            // outer one.
            mRecyclerView.setNestedScrollingEnabled(false);

            BaseVBAdapter adapter;

            // Games take priority: the type list is used only when the game list is empty, and
            // when both are empty no adapter is attached.
            if (!CollectionUtils.isEmpty(bean.getTopBean().getGame())) {
                UpGameSearchListAdapter serviceSearchListAdapter = new UpGameSearchListAdapter(QuickSearchAdapter.this.activity);
                // A tap closes the suggestion layout only on the search screen; on the other hosts
                // the callback does nothing.
                serviceSearchListAdapter.setOnItemClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (searchActivity != null)
                            searchActivity.closeSugLayout();
                        return null;
                    }
                });
                adapter = serviceSearchListAdapter;
                adapter.setEnableFooter(false);
                serviceSearchListAdapter.setBtnStatus(2);
                mRecyclerView.setAdapter(adapter);
                // Items are added only after the adapter has been attached to the RecyclerView.
                adapter.addItems(bean.getTopBean().getGame(), true);
            } else if (!CollectionUtils.isEmpty(bean.getTopBean().getType())) {
                adapter = new QuickSearchSortAdapter(QuickSearchAdapter.this.activity);
                adapter.setEnableFooter(false);

                ((QuickSearchSortAdapter) adapter).setOnItemClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (searchActivity != null)
                            searchActivity.closeSugLayout();
                        return null;
                    }
                });
                mRecyclerView.setAdapter(adapter);

                adapter.addItems(bean.getTopBean().getType(), true);
            }

            // The 10 dp top padding is applied on every bind that gets this far, whichever list
            // was chosen.
            mRecyclerView.setPadding(0, DensityUtil.dpToPx(10.0f), 0, 0);

        }
    }

}
