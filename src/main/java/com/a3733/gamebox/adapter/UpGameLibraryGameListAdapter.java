/*
 * Binds BeanGame items into item_up_library_game, whose layout holds both a wide picture and an
 * icon. The section type fixed at construction decides for each row which of the two is visible,
 * and a tap opens GameDetailActivity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The horizontal game row of a game library section. The plain section (type 3) shows icons; the
 * other one (type 4) shows each game's wide picture, falling back to the icon when it has none.
 * A tap opens the game.
 */
public class UpGameLibraryGameListAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * The only section type that gets wide pictures; any other value binds icons.
     */
    public static final int TYPE_WIDE = 4;

    private final int sectionType;

    public UpGameLibraryGameListAdapter(Activity activity, int sectionType) {
        super(activity);
        this.sectionType = sectionType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_library_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivImage;
        private final ImageView ivIcon;
        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            // titleimg is preferred and thumb is the fallback, so a game that has only a thumb
            // still gets a wide picture.
            String wide = TextUtils.isEmpty(game.getTitleimg()) ? game.getThumb() : game.getTitleimg();
            // Example: in section type 4, a game with neither titleimg nor thumb gets showWide
            // false and shows its titlepic as an icon instead.
            boolean showWide = sectionType == TYPE_WIDE && !TextUtils.isEmpty(wide);
            // Exactly one of the two images is visible, and this is set on every bind because
            // holders are reused.
            ivImage.setVisibility(showWide ? View.VISIBLE : View.GONE);
            ivIcon.setVisibility(showWide ? View.GONE : View.VISIBLE);
            if (showWide) {
                ImageLoader.loadRounded(mActivity, wide, ivImage, 8.0F, R.drawable.shape_place_holder);
            } else {
                ImageLoader.loadRoundImage(mActivity, game.getTitlepic(), ivIcon, 12f, R.drawable.shape_place_holder);
            }
            tvTitle.setText(game.getTitle());
            // Repeat taps within 500 ms of the first are dropped; the icon view is passed along
            // with the game.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(mActivity, game, ivIcon);
                }
            });
        }
    }
}
