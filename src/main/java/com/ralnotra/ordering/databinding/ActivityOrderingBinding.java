/*
 * Wraps the ordering activity layout and exposes only its ConstraintLayout root: inflate builds
 * the view tree and hands it to bind, which checks the root for null and casts it.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.ordering.R;

public final class ActivityOrderingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityOrderingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the root is attached further down, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, and a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ActivityOrderingBinding((ConstraintLayout) rootView);
  }
}
