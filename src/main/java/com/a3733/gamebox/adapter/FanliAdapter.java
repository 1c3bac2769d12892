/*
 * Lists games in two groups, installed "my games" and rebate games, and lets the user pick one.
 * Items whose view type is 13 are treated as installed packages: their icon comes from the system
 * package manager and they are converted to a BeanGame when tapped. All other items load their
 * icon from a URL. The row and its submit button do the same thing. In choose mode the picked game
 * goes back to the calling Activity as the result, which then closes. Otherwise the rebate check
 * screen opens.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.pkg.PackageInfo3733;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class FanliAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * This flag is read when a click happens, not when a row is bound, so changing it takes effect
     * on rows already shown without a rebind.
     */
    public boolean chooseMode;
    public PackageManager packageManager;

    public FanliAdapter(Activity activity) {
        super(activity);
        // The package manager is fetched once here and reused for every installed-package icon.
        this.packageManager = activity.getPackageManager();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int type) {
        return new ViewHolder(inflate(parent, R.layout.item_fanli_game));
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutTop)
        View layoutTop;
        @BindView(R.id.tvTag)
        TextView tvTag;

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnSubmit)
        TextView btnSubmit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);
            int viewType = bean.getViewType();
            // View type 13 items must really be PackageInfo3733 instances, because the cast below
            // would fail for any other class.
            if (viewType == 13) {
                tvTag.setText(R.string.my_game);
                // The "my game" header is shown only on the first row, which relies on installed
                // packages being placed at the top of the list.
                if (position == 0) {
                    layoutTop.setVisibility(View.VISIBLE);
                } else {
                    layoutTop.setVisibility(View.GONE);
                }

                PackageInfo3733 packageInfo3733 = (PackageInfo3733) bean;
                tvTitle.setText(packageInfo3733.getTitle());
                // The icon is read from the installed application's info, so no network load is
                // needed.
                Drawable applicationIcon = packageManager.getApplicationIcon(packageInfo3733.getPkgInfo().applicationInfo);
                ivIcon.setImageDrawable(applicationIcon);

            } else {
                tvTag.setText(R.string.rebate_game);
                if (position == 0) {
                    layoutTop.setVisibility(View.GONE);
                } else {
                    // A rebate row shows the header only where its view type differs from the row
                    // above. For types [13, 13, 5, 5], the header appears at rows 0 and 2.
                    layoutTop.setVisibility(bean.getViewType() == getItem(position - 1).getViewType() ? View.GONE : View.VISIBLE);
                }
                ImageLoader.loadIcon(activity,bean.getTitlepic(), ivIcon);
                tvTitle.setText(bean.getTitle());
            }

            RxView.clicks(btnSubmit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The submit button has a second guard, isClickTooFast, on top of the 500 ms
                    // throttle; the whole-row handler below has only the throttle.
                    if (isClickTooFast()) {
                        return;
                    }
                    BeanGame beanGame;
                    if (bean.getViewType() == 13) {
                        PackageInfo3733 packageInfo3733 = (PackageInfo3733) bean;
                        beanGame = packageInfo3733.toBeanGame();
                    } else {
                        beanGame = bean;
                    }

                    if (chooseMode) {
                        Intent intent = new Intent();
                        // The picked game is sent back under the extra key "item", and RESULT_OK
                        // tells the caller a choice was made.
                        intent.putExtra("item", beanGame);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        CheckRebateActivity.start(activity, beanGame);
                    }
                }
            });

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    BeanGame beanGame;
                    if (bean.getViewType() == 13) {
                        PackageInfo3733 packageInfo3733 = (PackageInfo3733) bean;
                        beanGame = packageInfo3733.toBeanGame();
                    } else {
                        beanGame = bean;
                    }
                    if (chooseMode) {
                        Intent intent = new Intent();
                        intent.putExtra("item", beanGame);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        CheckRebateActivity.start(activity, beanGame);
                    }
                }
            });
        }
    }
}
