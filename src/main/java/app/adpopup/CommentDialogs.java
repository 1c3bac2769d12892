/*
 * Builds a comment's long-press list, with a copy entry for everyone and two admin entries for
 * signed-in administrators. The tapped index goes either to the clipboard or to a delete request,
 * and a successful delete is reported through ActionListener.
 */
package app.adpopup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import manager.UserManager;

/**
 * The long-press menu of a comment: copy its text, and for administrators delete the author's
 * avatar (action 1, 0) or the comment itself (action 1, 1). The listener hears of an action
 * once the server has carried it out.
 */
public class CommentDialogs {

    public static final int TYPE_ADMIN = 1;
    public static final int ACTION_DELETE_AVATAR = 0;
    public static final int ACTION_DELETE_COMMENT = 1;

    public interface ActionListener {

        void onAction(int type, int which);
    }

    /**
     * Does nothing for a missing or finishing activity, or a null comment, so no dialog is
     * attached to a closing window.
     */
    public static void showMenu(Activity activity, BeanComment comment, ActionListener listener) {
        if (activity == null || activity.isFinishing() || comment == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add("复制");
        // Admin entries need both a signed-in session and the admin flag; a non-admin list has one
        // item, so only index 0 can be tapped.
        boolean admin = UserManager.getInstance().isLogin() && UserManager.getInstance().isAdmin();
        if (admin) {
            items.add("删除头像");
            items.add("删除评论");
        }
        new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which == 0) {
                        copy(activity, comment.getContent());
                    } else {
                        // Index 1 becomes action 0 (avatar) and index 2 becomes action 1
                        // (comment), matching ACTION_DELETE_AVATAR and ACTION_DELETE_COMMENT, so
                        // the order of the items added above must stay in step with these values.
                        adminAction(activity, comment, which - 1, listener);
                    }
                })
                .show();
    }

    public static void showActions(Activity activity, BeanComment comment, ActionListener listener) {
        showMenu(activity, comment, listener);
    }

    private static void copy(Activity activity, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A null clipboard service skips both the copy and the confirmation toast.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("comment", text));
            Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
        }
    }

    private static void adminAction(Activity activity, BeanComment comment, int action, ActionListener listener) {
        // Both deletions go to the same endpoint, told apart by the type parameter; the listener
        // is referenced only from onOk, so it hears nothing when the request fails.
        ApiManager.getInstance().post(ApiEndpoints2.delComment, activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                if (listener != null) {
                    listener.onAction(TYPE_ADMIN, action);
                }
            }
        }, "commentId", comment.getCommentId(), "type", action);
    }
}
