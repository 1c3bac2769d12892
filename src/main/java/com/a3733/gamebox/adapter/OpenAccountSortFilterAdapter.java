/*
 * Shows filter groups, each a title above a three-column grid of options drawn by an inner
 * adapter. Any option click comes back through the callback built in onBind. That callback
 * rewrites the selected flag of every option in every group, redraws all groups, and then passes
 * the clicked option and its flag from before the click to selectionListener. Selection state
 * lives only in the option beans held by dataItems.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.BiValueCallback;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.cwbgamebox.bean.OpenAccountClassicBean;
import com.a3733.cwbgamebox.bean.OpenAccountClassicFilterData;
import com.a3733.gamebox.R;

import java.util.ArrayList;

public class OpenAccountSortFilterAdapter extends HMBaseAdapter<OpenAccountClassicFilterData> {


    /**
     * Receives the clicked option and whether it was selected before the click, so true means the
     * click cleared it.
     */
    public final BiValueCallback<OpenAccountClassicBean, Boolean> selectionListener;

    public OpenAccountSortFilterAdapter(Activity context, BiValueCallback<OpenAccountClassicBean, Boolean> selectionListener) {
        super(context);
        showFooter = false;
        this.selectionListener = selectionListener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemHolder(inflate(parent, R.layout.item_open_account_sort_filter));
    }

    public class ItemHolder extends HMBaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.sort_inner_rv)
        HMRecyclerView rv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ItemHolder.this, itemView);
        }

        @Override
        public void onBind(int position) {
            final OpenAccountClassicFilterData item = getItem(position);
            if (null == item) return;

            tvName.setText(item.getTitle());

            // A new inner adapter is built on each bind, so after any redraw its cells show the
            // current option flags.
            HMBaseAdapter<OpenAccountClassicBean> adapter = new OpenAccountSortFilterInnerAdapter(activity, new BiValueCallback<OpenAccountClassicBean, Boolean>() {
                @Override
                public void onResult(OpenAccountClassicBean bean, Boolean selected) {
                    // Only the clicked entry ends up selected across all groups; clicking a selected one clears it
                    for (OpenAccountClassicFilterData datum : dataItems) {
                        // Groups with a null or empty option list are skipped.
                        if (null != datum.getDataList() && datum.getDataList().size() > 0) {
                            ArrayList<OpenAccountClassicBean> dataList = datum.getDataList();
                            for (OpenAccountClassicBean openAccountClassicBean : dataList) {
                                // An option matches only when both its id and its pid equal the
                                // clicked option's. Example: with A (id 1, pid 2) and B (id 3, pid
                                // 2), a click on unselected A makes A TRUE and B FALSE. A second
                                // click on A arrives with selected true, so both become FALSE.
                                openAccountClassicBean.setSelected(openAccountClassicBean.getId() == bean.getId() && openAccountClassicBean.getPid() == bean.getPid() && !selected ? Boolean.TRUE : Boolean.FALSE);
                            }
                        }
                    }
                    // Redrawing the outer list rebinds every group, which rebuilds each inner
                    // adapter with the updated flags before the listener is told.
                    notifyDataSetChanged();
                    if (null != selectionListener) {
                        selectionListener.onResult(bean, selected);
                    }
                }
            });
            rv.setLayoutManager(new GridLayoutManager(activity, 3));
            rv.setAdapter(adapter);
            // The group's option list is handed to the new inner adapter on every bind.
            adapter.addItems(item.getDataList(), true);
        }
    }
}
