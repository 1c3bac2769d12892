/*
 * Holds typed references to a login screen: the account, verification code and password inputs, a
 * get-code button, checkboxes, the login and forgot-password buttons, and surrounding rows and
 * labels. The two-argument constructor maps 21 id-mapped views plus the root into a 22-slot array.
 * The three-argument constructor casts each slot and passes them to the superclass, keeping the
 * root in a field of this class. Nothing is bound to data, so invalidateAll sets and
 * executeBindings clears the only state, the dirty flag.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityHwLoginBindingImpl extends ActivityHwLoginBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout, so ids fill slots 1 to 21. The highest, 21 for
        // tvDeclaration, sets the array size to 22.
        viewIdMap.put(R.id.viewStatusBar, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.tvChangeMode, 3);
        viewIdMap.put(R.id.llContent, 4);
        viewIdMap.put(R.id.tvTitle, 5);
        viewIdMap.put(R.id.llAccount, 6);
        viewIdMap.put(R.id.ivAccount, 7);
        viewIdMap.put(R.id.etAccount, 8);
        viewIdMap.put(R.id.llVerificationCode, 9);
        viewIdMap.put(R.id.etCode, 10);
        viewIdMap.put(R.id.btnGetCode, 11);
        viewIdMap.put(R.id.etPassword, 12);
        viewIdMap.put(R.id.llPassWordAgain, 13);
        viewIdMap.put(R.id.etPasswordAgain, 14);
        viewIdMap.put(R.id.llLoginAbout, 15);
        viewIdMap.put(R.id.cbSavePassword, 16);
        viewIdMap.put(R.id.btnForgotPassword, 17);
        viewIdMap.put(R.id.btnLogin, 18);
        viewIdMap.put(R.id.tvSmsLogin, 19);
        viewIdMap.put(R.id.cbCheck, 20);
        viewIdMap.put(R.id.tvDeclaration, 21);
    }

    public final android.widget.LinearLayout rootLayout;

    /**
     * -1 sets every bit, so a rebind counts as pending from construction.
     */
    public long dirtyFlags = -1;

    public ActivityHwLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
    }

    public ActivityHwLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass's parameter order, not slot order. btnForgotPassword in
        // slot 17 is first and viewStatusBar in slot 1 is last, so any cast must match the view
        // actually in its slot.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[17]
                , (com.a3733.gamebox.widget.GetCodeButton) bindings[11]
                , (android.widget.Button) bindings[18]
                , (android.widget.CheckBox) bindings[20]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
                , (cn.luhaoming.libraries.widget.ClearEditText) bindings[8]
                , (android.widget.EditText) bindings[10]
                , (com.a3733.gamebox.widget.PasswordEditText) bindings[12]
                , (com.a3733.gamebox.widget.PasswordEditText) bindings[14]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located this view, so its tag is cleared. setRootTag then
        // records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables with flags of their own.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This layout declares no variables, so any id and value are accepted and true is
            // returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases because no fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a rebind only clears the flag under the lock shared with
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
