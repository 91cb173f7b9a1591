/*
 * View binding for the fragment_payment_blik layout: a ConstraintLayout root holding one
 * AdyenComponentView, blikView. inflate inflates without attaching, adds the root to the parent
 * when asked, then passes it to bind, which requires blikView to be present.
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

public final class FragmentPaymentBlikBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AdyenComponentView blikView;

  public FragmentPaymentBlikBinding(ConstraintLayout rootView, AdyenComponentView blikView) {
    this.rootView = rootView;
    this.blikView = blikView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBlikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_payment_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBlikBinding bind(@NonNull View rootView) {
    // With a single child there is nothing to break out of, so a missing blikView is reported
    // right here with its resource name.
    int id = R.id.blikView;
    AdyenComponentView blikView = ViewBindings.findChildViewById(rootView, id);
    if (blikView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentPaymentBlikBinding((ConstraintLayout) rootView, blikView);
  }
}
