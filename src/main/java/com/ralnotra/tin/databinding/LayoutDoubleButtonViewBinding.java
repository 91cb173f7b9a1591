/*
 * Wraps the layout_double_button_view layout, a ConstraintLayout with a left and a right
 * MaterialButton, in typed final fields. inflate creates the tree and passes the root to bind.
 * bind requires both buttons by id and returns a binding holding them, or throws naming the first
 * missing one.
 */
package com.ralnotra.tin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.tin.R;

public final class LayoutDoubleButtonViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doubleButtonLeft;

  @NonNull
  public final MaterialButton doubleButtonRight;

  public LayoutDoubleButtonViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDoubleButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubleButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is this layout's root even when a parent is
    // given; addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_double_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubleButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Reached only when both lookups found a view. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutDoubleButtonViewBinding((ConstraintLayout) rootView, doubleButtonLeft,
          doubleButtonRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
