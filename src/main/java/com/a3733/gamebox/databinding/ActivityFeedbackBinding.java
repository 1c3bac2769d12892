/*
 * Data-binding class for the activity_feedback layout: final fields point at the feedback form's
 * inputs, a radio group with three buttons, an image list, a submit button and text views. It
 * declares no bindable variables, so callers read and drive the views directly. The inflate and
 * bind overloads all reach ViewDataBinding with the activity_feedback layout id, the short forms
 * filling in the default component.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final EditText questionEdit;

  @NonNull
  public final RadioGroup questionRGroup;

  @NonNull
  public final RadioButton rbFunction;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final TextView submitBtn;

  /**
   * Typed as a plain View, so any title-specific widgets inside it must be looked up by callers.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvService;

  /**
   * Each parameter is stored in the field of the same name; changing the layout means changing
   * this list and its caller together.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactEdit, RecyclerView imageRecyclerView, EditText questionEdit,
      RadioGroup questionRGroup, RadioButton rbFunction, RadioButton rbOther, RadioButton rbProduct,
      TextView submitBtn, View titleLayout, TextView tvCount, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEdit = contactEdit;
    this.imageRecyclerView = imageRecyclerView;
    this.questionEdit = questionEdit;
    this.questionRGroup = questionRGroup;
    this.rbFunction = rbFunction;
    this.rbOther = rbOther;
    this.rbProduct = rbProduct;
    this.submitBtn = submitBtn;
    this.titleLayout = titleLayout;
    this.tvCount = tvCount;
    this.tvService = tvService;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload does the work: it inflates activity_feedback and returns the
    // binding.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater,
        R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the returned tree has no parent.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater,
        R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, which holds only for a view from activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
