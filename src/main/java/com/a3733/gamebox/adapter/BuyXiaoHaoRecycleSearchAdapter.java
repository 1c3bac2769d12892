/*
 * Turns the search results into rows and passes the player entry of a tapped row to the
 * OnPickListener; setData builds an optional HTML header above the rows. The listener is read when
 * a tap happens, so it can be set before or after the data arrives.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;

import image.ImageLoader;
import util.DensityUtil;

/**
 * Trumpets found for recycling: game icon and name, the trumpet's nickname and its state. The
 * count found and the server's note head the list.
 */
public class BuyXiaoHaoRecycleSearchAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {

    /**
     * Public and nullable; with no listener set, a tap does nothing.
     */
    public OnPickListener pickListener;

    public BuyXiaoHaoRecycleSearchAdapter(Activity activity) {
        super(activity);
    }

    /** The recycle screen picks the tapped trumpet. */
    public void setOnPickListener(OnPickListener listener) {
        this.pickListener = listener;
    }

    /**
     * Shows the total and the note above the results; with neither the header is removed.
     */
    public void setData(String totalNumber, String text) {
        // When both are empty, for example both null, the header is dropped rather than shown as
        // an empty padded strip.
        if (TextUtils.isEmpty(totalNumber) && TextUtils.isEmpty(text)) {
            setHeaderView(null);
            return;
        }
        TextView tvHeader = new TextView(mActivity);
        tvHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DensityUtil.dp2px(12.0f);
        // The left, top and right padding is 12 dp; the bottom is half of that (6 dp), so the
        // header sits close to the first row.
        tvHeader.setPadding(padding, padding, padding, padding / 2);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(totalNumber)) {
            sb.append(totalNumber);
        }
        if (!TextUtils.isEmpty(text)) {
            // The break goes in only when both parts are present: "12" and "note" give
            // "12<br/>note", while "note" alone gives "note".
            if (sb.length() > 0) {
                sb.append("<br/>");
            }
            sb.append(text);
        }
        // The text is parsed as HTML, so the <br/> becomes a line break and any markup in the
        // server text is rendered rather than shown.
        tvHeader.setText(Html.fromHtml(sb.toString()));
        setHeaderView(tvHeader);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_buy_xiao_hao_recycle_search));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvNickname;
        private final TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = getItem(position);
            ImageLoader.loadRoundImage(mActivity, item.getGameIcon(), ivIcon, 10f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getGameName());
            tvNickname.setText(item.getNickname());
            BeanStatus status = item.getStatusInfo();
            // With no status object or an empty label, the status view is hidden. The else branch
            // makes it visible again because a recycled row may still be GONE from an earlier
            // item.
            if (status == null || TextUtils.isEmpty(status.getStr())) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(status.getStr());
                try {
                    // parseColor throws on a null or malformed colour; the catch keeps the label
                    // showing in whatever colour the view already had.
                    tvStatus.setTextColor(Color.parseColor(status.getColor()));
                } catch (RuntimeException ignored) {
                }
            }
            // A new listener is set on every bind, so a tap always reports the item now shown in
            // this row.
            itemView.setOnClickListener(v -> {
                if (pickListener != null) {
                    pickListener.onPick(item);
                }
            });
        }
    }

    public interface OnPickListener {
        void onPick(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList player);
    }
}
