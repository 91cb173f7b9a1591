/*
 * Holds the root ConstraintLayout of layout_text_toggle_view together with two MaterialButtons and
 * two plain View children. bind, reached from either inflate overload or called directly, finds
 * the four children by id in the order leftButton, leftButtonEnd, rightButton, rightButtonStart,
 * and throws on the first one it cannot find.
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

public final class LayoutTextToggleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton leftButton;

  /**
   * Typed only as View, so any widget class under this id passes the lookup, and only the id's
   * presence is checked.
   */
  @NonNull
  public final View leftButtonEnd;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final View rightButtonStart;

  public LayoutTextToggleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton leftButton, @NonNull View leftButtonEnd,
      @NonNull MaterialButton rightButton, @NonNull View rightButtonStart) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.leftButtonEnd = leftButtonEnd;
    this.rightButton = rightButton;
    this.rightButtonStart = rightButtonStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextToggleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and a null parent with attachToParent
    // true throws at addView, so callers attaching must pass a real parent.
    View root = inflater.inflate(R.layout.layout_text_toggle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextToggleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftButton;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.leftButtonEnd;
      View leftButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonEnd == null) {
        break missingId;
      }

      id = R.id.rightButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightButtonStart;
      View rightButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonStart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here even
      // after all four lookups succeed.
      return new LayoutTextToggleViewBinding((ConstraintLayout) rootView, leftButton, leftButtonEnd,
          rightButton, rightButtonStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
