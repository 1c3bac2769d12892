package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    public interface WindowCallback {
        void onWindow(Window window);
    }

    private static Dialog current;

    /**
     * Shows an alert; a null text or listener leaves that part out. Returns null when the context
     * is a finishing activity.
     */
    public static AlertDialog show(Context context, CharSequence title, CharSequence message,
                                   CharSequence positiveText, DialogInterface.OnClickListener positive,
                                   CharSequence negativeText, DialogInterface.OnClickListener negative,
                                   boolean cancelable) {
        if (context == null || ActivityNavigator.isInvalid(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positive);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        current = dialog;
        dialog.setOnDismissListener(d -> {
            if (current == d) {
                current = null;
            }
        });
        dialog.show();
        return dialog;
    }

    private static CharSequence ok(Context context) {
        return context == null ? null : context.getString(android.R.string.ok);
    }

    private static CharSequence cancel(Context context) {
        return context == null ? null : context.getString(android.R.string.cancel);
    }

    public static AlertDialog showConfirm(Context context, CharSequence message) {
        return showConfirm(context, null, message, null);
    }

    public static AlertDialog showConfirm(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        return showConfirm(context, null, message, listener);
    }

    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        return show(context, title, message, ok(context), listener, cancel(context), null, true);
    }

    public static AlertDialog showConfirmDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        return showConfirm(context, null, message, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        return showConfirm(context, title, message, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence message,
                                                CharSequence positiveText, DialogInterface.OnClickListener positive,
                                                CharSequence negativeText, DialogInterface.OnClickListener negative,
                                                boolean cancelable) {
        return show(context, title, message, positiveText, positive, negativeText, negative, cancelable);
    }

    public static AlertDialog confirm(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        return showConfirm(context, null, message, listener);
    }

    public static AlertDialog confirmWithTitle(Context context, CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        return showConfirm(context, title, message, listener);
    }

    /**
     * A message with a retry (positive) and a cancel (negative) button, that cannot be dismissed
     * otherwise.
     */
    public static AlertDialog showChoice(Context context, CharSequence message,
                                         DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return show(context, null, message, ok(context), positive, cancel(context), negative, false);
    }

    public static AlertDialog showAlert(Context context, CharSequence title, CharSequence message) {
        return show(context, title, message, ok(context), null, null, null, true);
    }

    public static AlertDialog showMessage(Context context, CharSequence message) {
        return show(context, null, message, ok(context), null, null, null, true);
    }

    public static AlertDialog showMessage(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        return show(context, null, message, ok(context), listener, null, null, true);
    }

    public static AlertDialog showMessage(Context context, CharSequence title, CharSequence message) {
        return showAlert(context, title, message);
    }

    public static AlertDialog showPointsDialog(Context context, CharSequence title, CharSequence message) {
        return showAlert(context, title, message);
    }

    public static AlertDialog showMessageDialog(Context context, CharSequence title, CharSequence message) {
        return showAlert(context, title, message);
    }

    public static AlertDialog showMessageDialog(Context context, CharSequence title, CharSequence message,
                                                DialogInterface.OnClickListener positive,
                                                DialogInterface.OnClickListener negative, boolean cancelable) {
        return show(context, title, message, ok(context), positive, negative == null ? null : cancel(context), negative, cancelable);
    }

    /**
     * Shows a dialog with the given layout and hands its window to the callback to wire the views.
     */
    public static Dialog showDialog(Activity activity, int layoutId, WindowCallback callback) {
        if (ActivityNavigator.isInvalid(activity)) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        current = dialog;
        dialog.setOnDismissListener(d -> {
            if (current == d) {
                current = null;
            }
        });
        dialog.show();
        if (callback != null && dialog.getWindow() != null) {
            callback.onWindow(dialog.getWindow());
        }
        return dialog;
    }

    public static void dismiss() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
