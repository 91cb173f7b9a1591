/*
 * Binds a payment layout whose only required child is an AdyenComponentView and exposes it next to
 * the ConstraintLayout root. Both inflate overloads end in bind, which finds the component view by
 * id and then either returns the binding or throws with that id's resource name.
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

import com.adyen.checkout.ui.core.AdyenComponentView;
import com.ralnotra.payment.R;

public final class FragmentPaymentMbwayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdyenComponentView mbwayView;

  public FragmentPaymentMbwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdyenComponentView mbwayView) {
    this.rootView = rootView;
    this.mbwayView = mbwayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMbwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMbwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching is done by the explicit addView below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_mbway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMbwayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps this value through the break, so the exception message below names this view.
      id = R.id.mbwayView;
      AdyenComponentView mbwayView = ViewBindings.findChildViewById(rootView, id);
      if (mbwayView == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top view must be a ConstraintLayout or this
      // throws ClassCastException.
      return new FragmentPaymentMbwayBinding((ConstraintLayout) rootView, mbwayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
