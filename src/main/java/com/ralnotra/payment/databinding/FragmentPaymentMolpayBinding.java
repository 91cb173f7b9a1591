/*
 * Binds a layout whose only required child is an AdyenComponentView with id molpaySpinnerView and
 * keeps it next to the ConstraintLayout root. inflate builds the view and calls bind. bind either
 * returns a binding with both fields set or throws a NullPointerException that names the missing
 * id.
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

public final class FragmentPaymentMolpayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdyenComponentView molpaySpinnerView;

  public FragmentPaymentMolpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdyenComponentView molpaySpinnerView) {
    this.rootView = rootView;
    this.molpaySpinnerView = molpaySpinnerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMolpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMolpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater; attaching happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_molpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMolpayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.molpaySpinnerView;
      AdyenComponentView molpaySpinnerView = ViewBindings.findChildViewById(rootView, id);
      // When the view is missing, control leaves the labeled block and id still holds
      // R.id.molpaySpinnerView for the message.
      if (molpaySpinnerView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout, so any other root type throws
      // ClassCastException.
      return new FragmentPaymentMolpayBinding((ConstraintLayout) rootView, molpaySpinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
