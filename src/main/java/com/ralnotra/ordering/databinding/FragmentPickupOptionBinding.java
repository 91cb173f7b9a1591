/*
 * Holds typed references to a ConstraintLayout root that contains a button and a RecyclerView of
 * pickup options. inflate creates the layout and delegates to bind. bind looks up both ids, throws
 * a NullPointerException naming whichever is absent first, and otherwise builds the binding.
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

public final class FragmentPickupOptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView pickupOptionsRecyclerView;

  /**
   * The RecyclerView comes before the button in this parameter list, unlike the field order, so
   * direct callers must follow this signature.
   */
  public FragmentPickupOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pickupOptionsRecyclerView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.pickupOptionsRecyclerView = pickupOptionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the returned root is the layout itself, not the
    // parent. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pickup_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. button is
    // checked before the RecyclerView.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pickupOptionsRecyclerView;
      RecyclerView pickupOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pickupOptionsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentPickupOptionBinding((ConstraintLayout) rootView,
          pickupOptionsRecyclerView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
