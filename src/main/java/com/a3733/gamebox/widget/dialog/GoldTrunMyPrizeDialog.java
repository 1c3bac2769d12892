/*
 * Lists the gold-turntable prizes the user has won, with an empty-state icon and message when
 * there are none. The constructor inflates and binds the layout, hands the empty layout to the
 * list, styles it, attaches a GoldWonAdapter and throttles the close icon. Callers then pass the
 * won items to initData. adjustListHeight is a separate helper that limits a list's height to
 * seven rows.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import utils.SizeUtils;
import util.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GoldWonAdapter;
import com.a3733.gamebox.bean.BeanGoldWon;
import com.jakewharton.rxbinding2.view.RxView;

import util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoldTrunMyPrizeDialog extends Dialog {

    @BindView(R.id.ivClose)
    View ivClose;

    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.emptyView)
    HMEmptyLayout emptyView;

    public GoldWonAdapter adapter;

    /**
     * The context must be an Activity, because the adapter below is built by casting to one; any
     * other Context throws ClassCastException.
     */
    public GoldTrunMyPrizeDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.dialog_gold_turn_my_prize, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        recyclerView.attach(null, emptyView, null);
        initEmptyView();
        adapter = new GoldWonAdapter((Activity) context);
        recyclerView.setAdapter(adapter);

        bindCloseClick();
    }

    public final void initEmptyView() {
        ImageView emptyIconView = emptyView.getEmptyIconView();
        TextView emptyTextView = emptyView.getEmptyTextView();
        // The empty layout's icon and text views are each styled only if it provides them.
        if (emptyIconView != null) {
            emptyIconView.setImageResource(R.mipmap.ic_turn_table_my_prize_empty);
            emptyIconView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            emptyIconView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (emptyTextView != null) {
            emptyTextView.setTextColor(getContext().getColor(R.color.text_999));
            // TextView.setTextSize with one argument uses sp, so this is 14sp.
            emptyTextView.setTextSize(14);
            emptyTextView.getPaint().setFakeBoldText(true);
            // The 16 is converted from dp to pixels before being applied as the offset.
            ViewUtils.setOffset(emptyTextView, DensityUtil.dp2px(16));
        }
    }

    public final void bindCloseClick() {
        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    // caps the list at seven rows; shorter lists wrap their content
    public final void adjustListHeight(RecyclerView recyclerView, List<BeanGoldWon.ListBean> beanVipCouponGotList) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Row height comes from SizeUtils.toPx(39). A list of 8 or more items gets a fixed height
        // of seven rows (e.g. 10 items give 7 × 39 before conversion), and the list must be
        // non-null.
        int itemHeight = SizeUtils.toPx(39);
        if (beanVipCouponGotList.size() > 7) {
            layoutParams.height = itemHeight * 7;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params again makes the view lay itself out with the new height.
        recyclerView.setLayoutParams(layoutParams);
    }

    public void initData(List<BeanGoldWon.ListBean> listBeans) {
        // onOk runs after the items are added and receives the no-award-record message string.
        adapter.addItems(listBeans, true);
        recyclerView.onOk(false, getContext().getString(R.string.no_award_record));
    }

}
