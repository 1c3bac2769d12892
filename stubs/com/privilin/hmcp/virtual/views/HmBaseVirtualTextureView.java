// Stands in for the cloud-play SDK's (com.privilin.hmcp) virtual input surface: subclasses turn control input into stream data.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

public abstract class HmBaseVirtualTextureView extends TextureView {

    protected final String TAG = getClass().getSimpleName();

    public HmBaseVirtualTextureView(Context context) {
        this(context, null);
    }

    public HmBaseVirtualTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HmBaseVirtualTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setOpaque(false);
    }

    public abstract void receiveStickData(int action, HmVirtualViewBean.KeysDTO key);

    public abstract void receiveStickRocker(int action, int keyCode, float offsetX, float offsetY);

    public abstract void receiveKeyBoardData(int action, HmVirtualViewBean.KeysDTO key, int keyValue);

    public abstract void receiveMouseData(int keyValue, int x, int y, GSSDK.OneInputOPData.InputOP inputOP);
}
