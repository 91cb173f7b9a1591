/*
 * Binds the restaurant confirmation bottom sheet layout to its two required children, a
 * DoubleButtonView and a RecyclerView. inflate creates the view tree and hands its root to bind.
 * bind looks both up by id and returns a binding only when both exist, otherwise throwing with the
 * resource name of the missing one.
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

import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.DoubleButtonView;

public final class FragmentRestaurantConfirmationBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Project view type; the binding only holds the reference and calls nothing on it.
   */
  @NonNull
  public final DoubleButtonView doubleButtonView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentRestaurantConfirmationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleButtonView doubleButtonView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.doubleButtonView = doubleButtonView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the root itself; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_restaurant_confirmation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantConfirmationBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // doubleButtonView is checked before recyclerView, so if both are absent the message names
      // doubleButtonView.
      id = R.id.doubleButtonView;
      DoubleButtonView doubleButtonView = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRestaurantConfirmationBottomSheetBinding((ConstraintLayout) rootView,
          doubleButtonView, recyclerView);
    }
    // The message is the fixed prefix plus the full resource name, ending in id/recyclerView when
    // only the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
