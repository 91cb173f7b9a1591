/*
 * Wraps a layout whose root is itself a RecyclerView, so bind does no child lookups. Both fields
 * refer to the same view object, which getRoot returns.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.ordering.R;

public final class FragmentPickupOrderDetailsBinding implements ViewBinding {
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPickupOrderDetailsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind always gets the inflated RecyclerView rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_pickup_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupOrderDetailsBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this explicit check is what rejects a null root, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; this cast is the only check on the
    // layout's shape.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentPickupOrderDetailsBinding((RecyclerView) rootView, recyclerView);
  }
}
