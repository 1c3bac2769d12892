/*
 * Click-listener base that also makes subclasses implement setUi.
 */
package com.a3733.lib_hmycloud.utils;

import android.view.View;

public abstract class MyOnClickListener implements View.OnClickListener {

    public abstract void setUi();
}
