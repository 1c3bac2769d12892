// Stands in for the cloud-play SDK's (com.privilin.hmcp) virtual button: a round labelled key.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

public class HmVirtualBtn extends HmBaseVirtualView {

    public HmVirtualBtn(HmVirtualViewBean bean, Context context, HmVirtualViewListener listener, int flag) {
        super(bean, context, listener, flag);
        background.setShape(GradientDrawable.OVAL);
    }
}
