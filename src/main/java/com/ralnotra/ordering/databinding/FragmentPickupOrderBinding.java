/*
 * Holds typed references to a ConstraintLayout root with a button that opens order details and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind checks both ids in
 * turn and throws a NullPointerException naming the first one missing.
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

public final class FragmentPickupOrderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton openOrderDetailsButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView comes before the button here, the reverse of the field declarations, so
   * direct callers must follow this order.
   */
  public FragmentPickupOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton openOrderDetailsButton) {
    this.rootView = rootView;
    this.openOrderDetailsButton = openOrderDetailsButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but attached only below. This way
    // the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_pickup_order, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupOrderBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets a break report exactly which view was absent. The button
    // is looked up first, then the list.
    missingId: {
      id = R.id.openOrderDetailsButton;
      MaterialButton openOrderDetailsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (openOrderDetailsButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This reports success only after both lookups return views; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentPickupOrderBinding((ConstraintLayout) rootView, recyclerView,
          openOrderDetailsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
