/*
 * Builds a dialog from the view-binding class that each subclass gives as its type argument. The
 * dialog then shows either as an AlertDialog or, when the float window manager reports mini mode,
 * as a bare view handed to that manager. showInternal inflates the binding by reflection and runs
 * bindEvents, setupViews and an optional Callback2. Only after those three steps does it pick a
 * display path. createDialog can run again later to put the same root view into a real dialog. A
 * cancel removes the instance from NewCommonDialog2.dialogs and forwards to the listener from
 * setOnCancelListener.
 */
package app.dialog.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import common.ReflectUtil;

import com.a3733.lb_hmycloud.R;

import hmy.cloud.FloatWindowManager;

import app.dialog.impl.NewCommonDialog2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseDialog2<T> {
    /**
     * Null until showInternal has inflated it, so subclasses can use it only from bindEvents,
     * setupViews or later.
     */
    public T binding;
    public Activity activity;
    public AlertDialog dialog;
    /**
     * When true, back and outside taps cannot cancel, and the root view gets no close-on-tap
     * listener.
     */
    public boolean notCancelable;
    public DialogInterface.OnCancelListener cancelListener;
    public View rootView = null;

    /**
     * Runs on every cancel of the AlertDialog, including one from dismiss(), which calls cancel.
     * It takes this dialog off the pending mini-mode list so refreshAll will not show it again.
     */
    private void onDialogCancel(DialogInterface dialog) {
        try {
            if (NewCommonDialog2.dialogs != null) {
                if (NewCommonDialog2.dialogs.contains(this)) {
                    NewCommonDialog2.dialogs.remove(this);
                }
            }

            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Its only job is to give the card a click listener, which makes taps on the card stop there
     * instead of reaching the root view's close listener.
     */
    public static void onCardClick(View view) {
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Uses cancel rather than dismiss so the cancel listener, and with it onDialogCancel, also
     * runs for closes from code. It does nothing while no AlertDialog has been built, as in mini
     * mode.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public abstract void setupViews();

    public abstract void bindEvents();

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public AlertDialog show(Activity activity) {
        return show(activity, null);
    }

    public AlertDialog show(Activity activity, Callback2<T> callback) {
        return showInternal(activity, false, callback);
    }

    @SuppressWarnings("unchecked")
    public AlertDialog showInternal(Activity activity, boolean notCancelable, Callback2<T> callback) {
        this.notCancelable = notCancelable;
        try {
            // the binding class is the type argument given by the subclass
            Type superclass = getClass().getGenericSuperclass();
            // Works only when the concrete class directly extends BaseDialog2 with a concrete
            // binding type, such as MiniWindowDialog with HmyDialogMiniWindowBinding. Otherwise
            // the cast throws and the catch returns the current dialog field.
            Class<T> clazz = (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
            // Calls the binding class's static inflate(LayoutInflater).
            binding = (T) ReflectUtil.invokeStatic(clazz, "inflate", LayoutInflater.class, activity.getLayoutInflater());
            rootView = (View) ReflectUtil.invoke(binding, "getRoot");
            // Events are bound before setupViews and before the callback, so a callback can
            // replace listeners set here.
            bindEvents();
            setupViews();
            if (callback != null) {
                callback.configure(this);
            }
            // In mini mode no AlertDialog is built and the returned value stays null;
            // NewCommonDialog2 queues such instances so that createDialog can show them later.
            if (FloatWindowManager.getInstance().isMiniMode()) {
                FloatWindowManager.getInstance().addDialogView(rootView);
            } else {
                createDialog(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public void createDialog(Activity activity) {
        // Set only here, so finishActivity does nothing until a real dialog has been built.
        this.activity = activity;
        // The root view may still sit in the float window container from mini mode. A view can
        // have only one parent, so it is detached before it becomes the dialog content.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        if (rootView.findViewById(R.id.tvTitle) != null) {
            Log.e("MsgBaseAlertDialog", activity + " " + ((TextView) rootView.findViewById(R.id.tvTitle)).getText().toString());
        }

        dialog = new AlertDialog.Builder(activity, R.style.HmyBaseAlertDialog)
                .setView(rootView.getRootView())
                .show();
        dialog.setCancelable(!notCancelable);
        dialog.setOnCancelListener(dialog -> onDialogCancel(dialog));
        if (!notCancelable) {
            rootView.setOnClickListener(v -> onCloseClick(v));
        }

        if (rootView.findViewById(R.id.card) != null) {
            rootView.findViewById(R.id.card).setOnClickListener(v -> onCardClick(v));
        }

        // A positive minimum size from the layout fixes the window size in pixels: a minimum width
        // of 300 gives lp.width 300. A minimum of zero falls back to WRAP_CONTENT.
        int minimumWidth = rootView.getMinimumWidth();
        int minimumHeight = rootView.getMinimumHeight();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (minimumWidth > 0) {
            lp.width = minimumWidth;
        } else {
            lp.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (minimumHeight > 0) {
            lp.height = minimumHeight;
        } else {
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Runs after bindEvents and setupViews but before the dialog is displayed, for per-call texts
     * and listeners.
     */
    public interface Callback2<T> {

        void configure(BaseDialog2<T> dialog);

    }

}
