package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Lists trade videos so one can be picked inside a trade dialog. Each row shows a placeholder
 * thumbnail and the creation time. A row shows as checked if its position is set in checkedItems
 * or its URL matches checkedVideoUrl, so the selection can come from a tap or from setCheckVideo.
 * Tapping the thumbnail plays the video. Tapping the row clears earlier marks, checks that row and
 * hands its item to the dialog.
 */
public class BuyXiaoHaoVideoAdapter extends HMBaseAdapter<BeanXiaoHaoVideo> {
    /**
     * Check state keyed by adapter position. onBind writes back the state it computes for each row
     * it binds.
     */
    public SparseArray<Boolean> checkedItems = new SparseArray<>();
    public TradeVideoDialog tradeDialog;
    public String checkedVideoUrl; // 记录当前勾选的视频URL

    public BuyXiaoHaoVideoAdapter(Activity activity, TradeVideoDialog tradeDialog) {
        super(activity);
        this.tradeDialog = tradeDialog;
        isSale = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new VideoHolder(inflate(parent, R.layout.item_xiaohao_video));
    }

    /**
     * 设置选中的视频，通过视频URL标识
     */
    public void setCheckVideo(String videoUrl) {
        // A URL match holds even when positions change. Rows with a different URL still show
        // checked if their position entry is true.
        checkedVideoUrl = videoUrl;
        // 刷新适配器以更新所有item的勾选状态
        notifyDataSetChanged();
    }

    public class VideoHolder extends HMBaseViewHolder {
        @BindView(R.id.ivVideo)
        ImageView ivVideo;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes false under keys 0 to size-1 and forgets the URL, so a row shows checked again
         * only after a later put or setCheckVideo.
         */
        public final void clearSelection() {
            for (int i = 0; i < checkedItems.size(); i++) {
                checkedItems.put(i, false);
                notifyDataSetChanged();
            }
            checkedVideoUrl = null; // 清除勾选的视频URL
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoVideo item = getItem(position);
            if (item == null)
                return;

            // The URL is used only for the match below and for playback. The thumbnail is always
            // the bundled placeholder, never a frame of the video.
            String video = item.getVideoUrl();

            // 加载视频占位图
            Glide.with(BuyXiaoHaoVideoAdapter.this.activity)
                    .load(R.mipmap.ic_trade_video_place_holder)
                    .into(ivVideo);

            // 按位置记录的勾选状态或已勾选的视频URL判断是否勾选
            boolean isChecked = (checkedItems.get(position) != null && checkedItems.get(position))
                    || (checkedVideoUrl != null && checkedVideoUrl.equals(video));
            ivCheck.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Store the computed check state, whether or not the holder is attached.
            checkedItems.put(position, isChecked);

            tvTime.setText(TimeUtils.formatTime(item.getCreateTime(), TimeUtils.DATE_FORMAT));

            // Both click listeners pass only the first tap in each second.
            RxView.clicks(ivVideo).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Rows without a URL ignore thumbnail taps instead of opening an empty
                            // player.
                            if (BuyXiaoHaoVideoAdapter.this.isEmpty(video))
                                return;
                            BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
                            videoBean.setTitle("");
                            videoBean.setUrl(video);
                            // The player gets a bean that holds only this URL and an empty title.
                            VideoPlayerActivity.start(BuyXiaoHaoVideoAdapter.this.activity, null, videoBean, false);
                        }
                    });

            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        // The check mark is set on this holder directly, so the tapped row updates
                        // at once. The dialog receives the whole item, not just its URL.
                        @Override
                        public void accept(Object o) throws Exception {
                            // 清除所有选中状态
                            clearSelection();
                            // 设置当前位置为选中状态
                            checkedItems.put(position, true);
                            // 刷新UI显示
                            ivCheck.setVisibility(checkedItems.get(position) != null && checkedItems.get(position)
                                    ? View.VISIBLE : View.GONE);
                            // 传递BeanXiaoHaoVideo对象给Dialog
                            tradeDialog.checkItem(item);
                        }
                    });
        }
    }

}
