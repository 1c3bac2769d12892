/*
 * Turns each click event from the comment share dialog's Moments entry into one call to the
 * dialog's shareOrSave with share type 4, using the context stored here.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import io.reactivex.functions.Consumer;

/**
 * 评论分享弹窗中“朋友圈”的点击：分享类型 4
 */
public class ShareCommentWechatMomentsConsumer implements Consumer<Object> {

    public final ShareCommentDialog dialog;
    public final Context context;

    public ShareCommentWechatMomentsConsumer(ShareCommentDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The emitted event value is ignored; only its arrival matters.
        dialog.shareOrSave(context, 4);
    }
}
