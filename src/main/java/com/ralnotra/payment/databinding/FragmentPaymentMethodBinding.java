/*
 * Binds the layout that holds the payment-method RecyclerView to a typed field next to its
 * ConstraintLayout root. Both inflate overloads build the view and pass it to bind, which finds
 * the RecyclerView by id and either returns the binding or throws with the id's resource name.
 * Only the view is found here; no adapter or items are set.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.payment.R;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodRecyclerView;

  public FragmentPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentMethodRecyclerView) {
    this.rootView = rootView;
    this.paymentMethodRecyclerView = paymentMethodRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes layout params, and attaching is
    // done by addView when requested.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentMethodRecyclerView;
      RecyclerView paymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null here jumps to the throw with id still set to R.id.paymentMethodRecyclerView, so the
      // message ends in that entry name.
      if (paymentMethodRecyclerView == null) {
        break missingId;
      }

      return new FragmentPaymentMethodBinding((ConstraintLayout) rootView,
          paymentMethodRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
