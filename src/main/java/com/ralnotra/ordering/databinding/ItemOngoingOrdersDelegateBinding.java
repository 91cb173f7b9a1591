/*
 * Binds a container item for ongoing orders: a constraint layout root holding a RecyclerView named
 * orders and a title text view. bind looks up orders before title and throws with the resource
 * name of whichever is missing first; the views are returned as found, with no adapter attached.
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

import com.ralnotra.ordering.R;

public final class ItemOngoingOrdersDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orders;

  @NonNull
  public final AppCompatTextView title;

  /**
   * title comes first in the parameter list although it is looked up second and stored last; bind
   * passes arguments in this constructor order.
   */
  public ItemOngoingOrdersDelegateBinding(@NonNull AppCompatTextView title,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView orders) {
    this.rootView = rootView;
    this.orders = orders;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOngoingOrdersDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOngoingOrdersDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ongoing_orders_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOngoingOrdersDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If orders is absent, title is never checked, so a layout lacking both reports orders.
      id = R.id.orders;
      RecyclerView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemOngoingOrdersDelegateBinding(title, (ConstraintLayout) rootView, orders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
