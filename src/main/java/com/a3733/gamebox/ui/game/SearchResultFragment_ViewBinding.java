/*
 * Binds the tv_empty_hint text view inside a SearchResultFragment's view to its tvEmptyHint field
 * and clears it again on unbind.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    public SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        // Throws if the source view lacks this id or the view is not a TextView.
        target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Once the target is null, a repeated unbind throws rather than clearing twice.
        SearchResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvEmptyHint = null;
    }
}
