/*
 * Lists a user's experience records with a summary header above them. Position 0 is always drawn
 * as the header, which reads the logged-in user from UserManager instead of from the list. Every
 * other position is drawn as a record row with time, rule name and a signed amount, reusing the
 * gold-record row layout with its result and order-number views hidden.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import manager.UserManager;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanExpRecord;

public class UserExpRecordAdapter extends HMBaseAdapter<JBeanExpRecord.RecordBean> {

    public UserExpRecordAdapter(Activity context) {
        super(context);
    }

    /**
     * The two view-type values that onCreate tells apart; any value other than TYPE_HEADER falls
     * through to a record row.
     */
    public final static int TYPE_HEADER = 1;
    public final static int TYPE_ITEM = 2;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflate(parent, R.layout.item_user_exp_header));
        }
        // The gold-record layout is reused, so its extra views are hidden in the ViewHolder
        // constructor.
        return new ViewHolder(inflate(parent, R.layout.item_user_gold_record));
    }

    @Override
    public int getItemViewType(int position, JBeanExpRecord.RecordBean data) {
        // The choice depends only on position, so whatever record sits at index 0 is never shown
        // as a row; the header ignores its item and draws the current user instead.
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvRuleName)
        TextView tvRuleName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The hiding is done once per holder, and onBind never makes these views visible
            // again, so they stay hidden when holders are recycled.
            tvOrderId.setVisibility(View.GONE);
            tvResult.setVisibility(View.GONE);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBind(int position) {
            JBeanExpRecord.RecordBean bean = getItem(position);

            tvCreateTime.setText(TimeUtils.formatTime(bean.getCreateTime(), TimeUtils.DEFAULT_FORMAT));
            tvRuleName.setText(bean.getRuleName());
            int num = bean.getNum();
            // A positive amount gets an explicit plus sign, while negatives already carry a minus
            // from %d: 5 becomes "+5", -3 becomes "-3", and 0 becomes "0".
            tvNum.setText(String.format("%s%d", num > 0 ? "+" : "", num));
        }

    }

    public class HeaderViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvExp)
        TextView tvExp;
        @BindView(R.id.tvNext)
        TextView tvNext;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanUser bean = UserManager.getInstance().getUser();
            // With no logged-in user the header views keep whatever they showed before, such as
            // values from a previous bind or the layout defaults.
            if (bean == null)
                return;
            ImageLoader.loadAvatar(activity, bean.getAvatar(), ivAvatar);
            // The current_experience and next_level strings are used as format patterns, with
            // getExpSum and getExpNext filling their placeholders.
            tvExp.setText(String.format(activity.getString(R.string.current_experience),
                    bean.getExpSum()));
            tvNext.setText(String.format(activity.getString(R.string.next_level),
                    bean.getExpNext()));
        }
    }
}
