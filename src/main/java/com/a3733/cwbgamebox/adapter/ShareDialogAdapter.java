/*
 * Rows of share target names, held as plain strings. The ShareBean and the onDismiss callback are
 * fixed at construction. A tap passes the row's string, the bean and null to ShareLauncher.share,
 * then calls onDismiss when it is not null.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ShareBean;
import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;

import app.adpopup.ShareLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The share targets of the share sheet: a tap shares the content to the chosen target, then tells
 * the sheet to close.
 */
public class ShareDialogAdapter extends HMBaseAdapter<String> {

    private final ShareBean shareBean;
    /**
     * May be null, in which case a tap shares without closing anything.
     */
    private final Function0<Unit> onDismiss;

    public ShareDialogAdapter(Activity activity, ShareBean shareBean, Function0<Unit> onDismiss) {
        super(activity);
        this.shareBean = shareBean;
        this.onDismiss = onDismiss;
        // The share sheet has no footer row.
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_share_dialog));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final String platform = getItem(position);
            // The target string is shown as it is, and the same value identifies the target passed
            // to ShareLauncher.
            tvTitle.setText(platform);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing is started before the dismiss callback runs, in that order.
                    ShareLauncher.share(mActivity, platform, shareBean, null);
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
            });
        }
    }
}
