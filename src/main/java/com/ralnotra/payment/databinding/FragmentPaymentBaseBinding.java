/*
 * View binding for the payment base layout: a ConstraintLayout root holding a content FrameLayout,
 * an ErrorView, a loading ConstraintLayout and a MaterialToolbar. inflate inflates without
 * attaching, adds the root to the parent when asked, then calls bind. bind looks up four children
 * by id, throws a NullPointerException naming the first one missing, and takes rootHolder from the
 * root itself rather than looking it up.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralnotra.error.ErrorView;
import com.ralnotra.payment.R;

public final class FragmentPaymentBaseBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentHolder;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout loadingHolder;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootHolder;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentPaymentBaseBinding(ConstraintLayout rootView, FrameLayout contentHolder,
      ErrorView errorView, ConstraintLayout loadingHolder, ConstraintLayout rootHolder,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.errorView = errorView;
    this.loadingHolder = loadingHolder;
    this.rootHolder = rootHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_payment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBaseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contentHolder;
      FrameLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so rootHolder is taken by
      // a cast instead of a lookup. id is not changed here, so this step cannot be reported as
      // missing.
      ConstraintLayout rootHolder = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPaymentBaseBinding((ConstraintLayout) rootView, contentHolder, errorView,
          loadingHolder, rootHolder, toolbar);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
