/*
 * Binds the checkout screen layout, which exposes a list and a next button under a
 * ConstraintLayout root. inflate builds the view tree, attaches it to a parent if asked, then
 * calls bind. bind looks up the list first and the button second and returns a binding only when
 * both exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkOutRecyclerView;

  @NonNull
  public final MaterialButton checkoutNextButton;

  public FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkOutRecyclerView, @NonNull MaterialButton checkoutNextButton) {
    this.rootView = rootView;
    this.checkOutRecyclerView = checkOutRecyclerView;
    this.checkoutNextButton = checkoutNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is not attached here. Because of the later
    // addView, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are absent, the list is checked first, so the message names
      // checkOutRecyclerView.
      id = R.id.checkOutRecyclerView;
      RecyclerView checkOutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkOutRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkoutNextButton;
      MaterialButton checkoutNextButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNextButton == null) {
        break missingId;
      }

      return new FragmentCheckoutBinding((ConstraintLayout) rootView, checkOutRecyclerView,
          checkoutNextButton);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
