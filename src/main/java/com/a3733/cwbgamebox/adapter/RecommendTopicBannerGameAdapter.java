/*
 * Banner adapter over BeanAction. The action list goes to the BannerAdapter base at construction,
 * and each page shows the action's icon with rounded corners. The stored activity is used to load
 * images, as the context for reporting the click, and for dispatching the action through
 * ActionRouter2.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.youth.banner.adapter.BannerAdapter;

import app.adpopup.ActionRouter2;
import image.ImageLoader;
import manager.StatisticsManager;

import java.util.List;

/**
 * Pages of the recommended-topic banner: each action's picture; a tap reports the click and runs
 * the action.
 */
public class RecommendTopicBannerGameAdapter extends BannerAdapter<BeanAction, RecommendTopicBannerGameAdapter.ViewHolder> {

    /**
     * This activity is the context for every image load, click report and action dispatch.
     */
    private final Activity activity;

    public RecommendTopicBannerGameAdapter(Activity activity, List<BeanAction> actions) {
        super(actions);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot set to false, because the holder's view must not
        // be attached to the parent at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_topic_banner_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, final BeanAction action, int position, int size) {
        // The icon URL is loaded with radius 12 and the placeholder drawable.
        ImageLoader.loadRounded(activity, action.getIconUrl(), holder.ivImage, 12.0F, R.drawable.shape_place_holder);
        // The listener sits on the image, not on the whole item view, and the click is reported
        // before the action runs.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().reportClick(activity, action.getClick_id());
                ActionRouter2.dispatchAction(activity, action);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This field is public so onBindView can reach the image directly from the holder.
         */
        public final ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
