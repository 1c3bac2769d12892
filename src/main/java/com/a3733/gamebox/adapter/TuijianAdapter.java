/*
 * Feeds a recommendation list of BeanGame items and shows each one either as a game card or as a
 * row holding a horizontally scrolling strip of topic banners. A game card has an icon, title,
 * cover and ad tag. getItemViewType picks the row kind, onCreate inflates the matching holder, and
 * each holder's onBind fills its views from the item. A throttled click opens the game detail
 * screen or the topic list screen. The cover aspect ratio comes from the scale of the first item
 * in the latest non-empty batch, and each topic row gets its own TuijianZhuantiAdapter.
 */
package com.a3733.gamebox.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;

import util.ActivityNavigator;
import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.TabZhuantiActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TuijianAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Width-to-height ratio for game covers; it stays at 2.25 until a non-empty batch arrives.
     */
    public double scale = 2.25;
    /**
     * Screen dimensions from DensityUtil; index 0 is divided by scale to get the cover height.
     */
    public final int[] screenSize;

    public TuijianAdapter(Activity activity) {
        super(activity);
        screenSize = DensityUtil.getScreenSize(activity);
    }

    @Override
    public void addItems(List<BeanGame> items, boolean clear) {
        super.addItems(items, clear);

        if (items != null && !items.isEmpty()) {
            // Only the first item's scale is read, so all rows share one ratio; a null or empty
            // batch leaves the previous value in place.
            scale = items.get(0).getScale();
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Any type other than TYPE_ZHUANTI, including zero or an unknown value, falls through
            // to a game card.
            default:
            case ViewType.TYPE_GAME:
                return new GameViewHolder(inflate(parent, R.layout.item_tuijian));
            case ViewType.TYPE_ZHUANTI:
                return new ZhuantiViewHolder(inflate(parent, R.layout.item_tuijian_zhuanti));
        }
    }

    @Override
    public int getItemViewType(int position, BeanGame game) {
        int viewType = game.getViewType();
        // An unset view type becomes a topic row when topics are present, otherwise a game row
        if (viewType == 0) {
            List<BeanZhuanti.InfoBean> zhuanti = game.getZhuanti();
            if (zhuanti != null && !zhuanti.isEmpty()) {
                viewType = ViewType.TYPE_ZHUANTI;
            } else {
                viewType = ViewType.TYPE_GAME;
            }
        }
        // A non-zero type from the item is returned unchanged, even when it matches neither
        // constant.
        return viewType;
    }

    @Override
    public List<Animator> getAnimators(View itemView, int position) {
        // The first two rows appear without animators; from position 2 onward, each row fades in
        // while growing from zero to full size on both axes.
        if (position < 2) {
            return null;
        } else {
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(itemView, "alpha", 0f, 1.0f);
            animators.add(anim1);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(itemView, "scaleX", 0f, 1.0f);
            animators.add(anim2);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(itemView, "scaleY", 0f, 1.0f);
            animators.add(anim3);
            return animators;
        }
    }

    public interface ViewType {
        int TYPE_GAME = 1;
        int TYPE_ZHUANTI = 2;
    }

    public class ZhuantiViewHolder extends HMBaseViewHolder {

        @BindView(R.id.btnMore)
        View btnMore;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ZhuantiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each holder owns one horizontal list and its adapter, created once here and reused
            // on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            TuijianZhuantiAdapter adapter = new TuijianZhuantiAdapter(activity);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            List<BeanZhuanti.InfoBean> zhuanti = item.getZhuanti();

            // The cast relies on the adapter set in the constructor; setting an adapter of another
            // type would make this line throw.
            TuijianZhuantiAdapter adapter = (TuijianZhuantiAdapter) recyclerView.getAdapter();
            adapter.setItems(zhuanti);

            RxView.clicks(btnMore)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActivityNavigator.start(activity, TabZhuantiActivity.class);
                        }
                    });
        }
    }

    public class GameViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvFrom)
        TextView tvFrom;
        @BindView(R.id.layoutCover)
        RelativeLayout layoutCover;
        @BindView(R.id.tvAD)
        TextView tvAD;

        public GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Cover height is fixed once per holder from the scale at that moment. With a 1080 px
            // wide screen and scale 2.25, it becomes 480 px, and later scale changes do not resize
            // holders already created.
            DensityUtil.setHeight(layoutCover, (int) (screenSize[0] / scale));
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);

            ImageLoader.display(activity, item.getTitlepic(), ivIcon);
            tvTitle.setText(item.getTitle());
            tvAD.setVisibility(item.isAd() ? View.VISIBLE : View.GONE);

            ImageLoader.display(activity, item.getTitleimg(), ivCover);
            tvSubTitle.setText(item.getSmalltext());

            // throttleFirst passes the first click and ignores further clicks within the next 500
            // ms, so a double tap opens one detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item, ivIcon, ivCover, item.getTitleimg());
                        }
                    });
        }
    }

}
