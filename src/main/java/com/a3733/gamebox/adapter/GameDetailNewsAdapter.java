/*
 * Shows a game's news list. For each item it picks a plain news row or a VIP price row, based on
 * the item's view type. News rows fill the title, view-count text, formatted date and an optional
 * rounded thumbnail, and open the item's URL in a web view when clicked. The VIP row reads its
 * prices from the game passed to the constructor or setGame, not from the news item, so game must
 * be set before that row binds or the row stays untouched.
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
import com.a3733.gamebox.widget.VipPriceLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameDetailNewsAdapter extends HMBaseAdapter<BeanNews> {

    /**
     * Null when the one-argument constructor is used and setGame is never called; VipHolder then
     * skips binding.
     */
    public BeanGame game;

    public GameDetailNewsAdapter(Activity context) {
        super(context);
    }

    public GameDetailNewsAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public static final int VIEW_TYPE_VIP = 1111;

    @Override
    public int getItemViewType(int position, BeanNews item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any view type other than 1111 gets the plain news layout.
        if (viewType != VIEW_TYPE_VIP) {
            return new ViewHolder(inflateView(parent, R.layout.item_simple_news));
        } else {
            return new VipHolder(inflateView(parent, R.layout.item_game_detail_news_vip));
        }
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
        public void onBind(int pos) {

            final BeanNews news = getItem(pos);

            title.setText(news.getTitle());
            tvLook.setText(news.getOnclick());
            time.setText(TimeUtils.format(news.getNewstime(), TimeUtils.DATE_FORMAT));

            // An empty or null picture URL hides the thumbnail and pulls the date's margin back.
            if (!TextUtils.isEmpty(news.getTitlepic())) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(activity, news.getTitlepic(), image, 6.0F, R.drawable.shape_place_holder);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) time.getLayoutParams();
                // The date's right margin clears the thumbnail: its layout width plus 10dp. For
                // example, a 200px image where 10dp is 30px gives 230px.
                lp.rightMargin = image.getLayoutParams().width + DensityUtil.dp2px(10.0F);
                time.setLayoutParams(lp);
            } else {
                image.setVisibility(View.GONE);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) time.getLayoutParams();
                // This reset is needed because holders are recycled and could otherwise keep the
                // wider margin from a row that had an image.
                lp.rightMargin = DensityUtil.dp2px(10.0F);
                time.setLayoutParams(lp);
            }

            // throttleFirst lets one click through and drops any further clicks within the next
            // 500 ms, so a quick double tap opens one page.
            RxView.clicks(rlItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            WebViewActivity.startByGameActive(activity, news.getTitleurl(), true, news.getId());
                        }
                    });
        }
    }

    public class VipHolder extends HMBaseViewHolder {

        @BindView(R.id.vipPriceLayout)
        VipPriceLayout vipPriceLayout;
        @BindView(R.id.line)
        View line;

        public VipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(int pos) {
            // Without a game there is nothing to show, so the row keeps its current state.
            if (game == null) {
                return;
            }
            if (vipPriceLayout.getVisibility() == View.VISIBLE) {  // 已显示则不再初始化
                return;
            }
            List<BeanGame.BeanVipPrice> vipPriceList = game.getVipPrice();
            // Class id "40" or the global hidden setting hides both the price layout and the
            // divider. Because the layout is then GONE, the check above lets later binds run this
            // again.
            if ("40".equals(game.getClassid()) || AppSettings.getInstance().isVipPriceHidden()) {
                vipPriceLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                vipPriceLayout.init(game.getVipContent(), vipPriceList);
                // An empty price list leaves the divider as it was; only a non-empty list shows
                // it.
                if (vipPriceList.isEmpty()) {
                    return;
                }

                line.setVisibility(View.VISIBLE);
            }
        }
    }


}
