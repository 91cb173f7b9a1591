/*
 * Binds the layout_double_button_view layout, a ConstraintLayout holding two MaterialButtons, to
 * typed fields. The inflate overloads produce the view tree and pass it to bind, which looks up
 * both buttons by id and throws a NullPointerException naming the first one missing.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.payment.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubleButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get its layout params but attaches only on request; if
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_double_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubleButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // The left button is checked first, so if both are absent the message names doubleButtonLeft;
    // the id variable carries that choice to the error path below.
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LayoutDoubleButtonViewBinding((ConstraintLayout) rootView, doubleButtonLeft,
          doubleButtonRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
