/*
 * A NestedScrollView subclass with only the two standard constructors and no added behaviour, so
 * it can be created from code or from XML.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
