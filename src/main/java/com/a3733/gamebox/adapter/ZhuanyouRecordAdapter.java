/*
 * Shows Zhuanyou transfer records, each with the game's icon and title and a status text colored
 * from a server-supplied string. Each row has a throttled click that opens the record's detail
 * screen. A null record, game or status leaves the related views as they were.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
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
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ZhuanyouRecordAdapter extends HMBaseAdapter<JBeanZhuanyouRecord.DataBean.ListBean> {

    public ZhuanyouRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new RecordHolder(inflate(parent, R.layout.item_trans_form_game_record));
    }

    public class RecordHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvDetail)
        TextView tvDetail;

        public RecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Even when record is null, the click handler below is still subscribed and passes
            // that null record to the detail screen.
            final JBeanZhuanyouRecord.DataBean.ListBean record = getItem(position);
            if (record != null) {
                BeanGame game = record.getGame();
                if (game != null) {
                    String title = game.getTitle();
                    String titlePic = game.getTitlepic();
                    tvTitle.setText(title);
                    // Only null is screened, so an empty string still goes to ImageLoader.
                    if (titlePic != null) {
                        ImageLoader.load(activity, titlePic, ivIcon);
                    }
                }
                BeanStatus status = record.getStatus();
                if (status != null) {
                    String statusStr = status.getStr();
                    String statusColor = status.getColor();
                    tvSubTitle.setText(statusStr);
                    if (statusColor != null) {
                        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a named
                        // color and throws IllegalArgumentException on any other string. Only null
                        // is screened here, so a malformed value throws during bind.
                        tvSubTitle.setTextColor(Color.parseColor(statusColor));
                    }
                }
            }

            // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a
            // double tap opens one detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ZhuanyouDetailActivity.start(activity, record);
                        }
                    });
        }
    }
}
