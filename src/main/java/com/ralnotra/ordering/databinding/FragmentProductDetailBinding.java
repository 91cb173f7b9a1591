/*
 * Holds typed references to a ConstraintLayout root with a DoubleButtonView and a RecyclerView for
 * product detail. inflate creates the layout and delegates to bind. bind fetches both views by id
 * in a fixed order and throws a NullPointerException naming the first id that is absent.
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

public final class FragmentProductDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final DoubleButtonView doubleButtonView;

  @NonNull
  public final RecyclerView productDetailRecyclerView;

  /**
   * Parameters follow the field order: the double button view first, then the product detail list.
   */
  public FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleButtonView doubleButtonView,
      @NonNull RecyclerView productDetailRecyclerView) {
    this.rootView = rootView;
    this.doubleButtonView = doubleButtonView;
    this.productDetailRecyclerView = productDetailRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so the value passed to bind is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the exception after the block names the missing view.
    // The DoubleButtonView is checked before the list.
    missingId: {
      id = R.id.doubleButtonView;
      DoubleButtonView doubleButtonView = (DoubleButtonView) ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      id = R.id.productDetailRecyclerView;
      RecyclerView productDetailRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailRecyclerView == null) {
        break missingId;
      }

      // Reached only if both views exist. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, doubleButtonView,
          productDetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
