/*
 * Lists a game's gift and news items in two layouts, picked by each item's own view type. Items
 * whose type equals VIP_TYPE_VIP get the VIP price block built from the shared game field. All
 * other items get a simple news row with a title, an onclick text, a time and an optional image,
 * and a tap opens the item's URL in a web view. The game can be supplied by the constructor or
 * later through setGame; it is read only by VipHolder.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.TimeUtils;
import util.DensityUtil;

import manager.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.VipPriceGiftLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameDetailNewsGiftAdapter extends HMBaseAdapter<BeanNews> {

    public BeanGame game;

    /**
     * The game stays null here, so VIP rows show nothing until setGame supplies one.
     */
    public GameDetailNewsGiftAdapter(Activity activity) {
        super(activity);

    }

    public GameDetailNewsGiftAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    /**
     * The view-type value that selects VipHolder; it must match what the beans report from
     * getViewType.
     */
    public static final int VIEW_TYPE_VIP = 1111;

    @Override
    public int getItemViewType(int position, BeanNews item) {
        // The type comes from the bean itself, so the data decides which rows use the VIP layout.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any type other than VIP_TYPE_VIP, including the default, uses the simple news layout.
        if (viewType != VIEW_TYPE_VIP)
            return new ViewHolder(inflateView(parent, R.layout.item_simple_news));
        else return new VipHolder(inflateView(parent, R.layout.item_game_detail_news_vip_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.rlItem)
        View rlItem;
        @BindView(R.id.tvTitle)
        TextView title;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.tvTime)
        TextView time;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanNews news = getItem(position);
            title.setText(news.getTitle());
            tvLook.setText(news.getOnclick());
            time.setText(TimeUtils.format(news.getNewstime(), TimeUtils.FORMAT_NEWS_TIME));
            RelativeLayout.LayoutParams params;
            // With an image, the time's right margin is the image width plus 10 dp, so the time
            // keeps clear of the image; for example, a 200 px image and a 30 px dp2px(10) give a
            // 230 px margin. Without an image, the margin is only 10 dp.
            if (!TextUtils.isEmpty(news.getTitlepic())) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(activity, news.getTitlepic(), image, 6, R.drawable.shape_place_holder);
                params = (RelativeLayout.LayoutParams) time.getLayoutParams();
                params.rightMargin = image.getLayoutParams().width
                        + DensityUtil.dp2px(10);
            } else {
                image.setVisibility(View.GONE);
                params = (RelativeLayout.LayoutParams) time.getLayoutParams();
                params.rightMargin = DensityUtil.dp2px(10);
            }
            // The same params object is changed in place in both branches; it is set back so the
            // new margin is applied.
            time.setLayoutParams(params);

            // Clicks are throttled to one per 500 ms and open the item's title URL in the
            // game-activity web view.
            RxView.clicks(rlItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    WebViewActivity.startByGameActive(activity, news.getTitleurl(), true, news.getId());
                }
            });
        }

    }

    public class VipHolder extends HMBaseViewHolder {

        @BindView(R.id.vipPriceLayout)
        VipPriceGiftLayout vipPriceLayout;
        @BindView(R.id.line)
        View line;

        public VipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Without a game, the VIP row binds nothing.
            if (game == null) return;
            // Returns early once the price layout is already visible, so a visible layout is not
            // initialised again.
            if (vipPriceLayout.getVisibility() == View.VISIBLE) return;
            List<BeanGame.BeanVipPrice> vipPrices = game.getVipPrice();
            // A class id of "40" or the global VIP-hidden setting hides both the price layout and
            // its divider.
            if ("40".equals(game.getClassid()) || AppSettings.getInstance().isVipHidden()) {
                vipPriceLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                vipPriceLayout.init(game.getVipContent(), vipPrices);
                // With no prices, it returns before the divider line is made visible.
                if (vipPrices.isEmpty()) return;
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Later binds of VipHolder read the new game.
     */
    public void setGame(BeanGame game) {
        this.game = game;
    }
}
