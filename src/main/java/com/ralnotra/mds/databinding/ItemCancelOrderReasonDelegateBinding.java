/*
 * Wraps a layout whose root is a RadioGroup and exposes that one view under two fields that hold
 * the same object. The inflate overloads build the layout and then call bind. bind can also be
 * given an existing view directly, but it only casts, so that view must be a RadioGroup.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.mds.R;

public final class ItemCancelOrderReasonDelegateBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The arguments are stored as given. bind passes the same view for both, so rootView and
   * radioGroup are always equal when built through bind.
   */
  public ItemCancelOrderReasonDelegateBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelOrderReasonDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelOrderReasonDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so a given parent only supplies layout
    // parameters. Attaching happens only through the explicit addView call.
    View root = inflater.inflate(R.layout.item_cancel_order_reason_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelOrderReasonDelegateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. A root that is not a RadioGroup fails with ClassCastException
    // rather than with the missing-id message the other bindings use.
    RadioGroup radioGroup = (RadioGroup) rootView;

    return new ItemCancelOrderReasonDelegateBinding((RadioGroup) rootView, radioGroup);
  }
}
