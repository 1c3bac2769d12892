/*
 * Binds a topic row with an optional title, an optional banner image and an optional game strip,
 * each hidden when its data is empty. The banner's height is fixed once in the constructor from
 * the screen width. Tapping the banner opens the item's game detail if a game is attached, and
 * otherwise opens its URL in a web view.
 */
package com.a3733.gamebox.adapter.viewholder;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TopicHolder extends HMBaseViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.gameLayout)
    GameSubscribeLayout gameLayout;

    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;
    /**
     * Width-to-height ratio for the banner: its height is the screen width less 30 dp, divided by
     * this value. On a 1080 px screen where 30 dp is 90 px, the height is 990 / 2.66 = 372.18, cut
     * to 372 px.
     */
    public double aspectRatio = 2.66;

    public TopicHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.holder_topic, parent, false));
        this.activity = activity;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        DensityUtil.setHeight(ivThumb, (int) ((activity.getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dpToPx(30.0F)) / aspectRatio));
    }

    @Override
    public void onBind(int position) {
        final BeanCommon item = adapter.getItem(position);
        String headTitle = item.getHeaderTitle();
        if (TextUtils.isEmpty(headTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(headTitle);
        }
        final String thumb = item.getThumb();
        // An empty thumb hides the banner, which also removes the only tap target this holder sets
        // up.
        if (TextUtils.isEmpty(thumb)) {
            ivThumb.setVisibility(View.GONE);
        } else {
            ivThumb.setVisibility(View.VISIBLE);
            ImageLoader.load(activity, thumb, ivThumb);
        }
        List<BeanGame> gameList = item.getGameList();
        if (gameList == null || gameList.isEmpty()) {
            gameLayout.setVisibility(View.GONE);
        } else {
            gameLayout.setVisibility(View.VISIBLE);
            gameLayout.init(gameList);
        }

        // Taps within 500 ms of the last handled one are dropped. If the item has neither a game
        // nor a URL, the tap does nothing.
        RxView.clicks(ivThumb).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BeanGame game = item.getGame();
                if (game != null) {
                    GameDetailActivity.start(activity, game, null, ivThumb, thumb);
                } else {
                    String url = item.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.start(activity, url);
                    }
                }
            }
        });
    }
}
