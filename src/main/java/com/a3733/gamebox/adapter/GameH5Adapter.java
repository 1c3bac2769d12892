/*
 * Shows a list of H5 games. onCreate inflates one row layout per holder, and onBind fills the row
 * from the BeanH5Game at that position with icon, title and brief text. Tapping a row opens
 * H5WebViewActivity with the game's H5 URL. When the adapter's darkMode flag is on, each holder
 * clears its row background and whitens its text once, at creation.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adpopup.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanH5Game;
import com.a3733.gamebox.ui.etc.H5WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameH5Adapter extends HMBaseAdapter<BeanH5Game> {

    public GameH5Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameH5Adapter.ViewHolder(inflate(parent, R.layout.item_h5_game));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs once per holder after the fields are bound, so a recycled holder keeps the
            // dark colours. A background colour of 0 is fully transparent, and 0xffffffff is
            // opaque white.
            if (GameH5Adapter.this.darkMode) {
                layoutItem.setBackgroundColor(0);
                tvTitle.setTextColor(0xffffffff);
                tvBriefContent.setTextColor(0xffffffff);
            }
        }

        public final boolean isGameInstalled(BeanGame game) {
            boolean isInstalled = false;
            if (game != null && !TextUtils.isEmpty(game.getPackageName())) {
                isInstalled = AppUtils.isInstalled(GameH5Adapter.this.activity, game.getPackageName());
            }

            return isInstalled;
        }


        @Override
        public void onBind(int position) {
            // h5Game is final so the click callback captures this position's item.
            final BeanH5Game h5Game = getItem(position);
            ImageLoader.load(GameH5Adapter.this.activity, h5Game.getTitlepic(), ivGameIcon);
            tvTitle.setText(h5Game.getTitle());
            tvBriefContent.setText(h5Game.getYxftitle());

            // throttleFirst passes the first click and drops any others within the next 500 ms.
            // Taps at 0, 200 and 600 ms open the page twice, at 0 and at 600.
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        H5WebViewActivity.start(GameH5Adapter.this.activity, h5Game.getH5Url());
                    }
                });
        }
    }

}
