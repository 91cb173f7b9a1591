/*
 * Binds the dropdown choice group layout: a name text view, a RecyclerView of products and a
 * button that shows all choices, under a ConstraintLayout root. inflate creates the views and
 * defers to bind. bind resolves the three children in order and either returns the binding or
 * throws NullPointerException naming the first absent ID.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemDropdownChoiceGroupDelegateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final MaterialButton viewAllChoicesButton;

  public ItemDropdownChoiceGroupDelegateBinding(ConstraintLayout rootView,
      AppCompatTextView name, RecyclerView products,
      MaterialButton viewAllChoicesButton) {
    this.rootView = rootView;
    this.name = name;
    this.products = products;
    this.viewAllChoicesButton = viewAllChoicesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownChoiceGroupDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownChoiceGroupDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment happens below and dereferences parent, so
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dropdown_choice_group_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownChoiceGroupDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If a break exits the block, it still holds the ID whose
    // view was missing.
    missingId: {
      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.products;
      // The RecyclerView is returned as found. Any adapter or layout manager comes from the layout
      // or from the caller.
      RecyclerView products = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.viewAllChoicesButton;
      MaterialButton viewAllChoicesButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (viewAllChoicesButton == null) {
        break missingId;
      }

      return new ItemDropdownChoiceGroupDelegateBinding((ConstraintLayout) rootView, name, products,
          viewAllChoicesButton);
    }
    // Example: name and products found but viewAllChoicesButton missing gives a message ending in
    // id/viewAllChoicesButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
