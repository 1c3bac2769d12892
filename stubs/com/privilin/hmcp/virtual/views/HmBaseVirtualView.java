// Stands in for the cloud-play SDK's (com.privilin.hmcp) virtual control view: a labelled control sized and named from its bean, with an edit mode.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

public abstract class HmBaseVirtualView extends AppCompatTextView {

    protected final HmVirtualViewBean viewBean;
    protected final HmVirtualViewListener listener;
    protected final int flag;
    protected boolean editMode;
    protected final GradientDrawable background = new GradientDrawable();

    public HmBaseVirtualView(HmVirtualViewBean bean, Context context, HmVirtualViewListener listener, int flag) {
        super(context);
        this.viewBean = bean;
        this.listener = listener;
        this.flag = flag;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setColor(0x66000000);
        setBackground(background);
        setText(label());
        applySize();
    }

    protected String label() {
        if (!TextUtils.isEmpty(viewBean.getName())) return viewBean.getName();
        StringBuilder sb = new StringBuilder();
        if (viewBean.getKeys() != null) {
            for (HmVirtualViewBean.KeysDTO key : viewBean.getKeys()) {
                if (sb.length() > 0) sb.append('+');
                sb.append(key.getKey());
            }
        }
        return sb.toString();
    }

    protected void applySize() {
        HmVirtualViewBean.PositionDTO position = viewBean.getPosition();
        if (position == null) return;
        float scale = viewBean.getScale() <= 0 ? 1f : viewBean.getScale();
        ViewGroup.LayoutParams lp = getLayoutParams();
        int w = (int) (position.getW() * scale);
        int h = (int) (position.getH() * scale);
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(w, h));
        } else {
            lp.width = w;
            lp.height = h;
            setLayoutParams(lp);
        }
    }

    public HmVirtualViewBean getViewBean() {
        return viewBean;
    }

    public void changeScale(float scale) {
        viewBean.setScale(scale);
        applySize();
    }

    public void changeName(String name) {
        viewBean.setName(name);
        setText(label());
    }

    public void enterEditMode() {
        editMode = true;
        background.setStroke(2, Color.YELLOW);
    }

    public void exitEditMode() {
        editMode = false;
        background.setStroke(0, Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editMode && listener != null) {
            listener.onTouchEvent(this, event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
