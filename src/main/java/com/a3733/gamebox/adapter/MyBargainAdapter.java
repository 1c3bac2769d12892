/*
 * Lists the user's bargain records. Each row shows a title and subtitle, area and id text, an
 * avatar, a pay button, a status watermark and a nested list of BeanBargain rows cut to
 * maxShowCount until the user expands it. onBind builds a new nested adapter for every bind and
 * attaches click handlers for role viewing, paying and expanding. requestPay asks ApiManager for a
 * pay URL and opens it through the stored fragment. The fragment and type passed to the
 * constructor must be set before any row binds.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GiftCardHelper;
import app.adpopup.ClickFilter;
import app.adpopup.CollectionUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.BeanMyBargain;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MyBargainAdapter extends HMBaseAdapter<BeanMyBargain> {

    /**
     * 最大展示数量，超过时显示展开按钮
     */
    public int maxShowCount = 3;
    /**
     * Used only as the host when requestPay starts WebViewActivity.
     */
    public Fragment fragment;
    /**
     * Only the value 2 lets the pay button appear.
     */
    public int type;


    public MyBargainAdapter(Activity context, Fragment fragment, int type) {
        super(context);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(parent, R.layout.item_my_bargain));
    }


    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvGameInfo)
        TextView tvGameInfo;
        @BindView(R.id.btnPay)
        Button btnPay;
        @BindView(R.id.rv)
        RecyclerView mRecyclerView;
        @BindView(R.id.tvOpen)
        TextView tvOpen;
        @BindView(R.id.ivWatermark)
        ImageView ivWatermark;
        @BindView(R.id.llRole)
        LinearLayout llRole;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanMyBargain bargain = getItem(position);
            if (bargain != null) {
                // With an empty main title, the plain title is shown and the subtitle is hidden.
                // Otherwise the main title is shown, with the subtitle only when it is non-empty.
                if (TextUtils.isEmpty(bargain.getMainTitle())) {
                    tvTitle.setText(bargain.getTitle());
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(bargain.getMainTitle());
                    if (!TextUtils.isEmpty(bargain.getSubtitle())) {
                        tvSubTitle.setVisibility(View.VISIBLE);
                        tvSubTitle.setText(bargain.getSubtitle());
                    } else {
                        tvSubTitle.setVisibility(View.GONE);
                    }
                }


                // Both resource strings are format templates, filled with the game area and the xh
                // id, then joined with three spaces.
                String regionServer = String.format(mActivity.getString(R.string.regional_service) , bargain.getGameArea());
                String id = String.format(mActivity.getString(R.string.trumpet_id_placeholder_2) , bargain.getXhId());
                tvGameInfo.setText(String.format("%s   %s", regionServer, id));
                ImageLoader.loadRound(mActivity, bargain.getTitlePic(), ivAvatar, 5.0F, R.drawable.shape_place_holder);

                final BeanMyBargain.OrderBean order = bargain.getOrder();

                // For example, type 2 with an order that has an id shows the button. Type 1, a
                // null order or an empty order id hides it.
                boolean showBtnPay = type == 2 && order != null && !isEmpty(order.getOrderId());
                btnPay.setVisibility(showBtnPay ? View.VISIBLE : View.GONE);


                // Listeners are set again on every bind, so a reused holder always acts on its
                // current bargain and order. Clicks that ClickFilter.isFastClick reports are
                // dropped. The trade id must be numeric text, or parseInt throws when the row is
                // tapped.
                llRole.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickFilter.isFastClick()) {
                            // 查看角色
                            GiftCardHelper.showRole(mActivity, Integer.parseInt(bargain.getTradeId()));
                        }
                    }
                });
                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickFilter.isFastClick()) {
                            requestPay(order);
                        }
                    }
                });

                // The watermark is visible only when the trade status is 7; every other status
                // hides it.
                ivWatermark.setVisibility(bargain.getTradeStatus() == 7 ? View.VISIBLE : View.GONE);

                final List<BeanBargain> list = bargain.getList();

                // A null list is treated as empty and hides the expand button.
                tvOpen.setVisibility(list != null && list.size() > maxShowCount ? View.VISIBLE : View.GONE);
                // CollectionUtils.isEmpty is used here, while the visibility line above checks for
                // null and size itself.
                if (!CollectionUtils.isEmpty(list)) {
                    final BargainAdapter adapter = new BargainAdapter(mActivity, bargain.getTradeId(), false);
                    // 设置布局管理器
                    RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    // 设置Adapter
                    mRecyclerView.setAdapter(adapter);
                    // The list is cut before it is handed over. With 5 entries and maxShowCount 3,
                    // three rows show and tvOpen is visible; with 2 entries, both show and tvOpen
                    // is gone.
                    adapter.addItems(limitToMaxCount(list), true);
                    adapter.setNotifyItemChanged(true);


                    // The expand tap passes the full list to the same nested adapter and hides
                    // tvOpen. The captured list and adapter belong to this bind only.
                    tvOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ClickFilter.isFastClick()) {
                                adapter.addItems(list, true);
                                tvOpen.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // A null or empty list detaches the nested adapter and drops the expand
                    // listener, so a reused holder shows no rows from an earlier bargain.
                    mRecyclerView.setAdapter(null);
                    tvOpen.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Copying into a new ArrayList before subList means the result never shares storage with
     * sourceList. For example, 5 items with maxShowCount 3 give the first 3, and 2 items give
     * both. A null sourceList throws NullPointerException, but onBind only calls this with a
     * non-empty list.
     */
    public final List<BeanBargain> limitToMaxCount(List<BeanBargain> sourceList) {
        List<BeanBargain> list = new ArrayList<>(sourceList);

        return list.size() > maxShowCount ? list.subList(0, maxShowCount) : list;
    }


    /**
     * 请求支付链接
     */
    public final void requestPay(BeanMyBargain.OrderBean order) {
        // Both early returns end without a request or any message.
        if (order == null) {
            return;
        }

        String orderId = order.getOrderId();
        if (isEmpty(orderId)) {
            return;
        }
        // The order id is sent with the fixed code "201". The reply is handled in the callback
        // below.
        ApiManager.getInstance()
                .requestXiaoHaoPayUrl(mActivity, orderId, "201", new ApiCallback<JBeanXiaoHaoPayUrl>() {
                    @Override
                    public void onOk(JBeanXiaoHaoPayUrl jBean) {
                        // Navigation happens only when the bean, its data and a non-empty pay URL
                        // are all present. Any missing level ends the call silently.
                        if (jBean != null) {
                            JBeanXiaoHaoPayUrl.DataBean dataBean = jBean.getData();
                            if (dataBean != null) {
                                String payUrl = dataBean.getPayUrl();
                                if (!isEmpty(payUrl)) {
                                    WebViewActivity.startByOrder(fragment, payUrl, 7);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // On failure the server's message is shown as a toast, and nothing is
                        // opened.
                        showToast(msg);
                    }
                });
    }
}
