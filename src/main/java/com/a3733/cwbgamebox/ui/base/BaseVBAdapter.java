/*
 * Names HMBaseAdapter for view-binding screens and only passes the activity on to its constructor.
 */
package com.a3733.cwbgamebox.ui.base;

import android.app.Activity;

import cn.luhaoming.libraries.base.HMBaseAdapter;

public abstract class BaseVBAdapter<T> extends HMBaseAdapter<T> {

    public BaseVBAdapter(Activity activity) {
        super(activity);
    }
}
