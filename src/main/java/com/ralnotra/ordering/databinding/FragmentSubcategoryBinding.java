/*
 * Wraps the inflated subcategory layout in one object with typed fields: a ConstraintLayout root
 * holding a checkout view and a subcategory RecyclerView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and either builds the binding
 * or throws, naming the first id it could not find.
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
import com.ralnotra.ordering.view.CheckoutView;

public final class FragmentSubcategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckoutView checkoutView;

  @NonNull
  public final RecyclerView subcategoryListRecyclerView;

  /**
   * The recycler comes before the checkout view here, the reverse of the field order, so callers
   * must pass arguments in this order.
   */
  public FragmentSubcategoryBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView subcategoryListRecyclerView, @NonNull CheckoutView checkoutView) {
    this.root = root;
    this.checkoutView = checkoutView;
    this.subcategoryListRecyclerView = subcategoryListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout root get layout params suited to it, while false keeps it
    // unattached so the call returns the inflated root itself, not the parent; attaching, when
    // asked, happens just after.
    View root = inflater.inflate(R.layout.fragment_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.checkoutView;
      CheckoutView checkoutView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutView == null) {
        break missingId;
      }

      id = R.id.subcategoryListRecyclerView;
      RecyclerView subcategoryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryListRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentSubcategoryBinding((ConstraintLayout) rootView, subcategoryListRecyclerView,
          checkoutView);
    }
    // Example: checkoutView is found but the recycler is absent, so id still holds
    // R.id.subcategoryListRecyclerView and the message ends with a name of the form
    // package:id/subcategoryListRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
