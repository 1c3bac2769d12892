/*
 * Shows a list of feedback entries, each with a type label and content, plus a game name and an
 * official reply when present. onCreate inflates item_message_feedback for each holder,
 * ButterKnife.bind fills the holder's fields from that view, and onBind copies one bean's values
 * into them. Rows with nothing to show are hidden.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanFeedBackList;

public class MessageFeedBackAdapter extends HMBaseAdapter<JBeanFeedBackList.DataBean.FeedbackListBean> {

    public MessageFeedBackAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(parent, R.layout.item_message_feedback));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.llGameName)
        View llGameName;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvExplain)
        TextView tvExplain;
        @BindView(R.id.llOfficialReply)
        View llOfficialReply;
        @BindView(R.id.tvOfficialReply)
        TextView tvOfficialReply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {


            // A null item skips every step below, so a reused holder keeps the text and visibility
            // from the item it last showed.
            JBeanFeedBackList.DataBean.FeedbackListBean feedbackListBean = getItem(position);
            if (null != feedbackListBean) {

                // The game-name row shows only for type 1 with a non-empty name. For example, type
                // 2 with a name, or type 1 with null or "" as the name, hides it. Both branches
                // set visibility because holders are reused across positions.
                if (feedbackListBean.getType() == 1 && !TextUtils.isEmpty(feedbackListBean.getGameName())) {
                    llGameName.setVisibility(View.VISIBLE);
                    tvGameName.setText(feedbackListBean.getGameName());
                } else {
                    llGameName.setVisibility(View.GONE);
                }

                // Type label and content are set without checks, so a null value simply leaves the
                // TextView empty.
                tvType.setText(feedbackListBean.getTypeName());

                tvExplain.setText(feedbackListBean.getContent());
                // TextUtils.isEmpty treats null and "" alike, so the reply row appears only when
                // there is reply text. The GONE branch stops a reused row from showing an earlier
                // item's reply.
                if (!TextUtils.isEmpty(feedbackListBean.getPushContent())) {
                    llOfficialReply.setVisibility(View.VISIBLE);
                    tvOfficialReply.setText(feedbackListBean.getPushContent());
                } else {
                    llOfficialReply.setVisibility(View.GONE);
                }
            }
        }
    }
}
