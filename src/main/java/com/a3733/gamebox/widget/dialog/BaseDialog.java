/*
 * Builds the whole dialog in the constructor: a white column with rounded top corners holds the
 * title from getTitle(), followed by either the inflated getLayoutId() layout or, when that id is
 * 0, the view from createContentView(). The window is made transparent, pinned to the bottom at
 * full width, and closes on an outside tap. ButterKnife then binds against this column, and
 * initViews() and bindClicks() run in that order. All of this happens inside the base constructor,
 * so subclass fields set in createContentView must have no initializers, which would run
 * afterwards and overwrite them.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.ButterKnife;

import com.a3733.gamebox.bean.JBeanBase;

/**
 * A bottom sheet with a title over the content of getLayoutId() (or, with no layout, the view of
 * createContentView()). The subclass's views are bound, then initViews and bindClicks run.
 */
public abstract class BaseDialog extends Dialog {
    /** Where the profile dialogs post a changed field (my own choice: ApiEndpoints2 names none). */
    public static final String URL_EDIT_USER_INFO = "api/user/editUserInfo";

    protected Activity activity;
    protected TextView tvTitle;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = 12 * dp;
        // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only the top
        // two corners are rounded, by 12dp (36px at density 3).
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        root.setBackground(bg);

        tvTitle = new TextView(activity);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setPadding(0, (int) (16 * dp), 0, (int) (12 * dp));
        // getTitle() is called during construction, so a subclass must answer it without its own
        // state; a null or empty title hides the title view.
        String title = getTitle();
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(tvTitle);

        View content = getLayoutId() != 0
                ? LayoutInflater.from(activity).inflate(getLayoutId(), root, false)
                : createContentView();
        if (content != null) {
            root.addView(content);
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        // Binding runs only after the content is in root, so views from the inflated layout can be
        // found.
        ButterKnife.bind(this, root);
        initViews();
        bindClicks();
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void bindClicks();

    public void initViews() {
    }

    protected View createContentView() {
        return null;
    }

    /** Posts one field of the signed-in user's profile; a success closes the dialog. */
    protected void submitUserInfo(String key, Object value) {
        // The field name and value go to the post as one key/value pair; the success toast shows
        // the server's message, or a default text when that is empty.
        ApiManager.getInstance().post(URL_EDIT_USER_INFO, activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                Toast.makeText(activity, TextUtils.isEmpty(bean.getMsg()) ? "修改成功" : bean.getMsg(), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }, key, value);
    }

    protected TextView confirmButton(String text) {
        float dp = activity.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#21B98A"));
        bg.setCornerRadius(20 * dp);
        tv.setBackground(bg);
        // 42dp tall, with 16dp side and top margins and 20dp below, for use as a child of a
        // LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (42 * dp));
        lp.setMargins((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (20 * dp));
        tv.setLayoutParams(lp);
        return tv;
    }

    protected LinearLayout column() {
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }
}
