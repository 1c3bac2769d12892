/*
 * Shows trade listings as cards in a two-column staggered list, sizing each cover from the
 * listing's image dimensions. onCreate inflates a card and onBind fills it from the item at that
 * position. onBind first resets the cover to a placeholder at a 15:9 shape, then applies the real
 * ratio through adjustImageLayout, and hides any text field that is empty. adjustImageLayout also
 * decides whether the text block overlays the image or sits below it. Tapping a card opens the
 * detail screen for that listing.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyXiaoHaoStaggeredAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public BuyXiaoHaoStaggeredAdapter(Activity activity, boolean isSale) {
        super(activity);
        this.isSale = isSale;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_buy_staggered));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvDesignatedUser)
        TextView tvDesignatedUser;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvGoldNum)
        RadiusTextView tvGoldNum;
        @BindView(R.id.llContent)
        LinearLayout llContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // 根据图片实际宽高动态调整布局
        public final void adjustImageLayout(int width, int height) {
            // Zero or negative sizes would divide by zero or give a negative ratio, so the current
            // layout is left as it is.
            if (width <= 0 || height <= 0 || ivImgPic == null) {
                return;
            }

            int screenWidth = BuyXiaoHaoStaggeredAdapter.this.activity.getResources().getDisplayMetrics().widthPixels;
            // Half the screen less 5dp. For example, a 1080px screen at 3px per dp gives 540 - 15
            // = 525px.
            int itemWidth = screenWidth / 2 - DensityUtil.dp2px(5f); // item实际宽度

            // 计算宽高比
            double ratio = (double) width / height;

            // 限制比例范围：最小9比16（高图），最大2比1（宽图）
            if (ratio > 2.0) {
                ratio = 2.0;  // 最大2比1（太宽的图片）
            } else if (ratio < 0.5625) {
                ratio = 0.5625; // 最小9比16（太高的图片）
            }

            // 根据限制后的比例计算高度
            double itemHeight = itemWidth / ratio;

            // 设置ImageView的尺寸
            ViewGroup.LayoutParams imageParams = ivImgPic.getLayoutParams();
            imageParams.width = itemWidth;
            // Worked numbers with itemWidth 525: a 1080x1920 image gives ratio 0.5625 and height
            // 933. A 3000x1000 image gives ratio 3, clamped to 2, and a height of 262 after
            // truncation.
            imageParams.height = (int) itemHeight;
            ivImgPic.requestLayout();

            if (llContent == null) {
                return;
            }

            // 原始宽高比 = width / height
            double originalRatio = (double) width / height;
            // This test uses the unclamped ratio, and 13/9 is about 1.444. So 3000x1000 (ratio 3)
            // still moves the text 262px down, while 1080x1920 (ratio 0.5625) keeps margin 0 and
            // lays the text over the image.
            if (originalRatio >= 13.0 / 9.0) { // 宽高比不小于13:9的宽图，内容区下移到图片下方
                // The cast assumes llContent's parent is a FrameLayout; any other parent type
                // makes this throw ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
                layoutParams.setMargins(0, (int) itemHeight, 0, 0);
                llContent.setLayoutParams(layoutParams);
            } else { // 其余比例的图片
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                llContent.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);
            if (item != null) {
                List<String> images = item.getImages();
                String videoUrl = item.getVideoUrl();
                String title = item.getTitle();
                float price = item.getPrice();
                int gold = item.getGoldNum();

                // getImages() must not return null here; the placeholder and default size are set
                // first so a recycled holder does not keep the previous image.
                ivImgPic.setImageResource(R.drawable.shape_place_holder_black80);
                // 15:9 gives ratio 1.667, which is above 13/9, so the default shape also puts the
                // text below the image. This shape stays when the image list is empty or the first
                // URL is empty.
                adjustImageLayout(15, 9);
                if (!images.isEmpty()) {
                    String imgUrl = images.get(0);
                    if (!BuyXiaoHaoStaggeredAdapter.this.isEmpty(imgUrl)) {
                        // 根据图片信息调整布局
                        int width = 15;
                        // Falls back to 15:9 when image info is missing or has a non-positive
                        // side, so the card keeps the default shape instead of skipping the
                        // layout.
                        int height = 9;
                        
                        // 优先使用图片信息中的宽高
                        if (item.getImageInfo() != null && item.getImageInfo().getWidth() > 0 && item.getImageInfo().getHeight() > 0) {
                            width = item.getImageInfo().getWidth();
                            height = item.getImageInfo().getHeight();
                        }

                        // 无论是否有imageInfo，都根据图片比例调整布局
                        adjustImageLayout(width, height);

                        ImageLoader.loadImage(BuyXiaoHaoStaggeredAdapter.this.activity, imgUrl, 95, ivImgPic, R.drawable.shape_place_holder_black80);
                    }
                }
                boolean isShowPlay = !BuyXiaoHaoStaggeredAdapter.this.isEmpty(videoUrl);
                ivPlay.setVisibility(isShowPlay ? View.VISIBLE : View.GONE);

                BeanGame beanGame = item.getGame();
                if (beanGame != null) {
                    String titlepic = beanGame.getTitlepic();
                    String gameName = beanGame.getTitle();
                    ImageLoader.loadRoundedImage(BuyXiaoHaoStaggeredAdapter.this.activity, titlepic, ivGameIcon, 5f, R.drawable.shape_place_holder);
                    
                    // 检查游戏是否有MainTitle，优先使用MainTitle，如果没有则使用游戏名
                    if (TextUtils.isEmpty(beanGame.getMainTitle())) {
                        tvGameName.setText(gameName);
                    } else {
                        tvGameName.setText(beanGame.getMainTitle());
                    }
                    
                    // Visibility follows the plain game name, even when the main title is the text
                    // that was shown.
                    boolean isShowGameTitle = !BuyXiaoHaoStaggeredAdapter.this.isEmpty(gameName);
                    tvGameName.setVisibility(isShowGameTitle ? View.VISIBLE : View.GONE);
                }

                tvDescribe.setText(title);
                boolean isShowTitle = !BuyXiaoHaoStaggeredAdapter.this.isEmpty(title);
                tvDescribe.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);

                // For example, price 12.5 gives "￥12.5". The span covers only index 0, so only the
                // currency sign is drawn at 12sp.
                SpannableString spannableString = new SpannableString("￥" + price);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(12f));
                spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
                tvPrice.setVisibility(price == 0.0f ? View.GONE : View.VISIBLE);

                tvGoldNum.setText(String.format(BuyXiaoHaoStaggeredAdapter.this.activity.getString(R.string.return_gold_coins), gold));
                // The coin text is filled in, but the view is always hidden, so the count never
                // shows on this card.
                tvGoldNum.setVisibility(View.GONE);

                // A nonzero specify-member id shows the designated-user label.
                tvDesignatedUser.setVisibility(item.getSpecifyMemId() == 0 ? View.GONE : View.VISIBLE);
            }

            // throttleFirst passes the first tap and drops later taps for 500ms, so a double tap
            // opens only one detail screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            XiaoHaoDetailActivity.start(BuyXiaoHaoStaggeredAdapter.this.activity, item);
                            // When the list is hosted inside a detail screen, that screen closes
                            // after starting the new one, so detail screens do not pile up.
                            if (BuyXiaoHaoStaggeredAdapter.this.activity instanceof XiaoHaoDetailActivity) {
                                BuyXiaoHaoStaggeredAdapter.this.activity.finish();
                            }
                        }
                    });
        }
    }
}
