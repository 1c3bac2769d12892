/*
 * Exposes the views of an email binding form as typed fields: a status bar spacer, back icon,
 * title, email and code inputs, two password inputs, and two buttons. mapBindings fills an 11-slot
 * array from the ids below, and the constructor casts each slot to the parent's parameter type. No
 * variables exist, so the dirty flag tracks only whether a rebind was requested.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivityForceBindEmailBindingImpl extends ActivityForceBindEmailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Indices 1 to 10 come from ids. Index 0 is the NestedScrollView root, found through its
     * binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.viewStatusBar, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.etEmail, 4);
        viewIdMap.put(R.id.llVerificationCode, 5);
        viewIdMap.put(R.id.etCode, 6);
        viewIdMap.put(R.id.btnGetCode, 7);
        viewIdMap.put(R.id.etPassword, 8);
        viewIdMap.put(R.id.etPasswordAgain, 9);
        viewIdMap.put(R.id.btn, 10);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView rootLayout;

    public ActivityForceBindEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 11 is the highest mapped index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public ActivityForceBindEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] is cast to GetCodeButton. If the view with that id in the layout is another
        // class, construction throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[10], (com.a3733.gamebox.widget.GetCodeButton) bindings[7], (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[4], (android.widget.EditText) bindings[8], (android.widget.EditText) bindings[9], (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[3], (android.view.View) bindings[1]);
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's lookup tag; setRootTag on the next line then tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit under the lock before requesting a rebind, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id yields true with nothing stored, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag and does nothing else, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
