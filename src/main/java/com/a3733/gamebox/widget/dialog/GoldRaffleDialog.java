/*
 * Shows the result of a gold-coin raffle draw, either one prize as a large card or ten prizes in a
 * five-column grid. It also shows two tappable tips that offer another single draw or ten-draw.
 * The constructor makes the window full-width and transparent, inflates and binds the layout,
 * fills it via showRaffleResult and then attaches the click handlers. A tap on either tip reports
 * the choice to the listener set through setOnGoldRaffleChooseWayListener and then dismisses. The
 * close icon only dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GoldRaffleResultAdapter;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;

import java.util.List;

public class GoldRaffleDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.ivGoldOneImage)
    ImageView ivGoldOneImage;
    @BindView(R.id.tvGoldOneText)
    TextView tvGoldOneText;
    @BindView(R.id.llGoldRaffleOne)
    View llGoldRaffleOne;

    @BindView(R.id.llGoldRaffleTen)
    View llGoldRaffleTen;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;

    @BindView(R.id.tvGoldRaffleTenTips)
    TextView tvGoldRaffleTenTips;
    @BindView(R.id.tvGoldRaffleOneTips)
    TextView tvGoldRaffleOneTips;

    public Activity activity;

    public GoldRaffleDialog(@NonNull Activity context, BeanGoldDial beanGoldDial, List<BeanGoldRaffle.ListBean> listBeans) {
        super(context);

        activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getWindow();
        // Window settings are applied before the content is set. The width matches the parent, the
        // height wraps the content, and the zero decor padding lets the content reach the screen
        // edges.
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.horizontalMargin = 0f;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        View inflate = View.inflate(context, R.layout.dialog_gold_raffle, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        // Outside taps do not close it, so the close icon and the two tips are the only ways out.
        setCanceledOnTouchOutside(false);
        showRaffleResult(beanGoldDial, listBeans);
        bindClicks();

    }

    public final void showRaffleResult(BeanGoldDial beanGoldDial, List<BeanGoldRaffle.ListBean> listBeans) {
        // Only exactly 1 or 10 results change the layout. Null, empty or any other count, such as
        // 5, leaves the views as inflated, but the tip texts below are still set.
        if (listBeans != null && !listBeans.isEmpty()) {
            int size = listBeans.size();
            switch (size){
                case 1:{
                    ivBg.setVisibility(View.VISIBLE);
                    llGoldRaffleOne.setVisibility(View.VISIBLE);
                    llGoldRaffleTen.setVisibility(View.GONE);
                    BeanGoldRaffle.ListBean listBean = listBeans.get(0);
                    showOneResult(listBean);
                    break;
                }
                case 10:{
                    // INVISIBLE hides the background while keeping its space in the layout, unlike
                    // the GONE used for the single-result card.
                    ivBg.setVisibility(View.INVISIBLE);
                    llGoldRaffleOne.setVisibility(View.GONE);
                    llGoldRaffleTen.setVisibility(View.VISIBLE);
                    showTenResults(listBeans);
                    break;
                }
            }
        }

        // The ten-draw tip shows the cost from the dial data. When that is missing it falls back
        // to a fixed string without a number.
        if (beanGoldDial != null && !TextUtils.isEmpty(beanGoldDial.getTenGold())){
            tvGoldRaffleTenTips.setText(String.format(activity.getString(R.string.ten_gold_coins), beanGoldDial.getTenGold()));
        } else {
            tvGoldRaffleTenTips.setText(R.string.ten_gold_coins_2);
        }

        if (beanGoldDial != null && !TextUtils.isEmpty(beanGoldDial.getOneGold())){
            tvGoldRaffleOneTips.setText(String.format(activity.getString(R.string.one_more_time_1), beanGoldDial.getOneGold()));
        } else {
            // With no single-draw cost available, the tip is formatted with "10" instead.
            tvGoldRaffleOneTips.setText(String.format(activity.getString(R.string.one_more_time_1), "10"));
        }

    }

    public final void bindClicks() {
        ivClose.setOnClickListener(this);
        tvGoldRaffleOneTips.setOnClickListener(this);
        tvGoldRaffleTenTips.setOnClickListener(this);
    }

    public final void showOneResult(BeanGoldRaffle.ListBean beanGoldRaffle){
        if (beanGoldRaffle != null){
            String goodsIconUrl = beanGoldRaffle.getGoodsIconUrl();
            String goodsName = beanGoldRaffle.getGoodsName();

            // The icon loads before the id check, so it appears in both branches.
            ImageLoader.loadImage(activity, goodsIconUrl, ivGoldOneImage);
            // item 19 is shown with the "thanks" artwork and no name
            if (19 == beanGoldRaffle.getId()){
                ivTop.setImageResource(R.mipmap.ic_turn_table_get_thank);
                tvGoldOneText.setVisibility(View.GONE);
                ivGoldOneImage.setBackgroundResource(R.drawable.shape_white_r20);
            } else {
                ivTop.setImageResource(R.mipmap.ic_turn_table_get);
                tvGoldOneText.setVisibility(View.VISIBLE);
                ivGoldOneImage.setBackgroundResource(R.drawable.shape_turn_table_gold_select_co20);
                tvGoldOneText.setText(goodsName);
            }
        }

    }

    public final void showTenResults(List<BeanGoldRaffle.ListBean> listBeans){
        // A new adapter is built on every call, and setAdapter replaces any earlier one on the
        // grid.
        HMBaseAdapter<BeanGoldRaffle.ListBean> mAdapter = new GoldRaffleResultAdapter(activity);
        mAdapter.setEnableFooter(false);
        // Five columns, so ten results fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerView.setAdapter(mAdapter);
        mAdapter.addItems(listBeans, true);
    }

    /**
     * May stay null; onClick checks it before each call.
     */
    public GoldRaffleDialog.ChooseWayListener chooseWayListener;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Close does nothing here and reaches the shared dismiss below without notifying the
        // listener.
        if (i == R.id.ivClose) {

        } else if (i == R.id.tvGoldRaffleOneTips) {
            if (chooseWayListener != null) {
                chooseWayListener.onChoose(1);
            }
        } else if (i == R.id.tvGoldRaffleTenTips) {
            if (chooseWayListener != null) {
                chooseWayListener.onChoose(2);
            }
        } else {
            // Any other id returns early, so the dialog stays open.
            return;
        }

        // Reached by the close icon, or after the listener has been told which tip was tapped.
        dismiss();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GoldRaffleDialog setOnGoldRaffleChooseWayListener(GoldRaffleDialog.ChooseWayListener listener) {
        this.chooseWayListener = listener;
        return this;
    }

    /**
     * Receives 1 for the single-draw tip and 2 for the ten-draw tip, just before the dialog
     * dismisses.
     */
    public interface ChooseWayListener {
        void onChoose(int index);
    }

}
