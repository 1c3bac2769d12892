/*
 * Gives typed access to the views of a feedback form: a question radio group with three options,
 * two text inputs, an image list, a counter label, and submit and service labels. The constructor
 * collects them through mapBindings into a 12-slot array and passes them to the parent in its
 * parameter order. Nothing is data-bound, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids fill slots 1 through 11. Slot 0 is the root, located by its binding tag, which is why
     * the array size is 12, one past the top index.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.questionRGroup, 2);
        viewIdMap.put(R.id.rbProduct, 3);
        viewIdMap.put(R.id.rbFunction, 4);
        viewIdMap.put(R.id.rbOther, 5);
        viewIdMap.put(R.id.question_edit, 6);
        viewIdMap.put(R.id.tvCount, 7);
        viewIdMap.put(R.id.imageRecyclerView, 8);
        viewIdMap.put(R.id.contact_edit, 9);
        viewIdMap.put(R.id.submit_btn, 10);
        viewIdMap.put(R.id.tvService, 11);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.question_edit maps to 6, so bindings[6] becomes the parent's third
        // argument, cast to EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the real view type at each slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.EditText) bindings[6], (android.widget.RadioGroup) bindings[2], (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[5], (android.widget.RadioButton) bindings[3], (android.widget.TextView) bindings[10], (android.view.View) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the fields are assigned, so the scheduled rebind finds them in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag, because the field begins with all
            // bits set and invalidateAll leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and has no effect, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag set by invalidateAll; no view values change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
