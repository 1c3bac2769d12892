/*
 * Lists games with an icon, title, version and size, and opens a game's detail screen when its row
 * is tapped. Each bind reads the game at that position, fills the views from it, and attaches a
 * click stream to the content area. That stream drops extra taps within one second of the first
 * and passes the whole game object to the detail screen.
 */
package com.a3733.gamebox.adapter.up;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * UP主 - 发布
 */
public class UpPublishAdapter extends HMBaseAdapter<BeanGame> {

    public UpPublishAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_publish));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clContentLayout)
        View clContentLayout;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvVersion)
        TextView tvVersion;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.btnDown)
        TextView btnDown;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the six annotated fields through the generated binding. It must run before
            // onBind uses them, or those fields stay null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            // The placeholder drawable is passed in so the icon view has content before the image
            // arrives.
            ImageLoader.loadRound(activity, game.getTitlepic(),
                    ivIcon, 12, R.drawable.shape_place_holder);

            tvTitle.setText(game.getTitle());

            tvVersion.setText(game.getVersion());

            // The size text is shown exactly as the bean supplies it, with no formatting here.
            tvSize.setText(game.getSizeA());

            RxView.clicks(clContentLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Passes the bean itself rather than an id, unlike UpDynamicAdapter,
                            // which opens the same screen with only a source id.
                            UpGameDetailActivity.start(activity, game);
                        }
                    });
        }
    }

}
