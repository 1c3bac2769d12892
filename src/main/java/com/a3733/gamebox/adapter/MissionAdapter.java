/*
 * Shows missions as one stacked card: each row has an icon, a title, a subtitle and a reward
 * badge. onCreate inflates item_mission, ButterKnife fills the holder, and onBind styles the row
 * from the mission's data and its position in mItems. The first and last rows get their own
 * backgrounds, and the last row also gets a bottom margin.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanMission;

public class MissionAdapter extends HMBaseAdapter<JBeanMission.BeanMission> {

    public MissionAdapter(Activity context) {
        super(context);
        // The flag is set once in the constructor, before any item is bound.
        mShowFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(parent, R.layout.item_mission));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivTask)
        ImageView ivTask;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ll_missionDetail)
        LinearLayout llMissionDetail;
        @BindView(R.id.tvGold)
        TextView tvGold;
        @BindView(R.id.itemLayout)
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final JBeanMission.BeanMission beanMission = getItem(position);
            if (beanMission != null) {
                String img = beanMission.getmImgUrl();
                String sTitle = beanMission.getmTitle();
                String str = beanMission.getmSubTitle();
                String info = beanMission.getmMissionInfo();

                // The image field holds a drawable resource id written as decimal text, not a URL.
                // Non-numeric text makes parseInt throw NumberFormatException, and a null value
                // leaves the reused holder's old icon in place.
                if (img != null) {
                    ivTask.setImageResource(Integer.parseInt(img));
                }

                tvTitle.setText(sTitle == null ? "" : sTitle);
                tvSubTitle.setText(str == null ? "" : str);
                // info must be non-null here. If it equals the received string, the badge gets
                // shape_rward_to_get and grey #666666 text; any other text gets shape_rward_finish
                // and white text.
                tvGold.setBackgroundResource(info.equals(mActivity.getString(R.string.received)) ? R.drawable.shape_rward_to_get : R.drawable.shape_rward_finish);
                tvGold.setTextColor(Color.parseColor(info.equals(mActivity.getString(R.string.received)) ? "#666666" : "#ffffff"));
                tvGold.setText(info);
                // The cast assumes the item view sits directly in a RecyclerView.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
                // The first check wins. With a single mission, position 0 gets shape_mission_one
                // rather than the last-row shape. With three missions, positions 0, 1 and 2 get
                // the first shape, white and the last shape.
                if (position == 0) {
                    itemLayout.setBackgroundResource(R.drawable.shape_mission_one);
                } else if (position == mItems.size() - 1) {
                    itemLayout.setBackgroundResource(R.drawable.shape_mission_last);
                } else {
                    itemLayout.setBackgroundColor(Color.WHITE);
                }
                if (params != null) {
                    // Only the last row gets a 15dp bottom margin. The other rows are reset to 0
                    // so a reused holder does not keep a margin from an earlier last position.
                    params.bottomMargin = position == mItems.size() - 1 ? DensityUtil.dp2px(15.0F) : 0;
                }

            }
        }

    }
}
