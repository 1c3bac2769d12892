/*
 * Renders a list of account-trade listings for purchase and opens the detail screen for one when
 * its row is tapped. onCreate inflates one row layout and wraps it in ViewHolder, whose fields
 * Butter Knife fills. onBind reads the BeanXiaoHaoTrade at the position and copies its title, game
 * name, picture, shelf date, price, platform tags, gold-coin rewards and designated-member flag
 * into those views. Image urls pass through toSquareMiddleUrl before loading.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public BuyXiaoHaoAdapter(Activity context, boolean fromFanli) {
        super(context);
        this.fromFanli = fromFanli;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        View view = inflate(parent, R.layout.item_xiaohao_buy_new);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvDesignatedUser)
        TextView tvDesignatedUser;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;
        @BindView(R.id.tvShelfDate)
        TextView tvShelfDate;
        @BindView(R.id.tvGoldNum)
        RadiusTextView tvGoldNum;
        @BindView(R.id.rlVipGoldNum)
        RelativeLayout rlVipGoldNum;
        @BindView(R.id.tvVipGoldNum)
        TextView tvVipGoldNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, and onBind relies on
            // them being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // For a null item nothing inside the check runs, so the row keeps the texts and images
            // from whatever position it showed before.
            BeanXiaoHaoTrade trade = getItem(position);
            if (trade != null) {
                String title = trade.getTitle();
                long showTime = trade.getShowTime();
                float price = trade.getPrice();
                BeanGame game = trade.getGame();

                tvTitle.setText(title);
                // Stays null when the trade has no game, so the cover fallback below is then
                // skipped and tvGameName keeps its earlier text.
                String titleCoverUrl = null;
                if (game != null) {
                    String gameTitle = game.getTitle();
                    titleCoverUrl = game.getTitlepic();
                    // The main title wins when present, and otherwise the game title is shown; for
                    // example, an empty main title with game title "X" shows "X".
                    if (TextUtils.isEmpty(game.getMainTitle())) {
                        tvGameName.setText(gameTitle);
                    } else {
                        tvGameName.setText(game.getMainTitle());
                    }
                }

                List<String> images = trade.getImages();
                // With no images the picture is left untouched. When the first url is empty, the
                // game cover is used instead, loaded without rounding or placeholder.
                if (!images.isEmpty()) {
                    String imageUrl = images.get(0);
                    if (!isEmpty(imageUrl)) {
                        imageUrl = toSquareMiddleUrl(imageUrl);
                        ImageLoader.loadRound(activity, imageUrl, ivImgPic, 12, R.drawable.shape_place_holder,95);
                    } else if (!isEmpty(titleCoverUrl)) {
                        String url = toSquareMiddleUrl(titleCoverUrl);
                        ImageLoader.load(activity,url, ivImgPic);
                    }
                }
                // The show time is formatted with TimeUtils.pattern and inserted into the
                // shelf_time_placeholder string.
                tvShelfDate.setText(String.format(activity.getString(R.string.shelf_time_placeholder), TimeUtils.format(showTime, TimeUtils.pattern)));
                // String.valueOf on a float always keeps a decimal part, so a price of 6 shows as
                // "6.0".
                tvPrice.setText(String.valueOf(price));

                List<BeanPlatform> platformList = trade.getPlatforms();
                GameTitleBinder.bind(activity, platformContainer, platformList);

                int goldCoinNum = trade.getGoldNumNormal();
                int vipGoldCoinNum = trade.getGoldNumVip();
                tvGoldNum.setText(String.format(activity.getString(R.string.return_gold_coins), goldCoinNum));
                // The normal reward text is set but the view is hidden on every bind, so only the
                // VIP row can show a reward.
                tvGoldNum.setVisibility(View.GONE);

                tvVipGoldNum.setText(String.format(activity.getString(R.string.return_gold_coins), vipGoldCoinNum));
                // the VIP gold row shows only for a non-zero reward with no designated member
                rlVipGoldNum.setVisibility(vipGoldCoinNum == 0 || trade.getSpecifyMemId() != 0 ? View.GONE : View.VISIBLE);
                // This is the complement of the member check above: a specifyMemId of 0 hides this
                // label, and any other value shows it while hiding the VIP row.
                tvDesignatedUser.setVisibility(trade.getSpecifyMemId() == 0 ? View.GONE : View.VISIBLE);
            }

            // throttleFirst lets one tap through and drops any others within the next 500 ms, so a
            // double tap opens a single detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Passes the trade read at the start of this bind, so the screen
                            // opened matches the data the row was bound with.
                            XiaoHaoDetailActivity.start(activity, trade);
                        }
                    });
        }
    }

    /**
     * Adds the square_middle style query through ImageLoader.appendSuffix, and it is used for both
     * the listing image and the cover fallback.
     */
    public final String toSquareMiddleUrl(String url) {
        return ImageLoader.appendSuffix(url, "?x-oss-process=style/square_middle");
    }
}
