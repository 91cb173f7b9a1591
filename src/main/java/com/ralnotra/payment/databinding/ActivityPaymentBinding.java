/*
 * View binding for the activity_payment layout, whose root must be a ConstraintLayout and which
 * exposes no child views. Both inflate overloads inflate without attaching, add the root to the
 * parent if asked, then pass it to bind, which only wraps it.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.payment.R;

public final class ActivityPaymentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityPaymentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters, while any attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // attachToParent may only be true with a non-null parent; the one-argument inflate passes null
    // and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPaymentBinding((ConstraintLayout) rootView);
  }
}
