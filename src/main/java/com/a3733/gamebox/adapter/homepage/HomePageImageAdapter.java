/*
 * Fills a list of game cards, each with a large picture, a small icon, a title, a type line and a
 * start time. onCreate inflates one layout per card, and ImageItemHolder does all the binding. It
 * adjusts the card's margins by position, loads both images, formats the start time and joins the
 * type tags. It then hooks up a throttled click that opens the game detail screen.
 */
package com.a3733.gamebox.adapter.homepage;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;
import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePageImageAdapter extends HMBaseAdapter<BeanGame> {

    public HomePageImageAdapter(Activity context) {
        super(context);
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ImageItemHolder(inflate(parent, R.layout.item_home_page_image));
    }

    public class ImageItemHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameBigIcon)
        ImageView ivGameBigIcon;
        @BindView(R.id.ivGameSmallIcon)
        ImageView ivGameSmallIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvGameInfo)
        TextView tvGameInfo;
        @BindView(R.id.tvGameTime)
        TextView tvGameTime;

        public ImageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game != null) {
                // The first item gets a wider left margin, the last one a right margin
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // Every branch sets both margins because holders are recycled: a view once bound
                // as the last card would otherwise keep its 15 dp right margin at another
                // position. With three items, positions 0, 1 and 2 get left/right margins of 15/0,
                // 5/0 and 5/15 dp. With one item only the first branch runs, giving 15/0.
                if (position == 0) {
                    lp.leftMargin = DensityUtil.dp2px(15.0F);
                    lp.rightMargin = DensityUtil.dp2px(0.0F);
                } else if (position == getItemCount() - 1) {
                    lp.leftMargin = DensityUtil.dp2px(5.0F);
                    lp.rightMargin = DensityUtil.dp2px(15.0F);
                } else {
                    lp.leftMargin = DensityUtil.dp2px(5.0F);
                    lp.rightMargin = DensityUtil.dp2px(0.0F);
                }
                // Reassigning the params triggers a new layout pass so the changed margins apply.
                itemView.setLayoutParams(lp);

                BeanGame.MorepicBean morepic = game.getMorepic();
                String bigIconUrl = null;
                // Only the first entry of the big picture list is used. With no morepic, or with a
                // null or empty list, the URL stays null and is passed to the loader as is.
                if (morepic != null) {
                    List<String> big = morepic.getBig();
                    if (big != null && !big.isEmpty() && big.size() > 0) {
                        bigIconUrl = big.get(0);
                    }
                }
                ImageLoader.loadRoundedQuality(activity, bigIconUrl,
                        ivGameBigIcon, 6.0F, R.drawable.shape_place_holder, 95);
                ImageLoader.loadRounded(activity, game.getTitlepic(),
                        ivGameSmallIcon, 6.0F, R.drawable.shape_place_holder);

                tvGameName.setText(game.getTitle());

                long startTime = game.getStartTime();
                String timeStart = "";
                // A start time of 0 shows the coming-soon text. Any other value is formatted with
                // TIME_FORMAT and followed by the starting suffix.
                if (startTime == 0) {
                    timeStart = activity.getString(R.string.coming_soon);
                } else {
                    timeStart = TimeUtils.formatTime(game.getStartTime(), TimeUtils.TIME_FORMAT) +
                            activity.getString(R.string.starting);
                }
                tvGameTime.setText(timeStart);

                List<String> type = game.getType();
                StringBuilder sb = new StringBuilder();
                if (type != null && !type.isEmpty()) {
                    // isFirst turns false only after an entry is appended, so skipped entries
                    // never produce a leading separator. For example, ["RPG", "", "Card"] gives
                    // "RPG | Card", and a null or empty list gives an empty line.
                    boolean isFirst = true;
                    for (String s : type) {
                        if (isEmpty(s)) {
                            continue;
                        }
                        if (!isFirst) {
                            sb.append(" | ");
                        }
                        sb.append(s);
                        isFirst = false;
                    }
                }
                tvGameInfo.setText(sb.toString());

                // The detail screen receives the small icon view along with the game, not the
                // whole card. throttleFirst drops clicks that come within 500 ms of one that went
                // through.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                GameDetailActivity.start(HomePageImageAdapter.this.activity, game, ivGameSmallIcon,
                                        null, null, null);
                            }
                        });
            }
        }
    }
}
