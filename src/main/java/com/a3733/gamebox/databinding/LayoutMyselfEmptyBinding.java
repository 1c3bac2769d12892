/*
 * Holds typed references to the views of R.layout.layout_myself_empty so callers reach them as
 * fields instead of looking each one up by id. The class is abstract and binds no variables; an
 * instance comes from the static inflate overloads, which inflate the layout and wrap it, or from
 * bind, which wraps a view tree that already exists. Every factory ends in one of two
 * ViewDataBinding helpers, inflateInternal or bind, with the layout id fixed. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

/**
 * Of the 66 view fields, five (view12, view24, view34, view48 and view58) are typed
 * ConstraintLayout, so they can be used as containers. The rest are plain View and expose only
 * View methods.
 */
public abstract class LayoutMyselfEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final ConstraintLayout view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view2;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final ConstraintLayout view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  @NonNull
  public final View view3;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final ConstraintLayout view34;

  @NonNull
  public final View view35;

  @NonNull
  public final View view36;

  @NonNull
  public final View view37;

  @NonNull
  public final View view38;

  @NonNull
  public final View view39;

  @NonNull
  public final View view4;

  @NonNull
  public final View view40;

  @NonNull
  public final View view41;

  @NonNull
  public final View view42;

  @NonNull
  public final View view43;

  @NonNull
  public final View view44;

  @NonNull
  public final View view45;

  @NonNull
  public final View view46;

  @NonNull
  public final View view47;

  @NonNull
  public final ConstraintLayout view48;

  @NonNull
  public final View view49;

  @NonNull
  public final View view5;

  @NonNull
  public final View view50;

  @NonNull
  public final View view51;

  @NonNull
  public final View view52;

  @NonNull
  public final View view53;

  @NonNull
  public final View view54;

  @NonNull
  public final View view55;

  @NonNull
  public final View view56;

  @NonNull
  public final View view57;

  @NonNull
  public final ConstraintLayout view58;

  @NonNull
  public final View view59;

  @NonNull
  public final View view6;

  @NonNull
  public final View view60;

  @NonNull
  public final View view61;

  @NonNull
  public final View view62;

  @NonNull
  public final View view63;

  @NonNull
  public final View view64;

  @NonNull
  public final View view65;

  @NonNull
  public final View view66;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Parameters follow the field declaration order, which is string order of the names rather than
   * numeric order: view10 through view19 come right after view1, and view2 follows view19. A
   * subclass that passes views by position must keep this order, because two adjacent View
   * parameters that are swapped still compile and only misbehave at run time. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected LayoutMyselfEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view1, View view10, View view11, ConstraintLayout view12, View view13, View view14,
      View view15, View view16, View view17, View view18, View view19, View view2, View view20,
      View view21, View view22, View view23, ConstraintLayout view24, View view25, View view26,
      View view27, View view28, View view29, View view3, View view30, View view31, View view32,
      View view33, ConstraintLayout view34, View view35, View view36, View view37, View view38,
      View view39, View view4, View view40, View view41, View view42, View view43, View view44,
      View view45, View view46, View view47, ConstraintLayout view48, View view49, View view5,
      View view50, View view51, View view52, View view53, View view54, View view55, View view56,
      View view57, ConstraintLayout view58, View view59, View view6, View view60, View view61,
      View view62, View view63, View view64, View view65, View view66, View view7, View view8,
      View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view2 = view2;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.view3 = view3;
    this.view30 = view30;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
    this.view36 = view36;
    this.view37 = view37;
    this.view38 = view38;
    this.view39 = view39;
    this.view4 = view4;
    this.view40 = view40;
    this.view41 = view41;
    this.view42 = view42;
    this.view43 = view43;
    this.view44 = view44;
    this.view45 = view45;
    this.view46 = view46;
    this.view47 = view47;
    this.view48 = view48;
    this.view49 = view49;
    this.view5 = view5;
    this.view50 = view50;
    this.view51 = view51;
    this.view52 = view52;
    this.view53 = view53;
    this.view54 = view54;
    this.view55 = view55;
    this.view56 = view56;
    this.view57 = view57;
    this.view58 = view58;
    this.view59 = view59;
    this.view6 = view6;
    this.view60 = view60;
    this.view61 = view61;
    this.view62 = view62;
    this.view63 = view63;
    this.view64 = view64;
    this.view65 = view65;
    this.view66 = view66;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Inflates against the given parent with the default component. With attachToRoot false, the
   * parent only supplies layout params, and the caller adds the returned root view itself.
   */
  @NonNull
  public static LayoutMyselfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the same inflation with an explicit binding component, which may be null.
   * inflateInternal loads R.layout.layout_myself_empty and returns the binding tied to the new
   * view tree.
   */
  @Deprecated
  @NonNull
  public static LayoutMyselfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyselfEmptyBinding>inflateInternal(inflater,
        R.layout.layout_myself_empty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached. The layout params declared on
   * the layout's root element are not applied until the view is added to a parent.
   */
  @NonNull
  public static LayoutMyselfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyselfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyselfEmptyBinding>inflateInternal(inflater,
        R.layout.layout_myself_empty, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   * The layout id travels with the call so that the binding for layout_myself_empty is produced.
   */
  public static LayoutMyselfEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyselfEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for layout_myself_empty being a
    // LayoutMyselfEmptyBinding.
    return (LayoutMyselfEmptyBinding)bind(component, view, R.layout.layout_myself_empty);
  }
}
