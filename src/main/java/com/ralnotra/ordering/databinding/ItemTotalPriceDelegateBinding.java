/*
 * Wraps the item_total_price_delegate layout, whose root is a ConstraintLayout holding two
 * MaterialTextViews, totalPricePrice and totalPriceTitle. Each inflate overload inflates the
 * layout and hands the root to bind, which looks up both text views in a fixed order and builds
 * the holder only if both are found.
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

import com.google.android.material.textview.MaterialTextView;
import com.ralnotra.ordering.R;

public final class ItemTotalPriceDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView totalPricePrice;

  @NonNull
  public final MaterialTextView totalPriceTitle;

  public ItemTotalPriceDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView totalPricePrice, @NonNull MaterialTextView totalPriceTitle) {
    this.rootView = rootView;
    this.totalPricePrice = totalPricePrice;
    this.totalPriceTitle = totalPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalPriceDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Attaches after inflating, so the view passed to bind is always the inflated root; a null
   * parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemTotalPriceDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_total_price_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalPriceDelegateBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on a break, it still holds the ID that failed; if
    // totalPricePrice is found but totalPriceTitle is not, the message names totalPriceTitle.
    int id;
    missingId: {
      id = R.id.totalPricePrice;
      MaterialTextView totalPricePrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPricePrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      MaterialTextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemTotalPriceDelegateBinding((ConstraintLayout) rootView, totalPricePrice,
          totalPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
