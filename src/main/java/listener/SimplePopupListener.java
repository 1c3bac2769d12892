package listener;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** A pop-up callback that reacts only to what it overrides. */
public class SimplePopupListener implements XPopupCallback {

    /**
     * Both callbacks are empty; subclasses override only those they need.
     */
    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
