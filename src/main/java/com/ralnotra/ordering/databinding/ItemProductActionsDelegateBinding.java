/*
 * Binds the item_product_actions_delegate layout, exposing its root ConstraintLayout, a
 * MaterialButton named customizeButton and a QuantityView named quantityPicker. The static inflate
 * overloads create the tree and delegate to bind. bind resolves both children before building the
 * instance, and otherwise throws with the missing id's resource name.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.QuantityView;

public final class ItemProductActionsDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton customizeButton;

  @NonNull
  public final QuantityView quantityPicker;

  public ItemProductActionsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton customizeButton, @NonNull QuantityView quantityPicker) {
    this.rootView = rootView;
    this.customizeButton = customizeButton;
    this.quantityPicker = quantityPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductActionsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductActionsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params from this call but is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_actions_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductActionsDelegateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.customizeButton;
      MaterialButton customizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeButton == null) {
        break missingId;
      }

      id = R.id.quantityPicker;
      // The lookup's generic return type is assigned to QuantityView, so a view with this id of
      // another class fails with ClassCastException rather than returning null.
      QuantityView quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      return new ItemProductActionsDelegateBinding((ConstraintLayout) rootView, customizeButton,
          quantityPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
