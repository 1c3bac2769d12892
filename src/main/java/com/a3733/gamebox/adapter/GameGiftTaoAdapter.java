/*
 * Binds each JBeanCardTaoList.DataBean to a row showing its title and cardpass. It also wires the
 * copy label so a tap puts that same cardpass on the system clipboard and shows a toast. The item
 * is captured final per bind, so a tap copies the code of the item the row was last bound to.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanCardTaoList;

import util.ToastUtils;

/**
 * Codes left over from a gift pack that anyone may try ("淘号"): the pack name and the code, which
 * a tap on "复制" copies.
 */
public class GameGiftTaoAdapter extends HMBaseAdapter<JBeanCardTaoList.DataBean> {

    public GameGiftTaoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_gift_tao));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvCode;
        private final TextView tvCopy;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvCopy = itemView.findViewById(R.id.tvCopy);
        }

        @Override
        public void onBind(int position) {
            final JBeanCardTaoList.DataBean item = getItem(position);
            tvTitle.setText(item.getTitle());
            tvCode.setText(item.getCardpass());
            // The label text is set here on every bind, so whatever text the layout gives tvCopy
            // is overwritten.
            tvCopy.setText("复制");
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The system service for CLIPBOARD_SERVICE is the clipboard manager, hence the
                    // cast.
                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "code" is only the clip's label; the pasted text is the cardpass, the same
                    // string shown in tvCode. Setting the primary clip replaces whatever the
                    // clipboard held before.
                    cm.setPrimaryClip(ClipData.newPlainText("code", item.getCardpass()));
                    ToastUtils.show(mActivity, "礼包码已复制");
                }
            });
        }
    }
}
