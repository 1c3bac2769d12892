package helper;

import android.text.Layout;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * True when the laid-out text of the view is cut short with an ellipsis.
     */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView == null ? null : textView.getLayout();
        // The layout is null before the view is first laid out, so the answer is false then, even
        // for text that will later be cut.
        if (layout == null) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }
}
