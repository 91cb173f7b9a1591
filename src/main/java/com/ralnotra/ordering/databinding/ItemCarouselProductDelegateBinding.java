/*
 * Binds the image, name, priceAndEnergy and productImageCardView children of the
 * item_carousel_product_delegate layout to final fields. inflate creates the view tree, optionally
 * adds its root to parent, and passes the root to bind. bind finds the four children in that
 * order, throws a NullPointerException naming the first missing id, and otherwise wraps them with
 * the root cast to ConstraintLayout.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class ItemCarouselProductDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView priceAndEnergy;

  /**
   * A CardView, which is a FrameLayout that can draw rounded corners and elevation; bind requires
   * it as a child of the root like the other views.
   */
  @NonNull
  public final CardView productImageCardView;

  /**
   * Assigns each argument as passed, with no checks; bind is the path that verifies every child
   * exists.
   */
  public ItemCarouselProductDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView priceAndEnergy, @NonNull CardView productImageCardView) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.priceAndEnergy = priceAndEnergy;
    this.productImageCardView = productImageCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselProductDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselProductDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind; parent only
    // contributes LayoutParams unless attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.item_carousel_product_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselProductDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing, the one earliest in this
      // sequence is the one reported.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.priceAndEnergy;
      AppCompatTextView priceAndEnergy = ViewBindings.findChildViewById(rootView, id);
      if (priceAndEnergy == null) {
        break missingId;
      }

      id = R.id.productImageCardView;
      // Example: if only productImageCardView is missing, the first three lookups succeed and the
      // exception names productImageCardView.
      CardView productImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (productImageCardView == null) {
        break missingId;
      }

      // The root cast comes only after all four children are found, so a root of another type that
      // has them all throws ClassCastException here.
      return new ItemCarouselProductDelegateBinding((ConstraintLayout) rootView, image, name,
          priceAndEnergy, productImageCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
