/*
 * Holds typed references to a ConstraintLayout root containing a DoubleButtonView and a
 * RecyclerView for product customization. inflate creates the layout and routes its root through
 * bind. bind looks up the double button first, then the list, throwing a NullPointerException that
 * names the first missing id.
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

public final class FragmentProductCustomizeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final DoubleButtonView doubleButtonView;

  @NonNull
  public final RecyclerView productCustomizeRecyclerView;

  /**
   * Unlike the pickup and choice bindings, the parameters here follow the field order: the double
   * button view first, then the list.
   */
  public FragmentProductCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleButtonView doubleButtonView,
      @NonNull RecyclerView productCustomizeRecyclerView) {
    this.rootView = rootView;
    this.doubleButtonView = doubleButtonView;
    this.productCustomizeRecyclerView = productCustomizeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Manual attaching below keeps the returned root as
    // this layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_product_customize, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCustomizeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it set to the view that was not found.
    // The exception below turns it into a resource name.
    missingId: {
      id = R.id.doubleButtonView;
      DoubleButtonView doubleButtonView = (DoubleButtonView) ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      id = R.id.productCustomizeRecyclerView;
      RecyclerView productCustomizeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productCustomizeRecyclerView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentProductCustomizeBinding((ConstraintLayout) rootView, doubleButtonView,
          productCustomizeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
