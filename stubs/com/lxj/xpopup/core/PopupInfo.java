// Stands in for XPopup's popup options (com.lxj.xpopup).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    /**
     * Nothing here reads this flag, and show() always uses the activity's content view, while
     * XPopup shows a popup in a dialog when view mode is off.
     */
    public boolean isViewMode;
    public boolean isShowArrow;
    public int offsetX;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
