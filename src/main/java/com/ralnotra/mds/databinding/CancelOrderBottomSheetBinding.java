/*
 * Binds the cancel_order_bottom_sheet layout, which has a ConstraintLayout root holding a
 * RecyclerView and a ProgressBar. Inflating goes through bind, which looks up both children by id
 * once and stores them. If either child is missing, bind throws and reports that id.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class CancelOrderBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cancelOrderRecyclerView;

  @NonNull
  public final ProgressBar loader;

  public CancelOrderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cancelOrderRecyclerView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.cancelOrderRecyclerView = cancelOrderRecyclerView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root this binding was built from.
    return rootView;
  }

  @NonNull
  public static CancelOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the sheet's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.cancel_order_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // cancelOrderRecyclerView is looked up before loader. If both are absent, only
    // cancelOrderRecyclerView is named.
    missingId: {
      id = R.id.cancelOrderRecyclerView;
      RecyclerView cancelOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new CancelOrderBottomSheetBinding((ConstraintLayout) rootView, cancelOrderRecyclerView,
          loader);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
