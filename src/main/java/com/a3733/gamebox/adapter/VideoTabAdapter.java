/*
 * Turns a list of JBeanVideo.DataBean items into video cards. onCreate inflates item_tab_video and
 * wraps it in a VideoHolder, whose constructor sizes the player from the screen width read once in
 * the adapter constructor. onBind fills the title, the report label, and the poster's name and
 * avatar. It also sets up the player with the first video URL and its screenshot. Every holder
 * shares the adapter's screenSize and aspectRatio, and a throttled tap on a card shows a report
 * toast.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.ToastUtils;
import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanVideo;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoTabAdapter extends HMBaseAdapter<JBeanVideo.DataBean> {

    /**
     * Height-to-width factor for each player, applied when a holder is built, so changing it later
     * does not resize existing holders.
     */
    public float aspectRatio = 0.5635f;

    /**
     * Filled once at construction; only index 0 is read, as the width each player is sized from.
     */
    public final int[] screenSize;

    public VideoTabAdapter(Activity activity) {
        super(activity);
        screenSize = DensityUtil.getScreenSize(mActivity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new VideoHolder(inflate(parent, R.layout.item_tab_video));
    }

    public class VideoHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickName)
        TextView tvUserNickName;
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The player width is the screen width less 20dp, and its height follows from
            // aspectRatio. For example, a 1080px screen where dp2px(20f) returns 60 gives w = 1020
            // and h = (int)(1020 * 0.5635) = 574, with the cast dropping the fraction.
            ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
            // 让目标宽高比为 16:9
            int w = screenSize[0] - DensityUtil.dp2px(20f);
            int h = (int) (w * aspectRatio);
            params.width = w;
            params.height = h;
            // The params object was edited in place, so requestLayout is what makes the new size
            // apply.
            videoPlayer.requestLayout();

            videoPlayer.setPlayFullscreenInActivity(true);
        }

        @Override
        public void onBind(int position) {
            JBeanVideo.DataBean item = getItem(position);
            if (item != null) {
                String title = item.getTitle();
                tvTitle.setText(title);

                tvReport.setText(R.string.report);

                JBeanVideo.DataBean.MAccountBean account = item.getMAccount();
                if (account != null) {
                    final String name = account.getName();
                    String img = account.getImg();
                    tvUserNickName.setText(name);
                    // With an empty avatar URL the ImageView is not touched and keeps whatever
                    // image it already had.
                    if (!isEmpty(img)) {
                        ImageLoader.loadRoundImage(mActivity, img, ivUserAvatar, 5.0f, R.drawable.shape_place_holder);
                    }
                }

                // throttleFirst passes the first click and drops further clicks for 500 ms. The
                // handler only shows a toast and sends nothing.
                RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtils.show(mActivity, mActivity.getString(R.string.report_successful));
                    }
                });

                JBeanVideo.DataBean.VideoInfoBean videoInfo = item.getVideoInfo();
                if (videoInfo != null) {
                    String screenshot = videoInfo.getScreenshot();
                    List<String> urls = videoInfo.getUrls();
                    // Only the first URL is played, together with the screenshot as its thumbnail.
                    // An empty list leaves the player as it was last set up.
                    if (!urls.isEmpty()) {
                        videoPlayer.setUp(urls.get(0), 2, title);
                        videoPlayer.setThumb(screenshot);
                    }
                }
            }
        }
    }
}
