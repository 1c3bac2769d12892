/*
 * Shows game type choices as a list of titles with no footer. The row whose title equals
 * defaultStatus is marked selected. setDefaultStatus replaces that title and redraws every row. A
 * throttled tap on a row hands its BeanIdTitle to the GameTypeListener, if one was given.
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
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class XiaoHaoGameTypeAdapter extends HMBaseAdapter<BeanIdTitle> {

    public XiaoHaoGameType.GameTypeListener listener;
    /**
     * Must stay non-null, because onBind calls equals on it for every row.
     */
    public String defaultStatus = "";

    public XiaoHaoGameTypeAdapter(Activity activity, XiaoHaoGameType.GameTypeListener listener) {
        super(activity);
        showFooter = false;
        this.listener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new XiaoHaoGameTypeHolder(inflate(parent, R.layout.item_xiaohao_type));
    }

    public void setDefaultStatus(String status) {
        this.defaultStatus = status;
        // Rebinding all rows clears the old row's selected state and sets it on the new match.
        notifyDataSetChanged();
    }

    public class XiaoHaoGameTypeHolder extends HMBaseViewHolder {
        @BindView(R.id.tvXiaoHaoType)
        TextView tvXiaoHaoType;

        public XiaoHaoGameTypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            final BeanIdTitle item = getItem(position);
            if (item == null) {
                return;
            }

            String title = item.getTitle();
            tvXiaoHaoType.setText(title);
            // Matching is by title, not id, so every row whose title equals defaultStatus shows as
            // selected.
            tvXiaoHaoType.setSelected(defaultStatus.equals(title));

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The listener is checked at click time, so a null listener makes taps do
                    // nothing.
                    if (listener != null) {
                        listener.onTypeSelected(item);
                    }
                }
            });
        }
    }
}
