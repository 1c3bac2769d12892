/*
 * Binds each BeanZhuanti's info block into item_zhuanti and sizes the picture to the screen width
 * before loading it. A tap on the picture starts TabZhuantiGameActivity with a shared element
 * built from the picture address, then records a click_zhuanti event.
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
import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.ui.index.TabZhuantiGameActivity;

import analytics.Analytics;
import image.ImageLoader;
import util.DensityUtil;

/**
 * Topics: the topic picture at its own aspect ratio, its title and description; a tap opens the
 * topic's games with the picture carried over.
 */
public class ZhuantiAdapter extends HMBaseAdapter<BeanZhuanti> {

    public ZhuantiAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_zhuanti));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivImage;
        private final TextView tvTitle;
        private final TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }

        @Override
        public void onBind(int position) {
            final BeanZhuanti.InfoBean info = getItem(position).getInfo();
            // Without info, the row keeps whatever a previous bind left in it.
            if (info == null) {
                return;
            }
            // The picture width is the screen width minus 16 dp, in pixels.
            int width = DensityUtil.getScreenSize(mActivity)[0] - DensityUtil.dp2px(16.0f);
            ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
            lp.width = width;
            // The height follows the ratio: a width of 1000 px with scale 2.0 gives 500 px, and
            // with scale 3.0 gives 333 because the cast truncates; a scale of 0 or less falls back
            // to wrap content.
            lp.height = info.getScale() > 0 ? (int) (width / info.getScale()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            ivImage.setLayoutParams(lp);
            ImageLoader.loadRounded(mActivity, info.getTitlepic(), ivImage, 8.0F, R.drawable.shape_place_holder);
            tvTitle.setText(info.getTitle());
            tvDesc.setText(info.getSubjectDesc());
            // An empty description hides the text view; otherwise it is shown again, since a
            // recycled row may have hidden it.
            tvDesc.setVisibility(TextUtils.isEmpty(info.getSubjectDesc()) ? View.GONE : View.VISIBLE);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isClickTooFast reports true, the tap is dropped before anything starts
                    // or is tracked.
                    if (isClickTooFast()) {
                        return;
                    }
                    TabZhuantiGameActivity.SharedElement sharedElement = new TabZhuantiGameActivity.SharedElement(info.getTitlepic());
                    TabZhuantiGameActivity.start(mActivity, info, ivImage, sharedElement);
                    Analytics.getInstance().trackEvent(mActivity, "click_zhuanti");
                }
            });
        }
    }
}
