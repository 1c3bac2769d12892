/*
 * Shows coupons as rows, each with an amount, a minimum-spend condition, a title and an expiry
 * date. onCreate inflates item_get_coupon for every row. onBind formats each field of the
 * BeanCoupon at that position into its text view, using string resources for the wording.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.TimeUtils;
import util.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCoupon;

public class GetPushCouponAdapter extends HMBaseAdapter<BeanCoupon> {
    public GetPushCouponAdapter(Activity activity) {
        super(activity);
        // Clears the base adapter's footerEnabled flag for this list.
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_get_coupon);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCoupon coupon = getItem(position);
            String yuan = String.valueOf(coupon.getMoney());
            // The number keeps the view's text size and only the yuan suffix is resized. For a
            // money value of 50, the span runs from index 2, just after "50", to the end of the
            // text.
            SpannableString span = new SpannableString(yuan + activity.getString(R.string.yuan));
            // AbsoluteSizeSpan with an int takes pixels, hence the sp2px conversion of 12sp.
            span.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(12)), yuan.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAmount.setText(span);

            tvReachMoney.setText(String.format(activity.getString(R.string.full_yuan_available), coupon.getReachMoney()));
            tvTitle.setText(coupon.getTitle());
            // The expiry time is first formatted with TimeUtils.DATE_PATTERN and then placed into
            // the valid_until_placeholder resource.
            tvTime.setText(String.format(activity.getString(R.string.valid_until_placeholder),
                    TimeUtils.format(coupon.getExpireTime(), TimeUtils.DATE_PATTERN)));
        }
    }
}
