/*
 * Shows home-page collections as rows, each with a title, a subtitle, the uploader's avatar and
 * nickname, and either a single banner image or a nested vertical list of the collection's games.
 * The libraryStyle flag picks the row layout, and it also picks the nested game row layout and a
 * smaller thumbnail corner radius. A click on a row is throttled. For a logged-in user it opens
 * the collection details screen, and otherwise it opens login.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collection.ListUtils;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HomeCollectionAdapter extends HMBaseAdapter<BeanHomeCollect> {

    /**
     * Read each time a row is created or bound, so a later change applies only to rows created or
     * bound after it.
     */
    public boolean libraryStyle = false;

    public HomeCollectionAdapter(Activity activity) {
        this(activity, false);
    }

    public HomeCollectionAdapter(Activity activity, boolean libraryStyle) {
        super(activity);
        this.libraryStyle = libraryStyle;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new CollectionHolder(inflate(parent, libraryStyle ?
                R.layout.item_game_library_collection : R.layout.item_main_collection));
    }

    public class CollectionHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubtitle)
        TextView tvSubtitle;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.cvThumb)
        CardView cvThumb;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.rvGames)
        RecyclerView rvGames;
        public CollectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanHomeCollect collect = getItem(position);
            JBeanGameDetail.UpBean upInfo = collect.getUpInfo();

            // title
            tvTitle.setText(collect.getTitle());

            // subtitle
            tvSubtitle.setText(collect.getSubtitle());

            // A non-empty banner takes precedence over the game list, so the banner card is shown
            // and the nested list hidden. When both the banner and the game list are empty,
            // neither view's visibility is changed here.
            if (!isEmpty(collect.getListBanner())) {
                rvGames.setVisibility(View.GONE);
                cvThumb.setVisibility(View.VISIBLE);

                ImageLoader.loadImage(activity, collect.getListBanner(), ivThumb);
            } else {
                if (!ListUtils.isEmpty(collect.getGame_list())) {
                    rvGames.setVisibility(View.VISIBLE);
                    cvThumb.setVisibility(View.GONE);

                    // Nested scrolling is turned off so the inner list does not scroll on its own
                    // inside the outer list. A fresh layout manager and adapter are built on every
                    // bind, so no game state carries over from a recycled row.
                    rvGames.setNestedScrollingEnabled(false);
                    rvGames.setLayoutManager(new LinearLayoutManager(activity));
                    HomeCollectionGameAdapter adapter = libraryStyle ?
                            new HomeCollectionGameAdapter(activity,
                                    R.layout.item_game_library_collection_game) :
                            new HomeCollectionGameAdapter(activity);
                    if (libraryStyle) {
                        adapter.setRadius(8);
                    }
                    adapter.setEnableFooter(false);
                    rvGames.setAdapter(adapter);
                    adapter.addItems(collect.getGame_list(), true);
                }
            }

            // Without uploader info, the avatar and nickname are left as the view already shows
            // them.
            if (upInfo != null) {
                // 头像
                ImageLoader.loadAvatar(activity, upInfo.getAvatar(), ivAvatar);
                // 昵称
                tvNickname.setText(upInfo.getNickname());
            }

            // throttleFirst lets the first click through and drops any further clicks within 500
            // ms, so a double tap opens only one screen. A new subscription is made on every bind,
            // and the click handler uses the collection captured at that bind.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!UserManager.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }

                            UpCollectionDetailsActivity.Companion.start(activity,
                                    collect.getId(), collect.getTitle());
                        }
                    });
        }
    }

}
