/*
 * Base activity that, in onCreate, points its self-reference fields at itself and records the
 * simple class name as mTag. It then asks the overridable isImmersive and isStatusBarDark hooks
 * whether to make the status bar translucent and to draw dark status-bar icons. The translucency
 * result is copied into eight boolean fields, so subclasses that read any of them agree. It also
 * offers text helpers that treat null and empty alike, and an isClosed check that combines its own
 * destroyed flag with the framework's finishing and destroyed states.
 */
package cn.luhaoming.libraries.base;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BasicActivity extends AppCompatActivity {

    public BasicActivity mActivity;
    public BasicActivity activity;
    public BasicActivity context;
    public BasicActivity mContext;
    public BasicActivity basicActivity;
    public BasicActivity hostActivity;
    public BasicActivity baseActivity;
    public String mTag;

    public boolean translucentStatusBar;
    public boolean mTranslucentStatus;
    public boolean translucentStatus;
    public boolean statusBarTranslucent;
    public boolean isTransparentStatusBar;
    public boolean immersiveStatusBar;
    public boolean isImmersiveStatusBar;
    public boolean immersive;

    public boolean destroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The self references are assigned before super.onCreate, so they are already set if code
        // run during the framework's creation reads them.
        mActivity = this;
        activity = this;
        context = this;
        mContext = this;
        basicActivity = this;
        hostActivity = this;
        baseActivity = this;
        mTag = getClass().getSimpleName();
        super.onCreate(savedInstanceState);
        // With the default isImmersive of true, every device at KitKat or later gets the
        // translucent flag; a subclass returning false leaves all eight fields false.
        boolean translucent = isImmersive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (translucent) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        translucentStatusBar = translucent;
        mTranslucentStatus = translucent;
        translucentStatus = translucent;
        statusBarTranslucent = translucent;
        isTransparentStatusBar = translucent;
        immersiveStatusBar = translucent;
        isImmersiveStatusBar = translucent;
        immersive = translucent;
        if (isStatusBarDark() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // The light-status-bar flag, which draws dark icons, is OR-ed into the existing bits
            // so earlier visibility settings are kept; it is applied only from Marshmallow on.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public boolean isImmersive() {
        return true;
    }

    public boolean isStatusBarDark() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public int getStatusBarHeight() {
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, and the method then returns 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean isDragging() {
        return false;
    }

    public boolean isClosed() {
        // destroyed is set at the start of onDestroy, before super runs, so this is already true
        // for the rest of teardown.
        return destroyed || isFinishing() || isDestroyed();
    }

    public boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isTextEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isTitleEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isParamEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isBlank(CharSequence text) {
        // Unlike the isEmpty family, whitespace-only text counts as blank: "  " gives true here
        // but false from isEmpty.
        return text == null || TextUtils.isEmpty(text.toString().trim());
    }

    public String getInputText(TextView view) {
        // Returns "" for a null view and trims the text, so "  hi " reads as "hi"; the four
        // methods below all delegate here.
        return view == null ? "" : view.getText().toString().trim();
    }

    public String getViewText(TextView view) {
        return getInputText(view);
    }

    public String getTextOf(TextView view) {
        return getInputText(view);
    }

    public String getTextString(TextView view) {
        return getInputText(view);
    }

    public String readText(TextView view) {
        return getInputText(view);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
