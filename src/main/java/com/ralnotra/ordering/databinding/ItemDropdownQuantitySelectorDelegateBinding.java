/*
 * Binds the dropdown quantity selector layout: its ConstraintLayout root and one
 * DropdownQuantitySelectorView child. The inflate overloads build the hierarchy and pass it to
 * bind. bind returns a binding whose rootView and container fields are the same object. It throws
 * NullPointerException if the selector is not found.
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

import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.dropdownquantityselector.DropdownQuantitySelectorView;

public final class ItemDropdownQuantitySelectorDelegateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DropdownQuantitySelectorView dropdownQuantitySelector;

  public ItemDropdownQuantitySelectorDelegateBinding(ConstraintLayout rootView,
      ConstraintLayout container,
      DropdownQuantitySelectorView dropdownQuantitySelector) {
    this.rootView = rootView;
    this.container = container;
    this.dropdownQuantitySelector = dropdownQuantitySelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownQuantitySelectorDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownQuantitySelectorDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own top view. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_dropdown_quantity_selector_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownQuantitySelectorDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findChildViewById searches the root's children, not the root itself. That is why container
      // is taken directly from rootView instead of being looked up.
      id = R.id.dropdownQuantitySelector;
      DropdownQuantitySelectorView dropdownQuantitySelector =
          (DropdownQuantitySelectorView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownQuantitySelector == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, so rootView and container always refer to one
      // view.
      return new ItemDropdownQuantitySelectorDelegateBinding(container, container,
          dropdownQuantitySelector);
    }
    // Only the selector lookup can fail here, so the message always names
    // R.id.dropdownQuantitySelector's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
