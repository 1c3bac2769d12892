/*
 * Shows a list of comments with the related game's icon and name, text, reply and like counts,
 * optional IP location and formatted time. Three throttled click streams per row lead elsewhere.
 * The collect area opens one of two game detail screens, chosen by the game class id. The reply
 * count opens the comment detail screen. The like count calls sendLike. sendLike posts a like to
 * the API and, on success, updates the bean in place and rebinds only that row, so the count and
 * selected state come from the changed bean.
 */
package com.a3733.gamebox.adapter.up;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.TimeUtils;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.home.SimulatorCommentDetailsActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpDynamicAdapter extends HMBaseAdapter<BeanComment> {

    public UpDynamicAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_dynamic));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.clCollectLayout)
        View clCollectLayout;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;
        @BindView(R.id.tvReplyNum)
        TextView tvReplyNum;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.tvIp)
        TextView tvIp;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanComment comment = getItem(position);

            tvContent.setText(comment.getContent());
            tvName.setText(comment.getTitle());
            tvDescribe.setText(comment.getNewstext());
            tvIp.setText(comment.getIpLocation());
            // The location view is hidden when the value is null or empty, so a row without one
            // leaves no blank gap.
            tvIp.setVisibility(TextUtils.isEmpty(comment.getIpLocation()) ? View.GONE : View.VISIBLE);
            // Counts are ints turned into strings, because setText with an int would be read as a
            // string resource id.
            tvReplyNum.setText(String.valueOf(comment.getReplyCount()));//回复数量
            tvLike.setText(String.valueOf(comment.getSupportCount()));
            // Only a value of exactly 1 marks the like as selected; any other value shows it
            // unselected.
            tvLike.setSelected(comment.getIsLike() == 1);
            tvDate.setText(TimeUtils.formatTime(comment.getCreateTime()));
            ImageLoader.loadRound(activity, comment.getTitlepic(),
                    ivIcon, 12, R.drawable.shape_place_holder);

            // throttleFirst passes the first tap and drops the ones that follow within 500 ms, so
            // a double tap opens only one screen.
            RxView.clicks(clCollectLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The string literal is on the left, so a null class id falls through
                            // to the general game detail screen instead of throwing.
                            if ("40".equals(comment.getGameClassid())) {
                                UpGameDetailActivity.start(activity, comment.getSourceId());
                            } else {
                                // The class id is concatenated with an empty string to pass it as
                                // a String.
                                GameDetailActivity.start(activity, comment.getSourceId(), "" + comment.getClassId());
                            }
                        }
                    });
            //点击回复
            RxView.clicks(tvReplyNum)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            //跳转评论详情页面
                            SimulatorCommentDetailsActivity.Companion.start(activity, comment, comment.getClassId());
                        }
                    });
            //点击点赞
            RxView.clicks(tvLike)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The bound position is passed along so that sendLike can refresh just
                            // this row when the request succeeds.
                            sendLike(comment, position);
                        }
                    });
        }
    }

    private void sendLike(BeanComment bean, int position) {
        // The comment id is a string parsed with Integer.valueOf, so a non-numeric id throws here,
        // before any request is sent.
        ApiManager.getInstance().dynamicSupport(bean.getClassId(), Integer.valueOf(bean.getCommentId()), activity, new ApiCallback<JBeanDynamicSupport>() {
            @Override
            public void onOk(JBeanDynamicSupport jBeanSupport) {
                ToastUtils.show(activity, jBeanSupport.getMsg());
                // The count rises only if the comment was not already liked. For example, count 5
                // with isLike 0 becomes 6 with isLike 1, while count 6 with isLike 1 stays 6.
                bean.setSupportCount(bean.getIsLike() == 0 ? bean.getSupportCount() + 1 : bean.getSupportCount());
                bean.setIsLike(1);
                // Rebinds only this row, which reads the updated count and selected state back
                // from the bean.
                notifyItemChanged(position);
            }

            // A failed request leaves the bean and row unchanged and shows nothing.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
