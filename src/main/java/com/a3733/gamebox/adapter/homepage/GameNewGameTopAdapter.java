/*
 * Shows a ranked list of games with one row per game. Each row gets its shared game details from
 * GameItemBinder, a rank marker taken from its position, a download button tied to the game, and a
 * throttled tap that opens the game's detail screen. The rank comes only from the row position, so
 * the list must already be in ranking order.
 */
package com.a3733.gamebox.adapter.homepage;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameNewGameTopAdapter extends HMBaseAdapter<BeanGame> {

    public GameNewGameTopAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_top));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ivIndex)
        ImageView ivIndex;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layout1)
        View layout1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(final int position) {
            // The game is used without a null check, so every position must hold a game.
            final BeanGame bean = getItem(position);
            GameItemBinder.bind(activity, bean, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, null, null);

            // Loads the game's title picture into the icon view after the shared binder has run.
            ImageLoader.load(activity, bean.getTitlepic(), ivGameIcon);
            // The top three ranks show a medal image, the rest show their number
            if (position > 2) {
                // INVISIBLE rather than GONE keeps each view's space, so the row layout stays the
                // same whichever marker is shown.
                ivIndex.setVisibility(View.INVISIBLE);
                tvIndex.setVisibility(View.VISIBLE);
                // Positions start at zero, so position 3 shows "4", the first rank without a
                // medal.
                tvIndex.setText(String.valueOf(position + 1));
            } else {
                ivIndex.setVisibility(View.VISIBLE);
                tvIndex.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    ivIndex.setImageResource(R.mipmap.ic_first);
                } else if (position == 1) {
                    ivIndex.setImageResource(R.mipmap.ic_sec);
                } else if (position == 2) {
                    ivIndex.setImageResource(R.mipmap.ic_third);
                }
            }
            // Runs on every bind, so a recycled row's button follows the game it now shows.
            downloadButton.init(activity, bean);
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object v) throws Exception {
                            // The discount view is passed only while it is on screen, otherwise
                            // null; taps within 500 ms of an accepted one are dropped.
                            GameDetailActivity.start(activity, bean, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }
}
