/*
 * Builds a single settings row by inflating view_setting_item: a left icon, middle text, right
 * text, a switch, a right image and a red dot. The two XML constructors read the SettingItem
 * styleable attributes. The third constructor builds the row from a BeanAction: it shows the
 * action's icon and text and dispatches the action when the row is clicked. Every setter reads the
 * child views, so initView must run before any setter is called, and each constructor does this.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.adpopup.ActionRouter2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SettingItem extends FrameLayout {

    public ImageView leftImage;
    public ImageView rightImage;
    public TextView middleText, rightText;
    public SwitchCompat switchRight;
    public View redPoint;
    public boolean switchVisible;
    /**
     * Defaults to checked. When initView gets no attributes this value stays, but the switch is
     * still hidden unless switchVisible is set.
     */
    public boolean switchChecked = true;
    public boolean rightImageVisible;

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SettingItem(Activity activity, BeanAction action) {
        super(activity);
        // Set before initView because, with null attrs, initView reads this field to decide
        // whether the right image is visible.
        rightImageVisible = true;
        initView(activity, null);
        // throttleFirst passes the first click and ignores further clicks for the next 1000 ms, so
        // a double tap dispatches the action only once.
        RxView.clicks(this).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActionRouter2.dispatchAction(activity, action);
            }
        });
        // Needed because initView, given no attributes, hid both the icon and the middle text
        // through setLeftImage(null) and setMiddleText(null).
        leftImage.setVisibility(VISIBLE);
        ImageLoader.loadImage(activity, action.getIconUrl(), leftImage);
        middleText.setVisibility(VISIBLE);
        middleText.setText(action.getText1());
    }

    /**
     * Declared final so the call from the constructors cannot run a subclass override against a
     * half-built object.
     */
    public final void initView(Context context, AttributeSet attrs) {
        Drawable drawableLeft = null;
        CharSequence textMiddle = null;
        CharSequence textRight = null;
        Drawable drawableRight = null;

        // Because this view is passed as the root, inflate attaches the layout and returns the
        // root, so the lookups below search the inflated children.
        View settingItemView = inflate(context, R.layout.view_setting_item, this);
        leftImage = settingItemView.findViewById(R.id.ivLeft);
        middleText = settingItemView.findViewById(R.id.tvMiddle);
        rightText = settingItemView.findViewById(R.id.tvRight);
        switchRight = settingItemView.findViewById(R.id.switchRight);
        rightImage = settingItemView.findViewById(R.id.ivRight);
        redPoint = settingItemView.findViewById(R.id.redPoint);

        if (attrs != null) {
            // The raw indexes 0 to 6 refer to positions in the SettingItem styleable array. A
            // change to the declared attributes that reorders that array would make these reads
            // return the wrong values.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
            drawableLeft = a.getDrawable(0);
            textMiddle = a.getText(1);
            textRight = a.getText(6);
            // Without attributes, the switch is hidden but checked and the right image is hidden.
            switchVisible = a.getBoolean(5, false);
            switchChecked = a.getBoolean(4, true);
            drawableRight = a.getDrawable(2);
            rightImageVisible = a.getBoolean(3, false);
            // Returns the TypedArray to the framework's pool; the array must not be read after
            // this call.
            a.recycle();
        }
        setLeftImage(drawableLeft);
        setMiddleText(textMiddle);
        setRightText(textRight);
        switchRight.setVisibility(switchVisible ? VISIBLE : GONE);
        switchRight.setChecked(switchChecked);
        rightImage.setVisibility(rightImageVisible ? VISIBLE : GONE);
        // Replaces the image only when one is given, so the layout's own default image stays
        // otherwise.
        if (drawableRight != null) {
            rightImage.setImageDrawable(drawableRight);
        }
    }

    public ImageView getIvLeft() {
        return leftImage;
    }

    public ImageView getIvRight() {
        return rightImage;
    }

    public SwitchCompat getSwitchRight() {
        return switchRight;
    }

    public TextView getTvMiddle() {
        return middleText;
    }

    public TextView getTvRight() {
        return rightText;
    }

    public void setLeftImage(Drawable drawableLeft) {
        // A null drawable sets GONE, so the icon takes up no space and the text moves left.
        if (drawableLeft == null) {
            leftImage.setVisibility(GONE);
        } else {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageDrawable(drawableLeft);
        }
    }

    public void setMiddleText(CharSequence tvMiddle) {
        // Null or empty text hides the middle view with GONE.
        if (TextUtils.isEmpty(tvMiddle)) {
            middleText.setVisibility(GONE);
        } else {
            middleText.setVisibility(VISIBLE);
            middleText.setText(tvMiddle);
        }
    }

    public void setRightText(CharSequence textRight) {
        if (TextUtils.isEmpty(textRight)) {
            // Uses INVISIBLE rather than GONE, so the right text keeps its space and the views
            // beside it do not shift when the text is cleared.
            rightText.setVisibility(INVISIBLE);
        } else {
            rightText.setVisibility(VISIBLE);
            rightText.setText(textRight);
        }
    }

    public void setShowRedPoint(boolean redPoint) {
        // Hiding with INVISIBLE keeps the dot's space reserved, so toggling it never changes the
        // row's layout.
        this.redPoint.setVisibility(redPoint ? VISIBLE : INVISIBLE);
    }
}
