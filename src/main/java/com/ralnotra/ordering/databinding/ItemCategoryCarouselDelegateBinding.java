/*
 * Wraps the item_category_carousel_delegate layout in one object that holds typed, final
 * references to its title text, product list and view-all button, so callers never look these
 * views up themselves. Both inflate overloads inflate the layout and pass its root to bind. bind
 * can also wrap a root that was inflated elsewhere. bind finds each view by ID and either builds
 * the binding or throws, naming the first view it could not find.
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

public final class ItemCategoryCarouselDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final MaterialButton viewAllButton;

  public ItemCategoryCarouselDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView name, @NonNull RecyclerView products,
      @NonNull MaterialButton viewAllButton) {
    this.rootView = rootView;
    this.name = name;
    this.products = products;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCarouselDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCarouselDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, while a non-null parent
    // still gives it matching layout params; the explicit addView below runs only on request and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_carousel_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCarouselDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing ID in the
    // order name, products, viewAllButton.
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new ItemCategoryCarouselDelegateBinding((ConstraintLayout) rootView, name, products,
          viewAllButton);
    }
    // If products is missing, the message reads "Missing required view with ID: " followed by a
    // name of the form package:id/products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
