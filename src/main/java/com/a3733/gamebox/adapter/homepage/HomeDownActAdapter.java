/*
 * Lays out an activity page as a mix of grid rows and a rules row, with the row kind chosen per
 * item. getItemViewType reads each item's own view type, onCreate maps it to a holder, and each
 * holder fills its view from the item at bind time. Grid rows are built in code as
 * HomeDownActGirdItemLayout, the rules row is inflated from a layout, and any other type gets a
 * hidden empty view.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.widget.HomeDownActGirdItemLayout;

public class HomeDownActAdapter extends HMBaseAdapter<JBeanHomeDownActInfo.DataBean.ListBean> {

    /**
     * Values that items return from getViewType: 1 to 3 pick a grid variant and 4 picks the rules
     * text.
     */
    public interface ViewTypes {
        int TYPE_GRID_FIRST = 1;
        int TYPE_GRID_SECOND = 2;
        int TYPE_GRID_THIRD = 3;

        int TYPE_RULES = 4;
    }

    public HomeDownActAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(HMBaseViewHolder holder, int position) {
        // Adds nothing to the base adapter's binding.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == ViewTypes.TYPE_GRID_FIRST ||
                viewType == ViewTypes.TYPE_GRID_SECOND ||
                viewType == ViewTypes.TYPE_GRID_THIRD) {

            // The grid view is created in code instead of inflated, and the view type goes with it
            // so the holder can tell initData which variant to draw.
            return new GridItemHolder(new HomeDownActGirdItemLayout(activity), viewType);
        } else if (viewType == ViewTypes.TYPE_RULES) {
            return new ActivityRulesHolder(inflate(parent, R.layout.item_game_list_down_act_rules));
        }

        // Unknown view types get an empty, hidden item
        return new HMBaseViewHolder(new View(activity)) {
            @Override
            public void onBind(int position) {
                itemView.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public int getItemViewType(int position, JBeanHomeDownActInfo.DataBean.ListBean item) {
        // The item alone decides its row kind; for example, an item returning 4 gets the rules
        // holder and one returning 7 gets the hidden view.
        return item.getViewType();
    }

    public class ActivityRulesHolder extends HMBaseViewHolder {

        @BindView(R.id.tvRules)
        TextView tvRules;

        public ActivityRulesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownActInfo.DataBean.ListBean item = getItem(position);
            // A missing item returns early, so a recycled row keeps the text it showed before.
            if (null == item)
                return;
            // getInfo must be non-null for a rules item, because its explanation is read without a
            // check.
            tvRules.setText(item.getInfo().getExplain());
        }
    }

    public class GridItemHolder extends HMBaseViewHolder {

        public HomeDownActGirdItemLayout itemLayout;
        /**
         * The type this holder was created with; RecyclerView reuses a holder only for items of
         * the same type, so it stays valid across rebinds.
         */
        public int viewType;

        public GridItemHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // onCreate passes a HomeDownActGirdItemLayout here; any other view would fail this
            // cast.
            itemLayout = (HomeDownActGirdItemLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            JBeanHomeDownActInfo.DataBean.ListBean item = getItem(position);
            if (null == item)
                return;

            // Passes the stored type so the grid layout can pick its variant for this item.
            itemLayout.initData(activity, viewType, item);
        }
    }

}
