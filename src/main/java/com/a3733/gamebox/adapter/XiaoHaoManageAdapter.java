/*
 * Lists XiaoHaoManageBean entries, one card each. A card shows a title and optional subtitle, the
 * game icon, the nickname, the sale status, the creation date, the id and the recharge sum, each
 * formatted through a string resource. Status 2 shows the ivStatus badge and blocks the card: a
 * tap then only shows a toast, while any other status opens a XiaoHaoManageDialog for the entry.
 * When the dialog reports a new nickname, the bean is changed in place and the whole list is
 * redrawn.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.TimeUtils;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.widget.dialog.XiaoHaoManageDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class XiaoHaoManageAdapter extends HMBaseAdapter<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> {

    public XiaoHaoManageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_manage));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvSell)
        TextView tvSell;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvXiaoHaoID)
        TextView tvXiaoHaoID;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            final JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean = getItem(position);
            if (bean == null) {
                return;
            }

            // With no main title, the plain title is shown and the subtitle hidden. With a main
            // title, the subtitle appears only when it is non-empty. Each branch sets visibility
            // explicitly because a reused holder may still carry another row's state.
            if (TextUtils.isEmpty(bean.getMainTitle())){
                tvTitle.setText(bean.getTitle());
                tvSubTitle.setVisibility(View.GONE);
            }else {
                tvTitle.setText(bean.getMainTitle());
                if (!TextUtils.isEmpty(bean.getSubtitle())) {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setText(bean.getSubtitle());
                } else {
                    tvSubTitle.setVisibility(View.GONE);
                }
            }

            ImageLoader.loadRoundImage(mActivity, bean.getTitlepic(), ivGameIcon,
                    6.0f, R.drawable.shape_place_holder);

            tvNickname.setText(String.format(mActivity.getString(R.string.trumpet_nickname), bean.getNickname()));

            // The text is highlighted only when the status text is non-empty and getSellStatus()
            // is 1. In that case the label is built from the literal prefix, and the status text
            // within it is coloured color_FF2323. For example, status 0, or status 1 with an empty
            // text, uses the plain resource format instead.
            String sellStatusStr = bean.getSellStatusStr();
            if (TextUtils.isEmpty(sellStatusStr) || bean.getSellStatus() != 1) {
                tvSell.setText(String.format(mActivity.getString(R.string.is_it_available_for_sale), sellStatusStr));
            } else {
                String tempStatusString= "是否可出售："+sellStatusStr;
                ClickFilter.setHighlightText(tvSell, tempStatusString, sellStatusStr, R.color.color_FF2323);
            }

            // The creation time is rendered with TimeUtils.DATE_FORMAT before being put into the
            // creation_date format.
            tvTime.setText(String.format(mActivity.getString(R.string.creation_date), TimeUtils.format(bean.getCreateTime(), TimeUtils.DATE_FORMAT)));
            tvXiaoHaoID.setText(String.format(mActivity.getString(R.string.trumpet_id_placeholder1), bean.getId()));

            String paySum= bean.getPaySum();
            tvMoney.setText(String.format(mActivity.getString(R.string.my_recharge), paySum));

            // The badge and the click handler both read getStatus() from the same bean, so a
            // badged card is also the one whose tap is refused.
            ivStatus.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (bean.getStatus() == 2) {
                        ToastUtils.show(mActivity, mActivity.getString(R.string.the_trumpet_is_in_trading_status));
                    } else {
                        showManageDialog(bean);
                    }
                }
            });
        }

        /**
         * Builds a new dialog on each tap. Its listener writes the new nickname into this bean and
         * redraws every row, which is how the card shows the change, since tvNickname is only set
         * in onBind.
         */
        public final void showManageDialog(JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
            XiaoHaoManageDialog dialog = new XiaoHaoManageDialog(mActivity, bean);
            dialog.setOnManageListener(new XiaoHaoManageDialog.ManageListener() {
                @Override
                public void onNicknameChanged(String nickname) {
                    bean.setNickname(nickname);
                    notifyDataSetChanged();
                }
            });
            dialog.show();
        }
    }
}
