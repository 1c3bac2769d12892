/*
 * Builds a dialog with a title, a message and one or two buttons on top of the base class. It
 * fills two copies of the same controls, one card for normal display and one for mini mode. In
 * mini mode the dialog goes only to the float window manager and waits in the static dialogs list.
 * refreshAll later turns each waiting dialog into a real AlertDialog on a NewHmyPlayActivity and
 * empties the list. Each button tap runs its callback and then dismisses.
 */
package app.dialog.impl;

import android.app.Activity;
import android.view.View;

import com.a3733.lb_hmycloud.databinding.HmyDialogNewCommonBinding;
import com.a3733.lib_hmycloud.NewHmyPlayActivity;

import hmy.cloud.FloatWindowManager;

import app.dialog.base.BaseDialog2;

import java.util.ArrayList;

/**
 * description: 新版通用弹窗
 */
public class NewCommonDialog2 extends BaseDialog2<HmyDialogNewCommonBinding> {

    /**
     * Dialogs created in mini mode that wait for refreshAll. Being static, the list outlives any
     * one activity and is shared by all callers.
     */
    public static ArrayList<NewCommonDialog2> dialogs = new ArrayList<>();

    /**
     * One-button form: a null sureText hides both confirm buttons.
     */
    public static NewCommonDialog2 showSimple(Activity activity, String title, String msg, String cancelText, ConfirmCallback cancelCallback) {
        return showWithButtons(activity, title, msg, cancelText, null, cancelCallback, null);
    }

    public static NewCommonDialog2 showWithButtons(
            Activity activity,
            String title,
            String msg,
            String cancelText,
            String sureText,
            ConfirmCallback cancelCallback,
            ConfirmCallback sureCallback
    ) {
        return createDialog(activity, title, msg, false, cancelText, sureText, cancelCallback, sureCallback);
    }

    /**
     * Like showSimple, but the caller can block cancelling by back or outside tap.
     */
    public static NewCommonDialog2 showMiniable(
            Activity activity,
            String title,
            String msg,
            boolean notCancelable,
            String cancelText,
            ConfirmCallback cancelCallback
    ) {
        return createDialog(activity, title, msg, notCancelable, cancelText, null, cancelCallback, null);
    }

    public static NewCommonDialog2 createDialog(
            Activity activity,
            String title,
            String msg,
            boolean notCancelable,
            String cancelText,
            String sureText,
            ConfirmCallback cancelCallback,
            ConfirmCallback sureCallback
    ) {
        try {
            NewCommonDialog2 newCommonDialog = new NewCommonDialog2();
            // showInternal runs configure before it chooses between mini mode and a real dialog,
            // so both cards are filled in either case.
            newCommonDialog.showInternal(activity, notCancelable, new Callback2<HmyDialogNewCommonBinding>() {
                @Override
                public void configure(BaseDialog2<HmyDialogNewCommonBinding> dialog) {
                    dialog.binding.tvTitle.setText(title);
                    dialog.binding.tvMsg.setText(msg);
                    dialog.binding.tvCancel.setText(cancelText);
                    // Only null hides the confirm button; an empty string still shows it, with no
                    // text.
                    if (sureText == null) {
                        dialog.binding.tvSure.setVisibility(View.GONE);
                    } else {
                        dialog.binding.tvSure.setText(sureText);
                        // The callback runs before dismiss, so it can still read the dialog's
                        // views.
                        dialog.binding.tvSure.setOnClickListener(v -> {
                            if (sureCallback != null) {
                                sureCallback.onConfirm(dialog);
                            }
                            dialog.dismiss();
                        });
                    }

                    dialog.binding.tvCancel.setOnClickListener(v -> {
                        if (cancelCallback != null) {
                            cancelCallback.onConfirm(dialog);
                        }
                        dialog.dismiss();
                    });

                    // The mini-mode card gets the same texts and listeners, so whichever card
                    // updateCardVisibility shows has the same content.
                    dialog.binding.tvTitle2.setText(title);
                    dialog.binding.tvMsg2.setText(msg);
                    dialog.binding.tvCancel2.setText(cancelText);
                    if (sureText == null) {
                        dialog.binding.tvSure2.setVisibility(View.GONE);
                    } else {
                        dialog.binding.tvSure2.setText(sureText);
                        dialog.binding.tvSure2.setOnClickListener(v -> {
                            if (sureCallback != null) {
                                sureCallback.onConfirm(dialog);
                            }
                            dialog.dismiss();
                        });
                    }
                    dialog.binding.tvCancel2.setOnClickListener(v -> {
                        if (cancelCallback != null) {
                            cancelCallback.onConfirm(dialog);
                        }
                        dialog.dismiss();
                    });
                }
            });
            // Only dialogs that were routed to the float window are queued for refreshAll.
            if (FloatWindowManager.getInstance().isMiniMode()) {
                dialogs.add(newCommonDialog);
            }
            // If showInternal failed, binding is null, so this call throws and the method returns
            // null.
            newCommonDialog.updateCardVisibility(FloatWindowManager.getInstance().isMiniMode());
            return newCommonDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any activity other than NewHmyPlayActivity leaves the queue untouched. For each queued
     * dialog, the card is first matched to the current mode, then createDialog detaches the root
     * view from the float container and shows it.
     */
    public static void refreshAll(Activity activity) {
        try {
            if (!(activity instanceof NewHmyPlayActivity)) {
                return;
            }

            if (dialogs == null) {
                return;
            }

            for (NewCommonDialog2 newCommonDialog2 : dialogs) {
                newCommonDialog2.updateCardVisibility(FloatWindowManager.getInstance().isMiniMode());
                newCommonDialog2.createDialog(activity);
            }
            // Cleared after the loop, not inside it, because removing items during a for-each
            // would throw ConcurrentModificationException.
            dialogs.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void bindEvents() {

    }

    /**
     * Shows exactly one card: true shows cardMini and hides card, and false does the reverse.
     */
    public void updateCardVisibility(boolean isMini) {
        View curView = isMini ? binding.cardMini : binding.card;
        curView.setVisibility(View.VISIBLE);

        View offView = isMini ? binding.card : binding.cardMini;
        offView.setVisibility(View.GONE);
    }

    /**
     * Gets the dialog before it is dismissed.
     */
    public interface ConfirmCallback {

        void onConfirm(BaseDialog2 dialog);

    }
}
