/*
 * Wraps the layout_double_button_view layout, a ConstraintLayout root holding two MaterialButtons,
 * doubleButtonLeft and doubleButtonRight. The inflate overloads inflate the layout and call bind
 * on its root. bind looks up the left button and then the right button, and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it returns a holder that
 * references the root and both buttons.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class LayoutDoubleButtonViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID under the root; a view at that ID that is not a MaterialButton fails with
   * ClassCastException inside bind.
   */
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
    // Attaching is done with addView after inflating, so the view passed to bind is the new root;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_double_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubleButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // doubleButtonLeft is checked first, so if it is absent the right button is never searched and
    // the error names doubleButtonLeft even when both are gone.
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

      // The root is cast to ConstraintLayout only after both buttons are found.
      return new LayoutDoubleButtonViewBinding((ConstraintLayout) rootView, doubleButtonLeft,
          doubleButtonRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
