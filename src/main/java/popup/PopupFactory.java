package popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Builds pop-up views: where they attach, how they look, and who hears them open and close. */
public class PopupFactory {

    public static class Builder {

        /**
         * There is one PopupInfo per builder. asCustom hands over this same object, so a builder
         * used for two pop-ups gives them shared options.
         */
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        /**
         * Each option is written straight into the PopupInfo, and the builder is returned for
         * chaining.
         */
        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        public Builder hasShadowBg(boolean shadowBg) {
            info.hasShadowBg = shadowBg;
            return this;
        }

        public Builder isShowArrow(boolean showArrow) {
            info.isShowArrow = showArrow;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        /** Hands the options to the pop-up view and returns it, ready to show. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
