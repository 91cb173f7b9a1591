/*
 * Binds the fragment_delivery_order_details layout, a ConstraintLayout root holding one
 * RecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind can also
 * wrap a tree that is already inflated. bind finds the RecyclerView by id and stores it, or throws
 * with the missing id's name. Adapters and layout managers are not set here.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class FragmentDeliveryOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderDetailsRecyclerView;

  public FragmentDeliveryOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderDetailsRecyclerView) {
    this.rootView = rootView;
    this.orderDetailsRecyclerView = orderDetailsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root captured at construction.
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. Any attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_delivery_order_details, parent, false);
    // attachToParent true assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOrderDetailsBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by name.
    int id;
    // Only one child is required, so any failure reports R.id.orderDetailsRecyclerView.
    missingId: {
      id = R.id.orderDetailsRecyclerView;
      RecyclerView orderDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRecyclerView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast.
      return new FragmentDeliveryOrderDetailsBinding((ConstraintLayout) rootView,
          orderDetailsRecyclerView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
