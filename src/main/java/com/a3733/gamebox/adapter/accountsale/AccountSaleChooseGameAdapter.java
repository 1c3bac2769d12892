/*
 * Lists games the user can pick for an account sale and hands the picked game back to the activity
 * that opened this list. Each row shows the game's name, a count formatted into a string resource,
 * and the game's icon. A tap, throttled to one per 500 ms, puts the game bean into a result Intent
 * under "game_bean" and sets RESULT_OK. It then hides the soft keyboard and finishes the activity.
 */
package com.a3733.gamebox.adapter.accountsale;

import image.ImageLoader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.KeyboardUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AccountSaleChooseGameAdapter extends HMBaseAdapter<JBeanAccountSaleChooseGameList.GameBean> {

    public AccountSaleChooseGameAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int type) {
        return new ViewHolder(inflate(parent, R.layout.item_account_sale_choose_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvAccountNum)
        TextView tvAccountNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            // A null item returns before any text is set or any click handler is attached.
            final JBeanAccountSaleChooseGameList.GameBean gameBean = getItem(position);

            if (gameBean == null) {
                return;
            }

            tvGameName.setText(gameBean.getGameName());
            // getXhCount is formatted into the trumpet_number pattern, so that pattern needs one
            // placeholder that matches the count's type.
            tvAccountNum.setText(String.format(activity.getString(R.string.trumpet_number),gameBean.getXhCount()));

            ImageLoader.load(activity, gameBean.getGameIcon(), ivGameIcon);

            // throttleFirst lets the first click through and drops any click in the next 500 ms,
            // so a double tap sets the result and finishes only once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {

                            Intent intent = new Intent();
                            intent.putExtra("game_bean",gameBean);
                            activity.setResult(Activity.RESULT_OK,intent);
                            // The soft keyboard is hidden before finish so it does not stay open
                            // over the screen underneath.
                            KeyboardUtils.hideSoftInput(activity,itemView);
                            activity.finish();
                        }
                    });
        }
    }
}
