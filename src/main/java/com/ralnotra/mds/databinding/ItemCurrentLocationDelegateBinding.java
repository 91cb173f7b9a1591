/*
 * Binds the four id-bearing children of a current-location item: a title text, an address text, an
 * icon and a progress bar, all under a ConstraintLayout root. inflate creates the layout and hands
 * it to bind. bind looks up the children in a fixed order and either returns the filled binding or
 * throws with the name of the first id it could not find.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class ItemCurrentLocationDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentLocationAddress;

  @NonNull
  public final ImageView currentLocationIcon;

  @NonNull
  public final ProgressBar currentLocationLoading;

  @NonNull
  public final TextView currentLocationTitle;

  /**
   * The constructor stores its arguments without checking them. Only the bind path ensures each
   * one is non-null.
   */
  public ItemCurrentLocationDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentLocationAddress, @NonNull ImageView currentLocationIcon,
      @NonNull ProgressBar currentLocationLoading, @NonNull TextView currentLocationTitle) {
    this.rootView = rootView;
    this.currentLocationAddress = currentLocationAddress;
    this.currentLocationIcon = currentLocationIcon;
    this.currentLocationLoading = currentLocationLoading;
    this.currentLocationTitle = currentLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentLocationDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentLocationDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same result as
    // attaching during inflation, while keeping one code path into bind.
    View root = inflater.inflate(R.layout.item_current_location_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentLocationDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each search. For example, if only currentLocationLoading is absent,
    // the address and icon lookups succeed, the third breaks, and the exception names
    // currentLocationLoading.
    missingId: {
      id = R.id.currentLocationAddress;
      TextView currentLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationAddress == null) {
        break missingId;
      }

      id = R.id.currentLocationIcon;
      ImageView currentLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationIcon == null) {
        break missingId;
      }

      id = R.id.currentLocationLoading;
      ProgressBar currentLocationLoading = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLoading == null) {
        break missingId;
      }

      id = R.id.currentLocationTitle;
      TextView currentLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top element must be a ConstraintLayout.
      return new ItemCurrentLocationDelegateBinding((ConstraintLayout) rootView,
          currentLocationAddress, currentLocationIcon, currentLocationLoading,
          currentLocationTitle);
    }
    // getResourceName is used so the error shows a readable id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
