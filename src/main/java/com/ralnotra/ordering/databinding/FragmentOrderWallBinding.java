package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.CheckoutView;

/**
 * The view binding of fragment_order_wall: the order wall's list and the bag bar under it.
 */
public final class FragmentOrderWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryListRecyclerView;

  @NonNull
  public final CheckoutView checkoutView;

  private FragmentOrderWallBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryListRecyclerView, @NonNull CheckoutView checkoutView) {
    this.rootView = rootView;
    this.categoryListRecyclerView = categoryListRecyclerView;
    this.checkoutView = checkoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderWallBinding bind(@NonNull View rootView) {
    int id = R.id.categoryListRecyclerView;
    RecyclerView categoryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (categoryListRecyclerView != null) {
      id = R.id.checkoutView;
      CheckoutView checkoutView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutView != null) {
        return new FragmentOrderWallBinding((LinearLayout) rootView, categoryListRecyclerView, checkoutView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
