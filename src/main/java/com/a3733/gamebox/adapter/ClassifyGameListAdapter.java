package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.Analytics;
import manager.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.PriceUtil;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCouponGame;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.local.LocalBeanNewsTime;
import com.a3733.gamebox.bean.local.LocalBeanNewsTimeDao;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassifyGameListAdapter extends HMBaseAdapter<BeanGame> {

    public static final int VIEW_TYPE_LINE = 1111;
    public static final int VIEW_TYPE_RECOMMEND = 1112;

    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    public JCVideoPlayerInner videoPlayer;
    public boolean isVideoEnabled;
    public float videoRatio = 0.5635f;
    public int type;

    public ClassifyGameListAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LINE) {
            return new LineViewHolder(inflate(parent, R.layout.item_line_gray_10dp));
        }
        return new ViewHolder(inflate(parent, R.layout.item_classify_game));
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        return item.getViewType();
    }

    public final boolean bindCouponPrice(BeanCouponGame couponGame, TextView tvBriefContent, TextView tvTitle) {
        BigDecimal total = new BigDecimal(0);
        int count = 0;
        if (AppSettings.getInstance().isCouponEnabled() && couponGame != null && (couponGame.getCount() != 0 || couponGame.getsCount() != 0)) {
            if (couponGame.getCount() > 0) {
                total = PriceUtil.add(total.toString(), couponGame.getSum());
                count = couponGame.getCount();
            }
            if (couponGame.getsCount() > 0) {
                total = PriceUtil.add(total.toString(), couponGame.getsSum());
                count += couponGame.getsCount();
            }
        }

        boolean hasCoupon = false;
        if (!PriceUtil.isPositive(total.toString()) || count == 0) {
            tvBriefContent.setText(R.string.value_pack);
            tvTitle.setText(R.string.my_exclusive_gift_bag);
            hasCoupon = false;
        } else {
            tvBriefContent.setText(R.string.cash_coupon);
            tvTitle.setText(Html.fromHtml("<font color=#FF354D>" + "¥" + total + activity.getString(R.string.yuan) + "</font>" + "<font color=#888888>" + activity.getString(R.string.common) + count + activity.getString(R.string.zhang) + "</font>"));
            hasCoupon = true;
        }
        return hasCoupon;
    }

    public final boolean hasUnreadNews(BeanGame gameInfo, LocalBeanNewsTimeDao localBeanNewsTimeDao, String appId) {
        if (gameInfo == null) {
            return false;
        }

        List<List<BeanNews>> newsList = gameInfo.getNewsGroups();
        if (newsList == null || newsList.isEmpty()) {
            return false;
        }
        List<BeanNews> news = new ArrayList<>();
        for (List<BeanNews> tmp : newsList) {
            if (tmp != null && !tmp.isEmpty()) {
                news.addAll(tmp);
            }
        }
        if (news.isEmpty()) {
            return false;
        }

        // Class "22" first, then strategy news, otherwise ordered by news time
        Collections.sort(news, new Comparator<BeanNews>() {
            @Override
            public int compare(BeanNews o1, BeanNews o2) {
                if (o1.getClassName().compareTo(o2.getClassName()) == 0) {
                    if (o1.getNewstime() > o2.getNewstime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    if ("22".equals(o1.getClassid())) {
                        return Integer.MIN_VALUE;
                    }
                    if ("22".equals(o2.getClassid())) {
                        return Integer.MAX_VALUE;
                    }

                    if (activity.getString(R.string.strategy).equals(o1.getClassName())) {
                        return Integer.MIN_VALUE + 1;
                    } else if (activity.getString(R.string.strategy).equals(o2.getClassName())) {
                        return Integer.MAX_VALUE - 1;
                    }
                    if (o1.getNewstime() > o2.getNewstime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }
        });

        BeanNews newsById = news.get(0);
        final String id = newsById.getId();
        final long newsTime = newsById.getStartTime();
        final long nowTime = System.currentTimeMillis();
        long userClickTime = 0;
        List<LocalBeanNewsTime> list = localBeanNewsTimeDao.queryBuilder().list();
        if (list != null) {
            for (LocalBeanNewsTime localBeanNewsTime : list) {
                if (localBeanNewsTime != null) {
                    if (id.equals(localBeanNewsTime.getBeanNewsId())) {
                        userClickTime = localBeanNewsTime.getUserClickTime();
                        break;
                    }
                }
            }
        }
        return userClickTime == 0 || nowTime / 1000 < newsTime;
    }

    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.restoreVolume();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public class LineViewHolder extends HMBaseViewHolder {

        public LineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.llTitle)
        LinearLayout llTitle;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn;
        @BindView(R.id.ivRank)
        ImageView ivRank;
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanGame clickGame = getItem(position);

            layoutBtn.setVisibility(View.GONE);

            if ("40".equals(clickGame.getClassid())) {
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(String.valueOf(position + 1));
                switch (position) {
                    case 0:
                        tvRank.setTextColor(0xFFFF5757);
                        tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        break;
                    case 1:
                        tvRank.setTextColor(0xFFFFA800);
                        tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        break;
                    case 2:
                        tvRank.setTextColor(0xFF577CFF);
                        tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        break;
                    default:
                        tvRank.setTextColor(0xFF797979);
                        tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        break;
                }
                ivRank.setVisibility(View.GONE);
                layoutItem.setBackgroundDrawable(null);
                tvTitle.setTextColor(0xff000000);
                tvSubTitle.setTextColor(Color.parseColor("#FE6600"));
                tvSubTitle.setBackgroundResource(R.drawable.bg_sub_title);
                GameItemBinder.bind(activity, clickGame, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);
                tvOtherInfo.setVisibility(View.VISIBLE);
                tvOtherInfo.setText(clickGame.getSizeA());
                tvBriefContent.setPadding(0, 0, 0, 0);
                tvBriefContent.requestLayout();

                ivAvatar.setVisibility(View.VISIBLE);
                if (clickGame.getUpInfo() != null) {
                    tvBriefContent.setTextColor(0xFF444444);
                    tvBriefContent.setText(clickGame.getUpInfo().getNickname());
                }
            } else {
                ivAvatar.setVisibility(View.GONE);
                tvBriefContent.setText("");
                tvRank.setTextColor(0xFF797979);
                tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                switch (position) {
                    case 0:
                        tvRank.setVisibility(View.GONE);
                        ivRank.setVisibility(View.VISIBLE);
                        ivRank.setImageResource(R.mipmap.iv_class_rank_one);
                        layoutItem.setBackgroundResource(R.drawable.shape_gradient_orange_r16);
                        tvTitle.setTextColor(0xFFFFFFFF);
                        tvSubTitle.setTextColor(0xFFFFFFFF);
                        tvSubTitle.setBackgroundResource(R.drawable.bg_sub_title_white);
                        GameItemBinder.bindRanked(activity, clickGame, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag, true, 2);
                        tvBriefContent.setTextColor(0xFFFFFFFF);
                        break;
                    case 1:
                        tvRank.setVisibility(View.GONE);
                        ivRank.setVisibility(View.VISIBLE);
                        ivRank.setImageResource(R.mipmap.iv_class_rank_two);
                        layoutItem.setBackgroundResource(R.drawable.shape_gradient_gray_r16);
                        tvTitle.setTextColor(0xFFFFFFFF);
                        tvSubTitle.setTextColor(0xFFFFFFFF);
                        tvSubTitle.setBackgroundResource(R.drawable.bg_sub_title_white);
                        GameItemBinder.bindRanked(activity, clickGame, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag, true, 2);
                        tvBriefContent.setTextColor(0xFFFFFFFF);
                        break;
                    case 2:
                        tvRank.setVisibility(View.GONE);
                        ivRank.setVisibility(View.VISIBLE);
                        ivRank.setImageResource(R.mipmap.iv_class_rank_three);
                        layoutItem.setBackgroundResource(R.drawable.shape_gradient_yellow_r16);
                        tvTitle.setTextColor(0xFFFFFFFF);
                        tvSubTitle.setTextColor(0xFFFFFFFF);
                        tvSubTitle.setBackgroundResource(R.drawable.bg_sub_title_white);
                        GameItemBinder.bindRanked(activity, clickGame, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag, true, 2);
                        tvBriefContent.setTextColor(0xFFFFFFFF);
                        break;
                    default:
                        tvRank.setVisibility(View.VISIBLE);
                        tvRank.setText(String.valueOf(position + 1));
                        ivRank.setVisibility(View.GONE);
                        layoutItem.setBackgroundDrawable(null);
                        tvTitle.setTextColor(0xff000000);
                        tvSubTitle.setTextColor(Color.parseColor("#FE6600"));
                        tvSubTitle.setBackgroundResource(R.drawable.bg_sub_title);
                        tvBriefContent.setTextColor(0xFF929292);
                        GameItemBinder.bind(activity, clickGame, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);
                        break;
                }
            }
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, clickGame);

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (type == TYPE_GM_HELPER) {
                        GMWebViewActivity.start3733(activity, clickGame.getGmUrl());
                        Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                    } else if ("40".equals(clickGame.getClassid())) {
                        UpGameDetailActivity.start(activity, clickGame);
                    } else {
                        GameDetailActivity.start(activity, clickGame, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                    }
                }
            });

            RxView.clicks(llTitle).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (type == TYPE_GM_HELPER) {
                        GMWebViewActivity.start3733(activity, clickGame.getGmUrl());
                        Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                    } else if ("40".equals(clickGame.getClassid())) {
                        UpGameDetailActivity.start(activity, clickGame);
                    } else {
                        GameDetailActivity.start(activity, clickGame, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                    }
                }
            });
        }
    }
}
