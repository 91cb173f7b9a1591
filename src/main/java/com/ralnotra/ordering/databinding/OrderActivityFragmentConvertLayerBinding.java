/*
 * Binds a layout whose root is itself a FragmentContainerView, so there is no child to look up.
 * bind casts the given view and stores it in both fields, which therefore always refer to the same
 * object. inflate builds the view from the layout resource and passes it to bind.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.ordering.R;

public final class OrderActivityFragmentConvertLayerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView orderActivityFragmentContainerView;

  public OrderActivityFragmentConvertLayerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView orderActivityFragmentContainerView) {
    this.rootView = rootView;
    this.orderActivityFragmentContainerView = orderActivityFragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityFragmentConvertLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityFragmentConvertLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and parent only supplies layout params. Attaching happens
    // below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_activity_fragment_convert_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityFragmentConvertLayerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A non-null view of any type other than
    // FragmentContainerView gets past it and fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the fragment container.
    FragmentContainerView orderActivityFragmentContainerView = (FragmentContainerView) rootView;

    return new OrderActivityFragmentConvertLayerBinding((FragmentContainerView) rootView,
        orderActivityFragmentContainerView);
  }
}
