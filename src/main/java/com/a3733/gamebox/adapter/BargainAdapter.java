/*
 * Lists offers made on a bargain. Each row shows the bidder's round avatar, nickname and two level
 * icons, the offered amount, a marker when the bidder is the logged-in user, and a button to
 * appoint or un-appoint that offer. The button opens a confirmation dialog, and only confirming
 * calls the appoint or cancel API with the stored token. On success the server message is shown,
 * the items may be updated in place (when notifyOnChange is set), and then the listener is told.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.ConfirmDialog2;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BargainAdapter extends HMBaseAdapter<BeanBargain> {

    public BargainListener listener;
    public String token;
    /**
     * When true, a successful appoint or cancel rewrites the flags on every item and redraws the
     * list. When false, only the listener learns of the change.
     */
    public boolean notifyOnChange = false;
    public BargainAdapter(Activity activity, String token) {
        super(activity);
        this.token = token;
    }
    public BargainAdapter(Activity activity, String token, boolean enabled) {
        super(activity);
        // Sets the enabled flag inherited from the base adapter.
        this.enabled = enabled;
        this.token = token;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(parent, R.layout.item_bargaining));
    }

    public void setCallback(BargainListener listener) {
        this.listener = listener;
    }

    public void setNotifyItemChanged(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.ivBargainMyself)
        ImageView ivBargainMyself;
        @BindView(R.id.tvAppoint)
        TextView tvAppoint;
        @BindView(R.id.llExpIcon)
        LinearLayout llExpIcon;
        @BindView(R.id.llRichIcon)
        LinearLayout llRichIcon;
        @BindView(R.id.llTitle)
        LinearLayout llTitle;

        public RequestOptions requestOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built once per holder and reused on each bind: a gray oval shows while loading, the
            // default avatar shows on error, and the image is cropped to a circle.
            requestOptions = ((RequestOptions) new RequestOptions()
                    .placeholder(R.drawable.shape_oval_gray)
                    .error(R.mipmap.img_user_default))
                    .transform(new CircleCrop());
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void onBind(int position) {
            BeanBargain bean = getItem(position);
            if (bean != null) {
                BeanUser user = bean.getUser();
                // With no user, the avatar, name, icons and self marker are left as they were.
                if (user != null){
                    GlideUrl imageUrl = ImageLoader.getImageUrl(user.getAvatar(), "?x-oss-process=style/square_middle");
                    Glide.with(activity).load(imageUrl).apply(requestOptions).into(ivAvatar);
                    tvTitle.setText(user.getNickname());
                    expIcon.setData(activity, user);
                    expIcon.setTextSize(10);
                    richIcon.setData(activity, user);
                    richIcon.setTextSize(10);
                    String userId = UserManager.getInstance().getUserId();
                    // The marker shows only when the bidder's ID equals the logged-in user's ID.
                    ivBargainMyself.setVisibility(user.getUserId().equals(userId) ? View.VISIBLE : View.GONE);
                }
                tvPrice.setText(String.format(activity.getString(R.string.offer_placeholder1), bean.getAmount()));
                tvTitle.setMaxWidth(260);
                tvAppoint.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);

                // For example, after B is appointed, every item has appoint set to false and B has
                // status 1, so only B's button is enabled. After a cancel, every item has appoint
                // set to true, so every button is enabled.
                boolean enabled = bean.getStatus() == 1 || bean.isAppoint();
                tvAppoint.setEnabled(enabled);
                // Status 1 or 2 shows the specified label, and any other status shows the appoint
                // label.
                tvAppoint.setText(bean.getStatus() == 1 || bean.getStatus() == 2 ? R.string.specified : R.string.appoint_him_to_sell);
                tvAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickFilter.isFastClick()) {
                            // Status 1 means this offer is the appointed one, so a tap asks to
                            // cancel; any other status asks to appoint. isFastClick drops rapid
                            // repeat taps.
                            if (bean.getStatus() == 1) {
                                confirmCancelAppoint(bean);
                            } else {
                                confirmAppoint(bean);
                            }
                        }
                    }
                });
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateAppointStatus(BeanBargain bean, boolean isAppoint) {
        List<BeanBargain> items = getItems();
        for (int i = 0; i < items.size() ; i++) {
            BeanBargain beanBargain = items.get(i);
            beanBargain.setAppoint(!isAppoint);
            if (bean.getId().equals(beanBargain.getId())) {
                beanBargain.setStatus(isAppoint ? 1 : 0);
            }
        }
        notifyDataSetChanged();
    }


    public final void appoint(BeanBargain bean) {
        // The amount is sent as its String.valueOf text.
        ApiManager.getInstance().appointBargain(activity, token, bean.getId(), String.valueOf(bean.getAmount()), new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase response) {
                String msg = response.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
                if (notifyOnChange) {
                    updateAppointStatus(bean, true);
                }

                if (listener != null) {
                    listener.onAppoint(bean);
                }
            }

            @Override
            public void onNg(int code, String reason) {
                // No toast is shown for code -10; every other failure shows the server's reason.
                if (code != -10) {
                    showToast(reason);
                }
            }
        });
    }

    public final void cancelAppoint(BeanBargain bean) {
        ApiManager.getInstance().cancelAppointBargain(activity, token, bean.getId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase response) {
                String msg = response.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }

                if (notifyOnChange) {
                    updateAppointStatus(bean, false);
                }

                if (listener != null) {
                    listener.onCancelAppoint(bean);
                }
            }

            @Override
            public void onNg(int code, String reason) {
                // Unlike appoint, every failure code shows its reason here.
                showToast(reason);
            }
        });
    }

    public final void confirmAppoint(BeanBargain bean) {
        // Cancelling the dialog does nothing, so the API is called only after the user confirms.
        ConfirmDialog2 dialog = new ConfirmDialog2(activity);
        dialog.setContent(activity.getString(R.string.are_you_sure_you_want_to_make_a_designated_sale));
        dialog.setOnClickCallback(new ConfirmDialog2.OnConfirmCallback() {
            @Override
            public void onConfirm() {
                appoint(bean);
            }

            @Override
            public void onCancel() {}
        });
        dialog.show();
    }

    public final void confirmCancelAppoint(BeanBargain bean) {
        ConfirmDialog2 dialog = new ConfirmDialog2(activity);
        dialog.setContent(activity.getString(R.string.are_you_sure_you_want_to_cancel_the_designated_sale));
        dialog.setOnClickCallback(new ConfirmDialog2.OnConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelAppoint(bean);
            }

            @Override
            public void onCancel() {}
        });
        dialog.show();
    }

    /**
     * Both callbacks run only after the server reports success, and after any local update done
     * under notifyOnChange.
     */
    public interface BargainListener {
        void onCancelAppoint(BeanBargain bean);
        void onAppoint(BeanBargain bean);
    }

}
