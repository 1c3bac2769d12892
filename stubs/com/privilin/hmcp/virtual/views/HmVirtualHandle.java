// Stands in for the cloud-play SDK's (com.privilin.hmcp) virtual stick: a round pad whose touches go to the listener.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

public class HmVirtualHandle extends HmBaseVirtualView {

    public HmVirtualHandle(HmVirtualViewBean bean, Context context, HmVirtualViewListener listener, int flag) {
        super(bean, context, listener, flag);
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0x33000000);
    }
}
