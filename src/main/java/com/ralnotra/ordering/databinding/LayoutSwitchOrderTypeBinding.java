/*
 * Binds the switch-order-type layout, a ConstraintLayout root with one TextToggleView child, to
 * typed fields. inflate produces the view tree and hands its root to bind. bind returns a binding
 * only if the child id is found and otherwise throws a NullPointerException with that id's
 * resource name.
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

import com.ralnotra.mds.view.TextToggleView;
import com.ralnotra.ordering.R;

public final class LayoutSwitchOrderTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextToggleView textToggleView;

  public LayoutSwitchOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextToggleView textToggleView) {
    this.rootView = rootView;
    this.textToggleView = textToggleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because false is always passed; parent only gives the
    // root layout params. A true attachToParent needs a non-null parent, or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_switch_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchOrderTypeBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.textToggleView;
      TextToggleView textToggleView = ViewBindings.findChildViewById(rootView, id);
      if (textToggleView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout; the lookup above checks
      // only the child's id, not the root's type.
      return new LayoutSwitchOrderTypeBinding((ConstraintLayout) rootView, textToggleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
