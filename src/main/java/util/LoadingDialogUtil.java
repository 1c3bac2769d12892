package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialogUtil {

    private static Dialog dialog;

    public static void show(Context context) {
        showWithMessage(context, null, false);
    }

    public static void showLoading(Context context, boolean cancelable) {
        showWithMessage(context, null, cancelable);
    }

    public static void showWithMessage(Context context, String message) {
        showWithMessage(context, message, false);
    }

    private static void showWithMessage(Context context, String message, boolean cancelable) {
        Activity activity = findActivity(context);
        if (ActivityNavigator.isInvalid(activity)) {
            return;
        }
        dismiss();
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(20);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtil.dp2px(8));
        content.setBackground(bg);
        content.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView tv = new TextView(activity);
            tv.setText(message);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, DensityUtil.dp2px(10), 0, 0);
            content.addView(tv);
        }
        d.setContentView(content);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(false);
        dialog = d;
        d.show();
    }

    public static void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d == null) {
            return;
        }
        Activity owner = findActivity(d.getContext());
        if (d.isShowing() && !ActivityNavigator.isInvalid(owner)) {
            d.dismiss();
        }
    }

    public static void hide() {
        dismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
