/*
 * Backs the data-binding attribute onClick. A null listener also makes the view unclickable.
 */
package bindingadapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ClickBindingAdapter {

    @BindingAdapter("onClick")
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        // Without this, a view that once had a listener would stay clickable after it is removed.
        view.setClickable(listener != null);
    }
}
