package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ClipboardUtils;
import util.TimeUtils;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanInform;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Message list with an optional multi-select mode; check state is kept by adapter position, not by
 * message id.
 */
public class MessageAdapter extends HMBaseAdapter<JBeanInform.Data> {

    public boolean showCheckBox;
    /**
     * Keys are positions, so the marks stay put when rows are added or removed and can end up on
     * other items.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();

    public OnCheckChangeListener checkChangeListener;

    public MessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_user_message));
    }

    @Override
    public void addItems(List<JBeanInform.Data> items, boolean isLoadMore) {
        // New items arrive unchecked, so the select-all state is pushed to the listener after each
        // add.
        super.addItems(items, isLoadMore);
        if (checkChangeListener != null) {
            checkChangeListener.onCheckedAllChanged(isCheckedAll());
        }
    }

    public OnPushMsgReadListener pushMsgReadListener;

    public void setOnPushMsgReadListener(OnPushMsgReadListener pushMsgReadListener) {
        this.pushMsgReadListener = pushMsgReadListener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Leaving select mode drops every mark, so the next time it opens nothing starts checked.
        if (!showCheckBox) {
            checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    public void setCheckAll(boolean checkAll) {
        // Marks every position up to getItemCount, which can include the trailing load-more slot
        // that isCheckedAll skips.
        int n = getItemCount();
        for (int i = 0; i < n; i++) {
            checkedItems.put(i, checkAll);
        }
        notifyDataSetChanged();
    }

    public boolean isCheckedAll() {
        // While load-more is active the last position is the footer and is left out. With no items
        // the loop never runs and this returns true.
        int n = isFooterEnabled() ? getItemCount() - 1 : getItemCount();
        for (int i = 0; i < n; i++) {
            if (!checkedItems.get(i)) {
                return false;
            }
        }
        return true;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvArrowMore)
        TextView tvArrowMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemGame)
        View itemGame;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.redMessagePoint)
        View redMessagePoint;
        @BindView(R.id.llCode)
        LinearLayout llCode;
        @BindView(R.id.tvCode)
        TextView tvCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final JBeanInform.Data item = getItem(position);
            // The title source is picked in order: game name first, then the system title,
            // otherwise no title and no icon.
            if (!isEmpty(item.getGameName())) { // 游戏名称
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getGameName());
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity, item.getGamePic(), ivIcon);
            } else if (!isEmpty(item.getTitle())) { // 系统通知
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getTitle());
                // The GONE here is overridden right away by VISIBLE, so the system icon always
                // shows.
                ivIcon.setVisibility(View.GONE);
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.ic_message_system);
            } else {
                tvTitle.setVisibility(View.GONE);
                ivIcon.setVisibility(View.GONE);
            }

            tvContent.setText(Html.fromHtml(item.getDesc()));

            tvTime.setText(TimeUtils.format(item.getCreateTime(), TimeUtils.DEFAULT_PATTERN));

            if (showCheckBox) {
                checkbox.setVisibility(View.VISIBLE);
                // The checkbox is set from the stored mark on every bind, because recycled views
                // carry old state.
                checkbox.setChecked(checkedItems.get(position));
                RxView.clicks(checkbox).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The click has already toggled the box, so its new state is what
                                // gets stored.
                                checkedItems.put(position, checkbox.isChecked());
                                if (checkChangeListener != null) {
                                    checkChangeListener.onCheckedAllChanged(isCheckedAll());
                                }
                            }
                        });
            } else {
                checkbox.setVisibility(View.GONE);
            }

            // Type "0" never shows the unread dot, even if unread.
            if ("0".equals(item.getType()) || item.isRead()) {
                redMessagePoint.setVisibility(View.GONE);
            } else {
                redMessagePoint.setVisibility(View.VISIBLE);
            }

            // Types 410 and 420 carry a gift code in extra.
            boolean isCode = "410".equals(item.getType()) || "420".equals(item.getType()); // 礼包码

            // Types 0, 400 and code messages have no detail screen to open, so no arrow is shown.
            if ("0".equals(item.getType()) || "400".equals(item.getType()) || isCode) {
                tvArrowMore.setVisibility(View.GONE);
            } else {
                tvArrowMore.setVisibility(View.VISIBLE);
            }

            if (isCode && !TextUtils.isEmpty(item.getExtra())) {
                llCode.setVisibility(View.VISIBLE);
                tvCode.setText("礼包码：" + item.getExtra());
            } else {
                llCode.setVisibility(View.GONE);
            }

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (showCheckBox) {
                                // In select mode a row tap toggles the checkbox and skips opening
                                // the message.
                                checkbox.performClick();
                                return;
                            }
                            if (isClickTooFast() || isEmpty(item.getType())) {
                                return;
                            }
                            if ("0".equals(item.getType())) {
                                return;
                            }
                            // This runs only when there is a code to copy; a code type with empty
                            // extra falls through to the push-ad path.
                            if (isCode && !TextUtils.isEmpty(item.getExtra())) { // 礼包码
                                ClipboardUtils.copy(activity, item.getExtra());
                                ToastUtils.show(activity, "礼包码已复制");
                            } else {
                                BeanPushAd pushAd = new BeanPushAd();
                                pushAd.setTitle(item.getTitle());
                                pushAd.setDesc(item.getDesc());
                                pushAd.setTuiType(item.getType());
                                pushAd.setTuiTypeId(item.getExtra());
                                // Extra serves as both the target id and the url, whichever the
                                // push type reads.
                                pushAd.setUrl(item.getExtra());
                                pushAd.setTuiCate(item.getClassId());
                                pushAd.setAction(item.getActionCode());

                                // The icon is passed for the transition only while it is visible.
                                boolean hasIcon = ivIcon.getVisibility() == View.VISIBLE;
                                AppUtils.showPushAdWithViews(activity, pushAd,
                                        hasIcon ? ivIcon : null, item.getGamePic(), null, null);
                            }

                            // The dot being visible stands for unread, so a message is marked read
                            // and reported once, on its first open.
                            if (redMessagePoint.getVisibility() == View.VISIBLE) {
                                redMessagePoint.setVisibility(View.GONE);
                                item.setRead(true);

                                if (pushMsgReadListener != null) {
                                    pushMsgReadListener.onPushMsgRead(item.getId());
                                }
                            }
                        }
                    });
        }
    }

    public interface OnCheckChangeListener {
        void onCheckedAllChanged(boolean allChecked);
    }

    public interface OnPushMsgReadListener {
        void onPushMsgRead(String pushMsgId);
    }
}
