/*
 * Lists server areas as a single-choice filter. Each row shows an area's text and a tick when the
 * bean's selected flag is true. A click moves the selected flag from the row at selectedPosition
 * to the clicked row, reports the area text to the listener and redraws the whole list. The caller
 * supplies the row layout, and the footer row is turned off.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ValueCallback2;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.OpenAccountClassicServerBean;
import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class OpenAccountServersFilterAdapter extends HMBaseAdapter<OpenAccountClassicServerBean> {

    public final ValueCallback2<String> listener;
    public final int layoutResId;
    /**
     * Starts at 0, so the first click on any other row clears the flag of row 0 whether or not
     * that row was marked.
     */
    public int selectedPosition = 0;

    public OpenAccountServersFilterAdapter(Activity context, int layoutResId, ValueCallback2<String> listener) {
        super(context);
        this.layoutResId = layoutResId;
        showFooter = false;
        this.listener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemHolder(inflate(parent, layoutResId));
    }

    public class ItemHolder extends HMBaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_tick)
        View tick;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ItemHolder.this, itemView);
        }

        @Override
        public void onBind(int position) {
            final OpenAccountClassicServerBean item = getItem(position);
            if (null == item) return;

            tvName.setText(item.getArea_text());
            // A null flag counts as not selected. Both branches set the tick and the text state,
            // so recycled rows lose stale marks.
            if (null == item.getSelected()) {
                tick.setVisibility(View.GONE);
                tvName.setSelected(false);
            } else {
                tick.setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
                tvName.setSelected(item.getSelected());
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Example: with selectedPosition 0, a tap on row 3 sets row 0 to false
                            // and row 3 to true, sends row 3's area text and makes
                            // selectedPosition 3. Tapping row 3 again changes no flags but still
                            // calls the listener.
                            if (selectedPosition != position) {
                                if (selectedPosition != -1) {
                                    dataItems.get(selectedPosition).setSelected(false);
                                }
                                dataItems.get(position).setSelected(true);
                            }
                            if (null != listener) {
                                listener.onValue(item.getArea_text());
                            }
                            selectedPosition = position;
                            // A full redraw is used because two rows can change state in one
                            // click.
                            notifyDataSetChanged();
                        }
                    });
        }
    }

}
