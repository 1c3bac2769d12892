/*
 * Shows a list of id/title pairs as selectable type labels and reports a tapped pair to a
 * listener. Each bound row parses its string id and compares it with the adapter-wide selectedId
 * to decide its selected look. A tap first hands the item to the listener, then calls
 * setDefaultStatus, which stores the new id and redraws every row so the highlight moves to the
 * tapped id.
 */
package com.a3733.gamebox.adapter.transaction;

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

import java.util.concurrent.TimeUnit;

public class GameTypeFilterAdapter extends HMBaseAdapter<BeanIdTitle> {
    /**
     * Holds the id of the highlighted type, shared by all rows. Its default of 0 highlights a row
     * only if some item has the id "0".
     */
    private int selectedId;
    private XiaoHaoGameType.GameTypeListener listener;

    public GameTypeFilterAdapter(Activity context, XiaoHaoGameType.GameTypeListener listener) {
        super(context);
        this.showFooter = false;
        this.listener = listener;//回调事件
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new XiaoHaoGameTypeHolder(inflate(parent, R.layout.item_xiaohao_type));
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
            BeanIdTitle item = getItem(position);
            if (item == null) {
                return;
            }

            String title = item.getTitle();

            tvXiaoHaoType.setText(title);
            // The id string must parse as an int, or binding throws NumberFormatException. For
            // example, with selectedId 3, a row whose id is "3" is selected and one with "5" is
            // not.
            tvXiaoHaoType.setSelected(selectedId == Integer.parseInt(item.getId()));

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        if (listener != null) {
                            listener.onTypeSelected(item);
                        }//回调选择的数据类型
                        // Runs after the listener, so the listener sees the tap before the list is
                        // redrawn with the new highlight.
                        setDefaultStatus(Integer.parseInt(item.getId()));//设置id
                    });
        }

    }

    /**
     * Callers can also use this to preset the highlight. notifyDataSetChanged rebinds all rows,
     * since the previously selected row must also lose its selected state.
     */
    public void setDefaultStatus(int selectedID) {
        selectedId = selectedID;
        notifyDataSetChanged();
    }
}
