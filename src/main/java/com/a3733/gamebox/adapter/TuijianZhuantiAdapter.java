/*
 * Fills the horizontal strip inside a recommendation row with topic banners, one image per item.
 * Each holder sizes its image from the screen width and the current scale, and shows edge spacers
 * only at the ends of the list. A click that is not too quick opens the topic's game list and
 * records a click_zhuanti analytics event.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import image.ImageLoader;

import util.DensityUtil;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.ui.index.TabZhuantiGameActivity;

import java.util.List;

public class TuijianZhuantiAdapter extends HMBaseAdapter<BeanZhuanti.InfoBean> {

    public double scale = 2.25;
    public int[] screenSize;

    public TuijianZhuantiAdapter(Activity activity) {
        super(activity);
        showFooter = false;
        screenSize = DensityUtil.getScreenSize(activity);
    }

    @Override
    public void addItems(List<BeanZhuanti.InfoBean> items, boolean clear) {
        super.addItems(items, clear);

        if (items != null && !items.isEmpty()) {
            // As in the outer adapter, the ratio follows the first item of a non-empty batch and
            // otherwise keeps its last value.
            scale = items.get(0).getScale();
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_screenshots));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.paddingLeft)
        View paddingLeft;
        @BindView(R.id.paddingRight)
        View paddingRight;
        @BindView(R.id.imageView)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Banners take two thirds of the screen width; on a 1080 px screen, a banner is 720 px
            // wide and, at scale 2.25, 320 px tall.
            int width = (int) (screenSize[0] / 1.5f);
            int height = (int) (width / scale);
            DensityUtil.setSize(imageView, width, height);
        }

        @Override
        public void onBind(int position) {
            BeanZhuanti.InfoBean info = getItem(position);

            // The left spacer shows only before the first banner; the right one depends on what
            // isRightPaddingVisible returns for this position.
            paddingLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            paddingRight.setVisibility(isRightPaddingVisible(position) ? View.VISIBLE : View.GONE);

            ImageLoader.display(activity, info.getTitlepic(), imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isClickTooFast reports a too-quick tap, the click does nothing: no
                    // screen opens and no event is logged.
                    if (isClickTooFast())
                        return;

                    TabZhuantiGameActivity.SharedElement sharedElement = new TabZhuantiGameActivity.SharedElement(info.getTitlepic());
                    TabZhuantiGameActivity.start(activity, info, imageView, sharedElement);

                    Analytics.getInstance().trackEvent(activity, "click_zhuanti");
                }
            });
        }
    }
}
