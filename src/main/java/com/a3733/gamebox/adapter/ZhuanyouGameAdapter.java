/*
 * Lists games that can be chosen for a Zhuanyou transfer; each row shows icon, title and tags. A
 * tap requests the transfer rule for that game's id and opens the scheme-choosing screen with the
 * reply. One Handler and Runnable, shared by all rows, delay the loading dialog by 300 ms. Both
 * API callbacks cancel the pending show and dismiss the dialog, so a fast reply never flashes it.
 * The Handler is tied to the Looper of the thread that builds the adapter.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.LoadingDialogUtil;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouChooseSchemeActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZhuanyouGameAdapter extends HMBaseAdapter<BeanGame> {
    /**
     * Shared by every requestRule call, so a new tap reposts the same Runnable.
     */
    public Handler handler = new Handler();
    // Shows the loading dialog only if the request takes longer than the delay
    public Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialogUtil.show(activity);
        }
    };

    public ZhuanyouGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameIntoViewHolder(inflate(parent, R.layout.item_trans_form_game_into));
    }

    public class GameIntoViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvChooseInto)
        TextView tvChooseIntoGame;
        @BindView(R.id.lineHorLighterGray)
        View lineHorLighterGray;

        public GameIntoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame item = getItem(position);

            final String id = item.getId();
            String title = item.getTitle();
            String iconUrl = item.getTitlepic();
            tvTitle.setText(title);
            // The icon loads only for a non-empty URL.
            if (!isEmpty(iconUrl)) {
                ImageLoader.load(activity, iconUrl, ivIcon);
            }

            // Holders are recycled, so old tag views are removed before new ones are added;
            // otherwise tags from earlier items would pile up.
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> appTag = item.getAppTag();
            if (appTag != null && appTag.size() > 0) {
                View tagView = AppUtils.createTagRecycler(activity, appTag, 12);
                layoutTag.addView(tagView);
                // With tags the container wraps its content; with none it keeps a fixed 15 dp
                // height. requestLayout below applies either change.
                layoutTag.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutTag.getLayoutParams().height = DensityUtil.dp2px(15);
            }
            layoutTag.requestLayout();

            // A non-clickable TextView does not consume the tap, so it reaches the itemView
            // handler below.
            tvChooseIntoGame.setClickable(false);
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            requestRule(id);
                        }
                    });
        }
    }

    public final void requestRule(String id) {
        // Example: a reply after 200 ms removes the Runnable before it runs, so no dialog appears;
        // a reply after 800 ms finds the dialog shown at 300 ms and dismisses it.
        handler.postDelayed(showLoadingRunnable, 300);
        ApiManager.get().getZhuanyouRule(activity, id, new ApiCallback<JBeanZhuanyouRule>() {
            @Override
            public void onOk(JBeanZhuanyouRule jBeanZhuanyouRule) {
                handler.removeCallbacks(showLoadingRunnable);
                LoadingDialogUtil.dismiss();
                // A null reply only closes the dialog and opens no screen.
                if (jBeanZhuanyouRule != null) {
                    ZhuanyouChooseSchemeActivity.start(activity, jBeanZhuanyouRule);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the dialog is closed; code and msg are not used here.
                handler.removeCallbacks(showLoadingRunnable);
                LoadingDialogUtil.dismiss();
            }
        });
    }
}
