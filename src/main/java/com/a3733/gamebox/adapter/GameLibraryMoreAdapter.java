/*
 * Shows games from a library list as rows with a rounded icon, name, size, type line, optional
 * uploader avatar and name, and HTML-formatted feature text. onCreate inflates one layout, and
 * onBind fills a NormalViewHolder from the BeanGame at that position. A tap on the row and a tap
 * on the horizontal tag strip both reach the same throttled handler, which opens
 * GameDetailActivity with the game and its icon view.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import collection.ListUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameLibraryMoreAdapter extends HMBaseAdapter<BeanGame> {

    public GameLibraryMoreAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new NormalViewHolder(inflate(parent, R.layout.item_up_game_library_more));
    }

    public class NormalViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvUpName)
        TextView tvUpName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.btnTry)
        TextView btnTry;
        @BindView(R.id.scrollViewTag)
        ListHorizontalScrollView scrollViewTag;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @SuppressLint("CheckResult")
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            // Passes a 6.0 corner radius and shape_place_holder as the placeholder drawable to
            // ImageLoader.
            ImageLoader.loadRound(GameLibraryMoreAdapter.this.activity, game.getTitlepic(),
                ivGameIcon, 6.0f, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvSize.setText(game.getSizeA());

            JBeanGameDetail.UpBean upInfo = game.getUpInfo();
            // Without uploader info the avatar is hidden. With it, the avatar shows only when its
            // URL string is non-empty by the adapter's isEmpty check.
            if (upInfo != null) {
                ivAvatar.setVisibility(!GameLibraryMoreAdapter.this.isEmpty(game.getUpInfo().getAvatar()) ? View.VISIBLE : View.GONE);
                ImageLoader.loadAvatar(GameLibraryMoreAdapter.this.activity, game.getUpInfo().getAvatar(), ivAvatar);
                tvUpName.setText(game.getUpInfo().getNickname());
            }else{
                ivAvatar.setVisibility(View.GONE);
            }

            // Html.fromHtml turns tags in the features text into styling, so markup such as bold
            // tags is not shown literally.
            tvInfo.setText(Html.fromHtml(game.getFeatures()));

            List<String> types = game.getType();
            tvType.setVisibility(!ListUtils.isEmpty(types) ? View.VISIBLE : View.GONE);

            // Joins the non-empty type names with " | "; for example, ["RPG", "", "Card"] gives
            // "RPG | Card". isFirst stays true until something is appended, so skipped blanks
            // never leave a leading separator.
            StringBuilder sb = new StringBuilder();
            if (types != null && !types.isEmpty()) {
                boolean isFirst = true;
                for (String type : types) {
                    if (GameLibraryMoreAdapter.this.isEmpty(type)) {
                        continue;
                    }
                    if (!isFirst) {
                        sb.append(" | ");
                    }
                    sb.append(type);
                    isFirst = false;
                }
            }

            tvType.setText(sb.toString());

            // throttleFirst lets the first tap in a 500 ms window through and drops the rest, so a
            // quick double tap opens the detail screen once.
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(GameLibraryMoreAdapter.this.activity, game, ivGameIcon);
                    }
                });

            // Without this, the tag strip would take the tap itself; forwarding it lets the row's
            // click handler run.
            scrollViewTag.setOnClickListener(view -> performItemClick(view));
        }

        /**
         * performClick fires the listener that RxView.clicks set on itemView, so this tap goes
         * through the same 500 ms throttle.
         */
        private void performItemClick(View scrollViewTag) {
            itemView.performClick();
        }

    }
}
