/*
 * Binds the item_product_customisations_delegate layout, whose root ConstraintLayout holds two
 * AppCompatTextView children, customisationsPrice and customisationsTitle. inflate builds the tree
 * and passes its root to bind. bind resolves both ids in turn and throws for the first one it
 * cannot find.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class ItemProductCustomisationsDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customisationsPrice;

  @NonNull
  public final AppCompatTextView customisationsTitle;

  /**
   * Both text parameters have the same type, so the constructor relies on position: price comes
   * before title, matching the order in which bind passes them.
   */
  public ItemProductCustomisationsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customisationsPrice,
      @NonNull AppCompatTextView customisationsTitle) {
    this.rootView = rootView;
    this.customisationsPrice = customisationsPrice;
    this.customisationsTitle = customisationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCustomisationsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCustomisationsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, the inflater only borrows parent's layout params. The
    // explicit addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.item_product_customisations_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCustomisationsDelegateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The price view is checked first, so when both ids are absent the thrown message names
      // customisationsPrice.
      id = R.id.customisationsPrice;
      AppCompatTextView customisationsPrice = ViewBindings.findChildViewById(rootView, id);
      if (customisationsPrice == null) {
        break missingId;
      }

      id = R.id.customisationsTitle;
      AppCompatTextView customisationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (customisationsTitle == null) {
        break missingId;
      }

      return new ItemProductCustomisationsDelegateBinding((ConstraintLayout) rootView,
          customisationsPrice, customisationsTitle);
    }
    // Reached only after a break, so id always holds the id of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
