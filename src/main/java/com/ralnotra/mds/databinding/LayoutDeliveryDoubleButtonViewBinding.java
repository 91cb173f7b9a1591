/*
 * Binds the layout_delivery_double_button_view layout, exposing its root ConstraintLayout and two
 * MaterialButtons. Both inflate overloads end in bind, which looks up the left button and then the
 * right one, and builds the holder only if both exist.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;

public final class LayoutDeliveryDoubleButtonViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doubleButtonLeft;

  @NonNull
  public final MaterialButton doubleButtonRight;

  public LayoutDeliveryDoubleButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doubleButtonLeft, @NonNull MaterialButton doubleButtonRight) {
    this.rootView = rootView;
    this.doubleButtonLeft = doubleButtonLeft;
    this.doubleButtonRight = doubleButtonRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryDoubleButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryDoubleButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and a null parent with attachToParent
    // true throws at addView below, so the one-argument overload passes false.
    View root = inflater.inflate(R.layout.layout_delivery_double_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryDoubleButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing left button ends the search at once, so a layout lacking both buttons reports only
    // doubleButtonLeft.
    missingId: {
      id = R.id.doubleButtonLeft;
      MaterialButton doubleButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonLeft == null) {
        break missingId;
      }

      id = R.id.doubleButtonRight;
      MaterialButton doubleButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonRight == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root, and any other root type throws
      // ClassCastException here.
      return new LayoutDeliveryDoubleButtonViewBinding((ConstraintLayout) rootView,
          doubleButtonLeft, doubleButtonRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
