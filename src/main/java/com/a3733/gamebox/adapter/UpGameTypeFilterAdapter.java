/*
 * Shows a list of category items as selectable text labels and reports which one the user taps.
 * Rows come from the base adapter's item list, and each bind compares the item id, parsed as an
 * int, with the shared selectedId to set the label's selected state. A tap first calls the
 * listener with the item, then stores that item's id as selectedId and redraws every row. Only the
 * matching row stays selected. Calling setDefaultStatus from outside follows the same redraw path,
 * so it can preselect a row before any tap.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpGameTypeFilterAdapter extends HMBaseAdapter<JBeanUpCate.BeanUpCateItem> {

    public OnTypeSelectedListener listener;
    /**
     * Item ids are strings parsed with Integer.parseInt before they are compared with this value.
     * A non-numeric id throws NumberFormatException during bind or click.
     */
    public int selectedId;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.item_xiaohao_type);
        return new XiaoHaoGameTypeHolder(view);
    }

    public UpGameTypeFilterAdapter(Activity activity, OnTypeSelectedListener listener) {
        super(activity);
        footerEnabled = false;
        this.listener = listener;
    }

    /**
     * A full redraw is needed because the previously selected row also has to lose its selected
     * state, not just the new row gain it.
     */
    public void setDefaultStatus(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public class XiaoHaoGameTypeHolder extends HMBaseViewHolder {

        @BindView(R.id.tvXiaoHaoType)
        TextView tvXiaoHaoType;

        public XiaoHaoGameTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanUpCate.BeanUpCateItem item = getItem(position);
            if (item == null)
                return;

            String title = item.getTitle();
            tvXiaoHaoType.setText(title);
            // For example, with selectedId 3, the row whose id is "3" is drawn selected and every
            // other row is drawn unselected.
            tvXiaoHaoType.setSelected(selectedId == Integer.parseInt(item.getId()));

            // throttleFirst passes the first click and drops any further clicks on the row for the
            // next 500 ms, so a double tap notifies the listener once.
            RxView.clicks(itemView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (listener != null) {
                                listener.onSelected(item);
                            }
                            // This runs after the listener, so the listener sees the old
                            // selectedId still stored here.
                            setDefaultStatus(Integer.parseInt(item.getId()));
                        }
                    });
        }
    }

    public interface OnTypeSelectedListener {
        void onSelected(JBeanUpCate.BeanUpCateItem item);
    }
}
