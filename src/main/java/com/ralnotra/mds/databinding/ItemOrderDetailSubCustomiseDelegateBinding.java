/*
 * Inflates the item_order_detail_sub_customise_delegate layout and holds its ConstraintLayout root
 * and a single text view. inflate() builds the tree and bind() finds the text view by id or throws
 * with that id's resource name.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class ItemOrderDetailSubCustomiseDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView orderDetailSubCustomiseText;

  public ItemOrderDetailSubCustomiseDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView orderDetailSubCustomiseText) {
    this.rootView = rootView;
    this.orderDetailSubCustomiseText = orderDetailSubCustomiseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailSubCustomiseDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailSubCustomiseDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching, so the returned view is this
    // layout's root, which bind() casts.
    View root = inflater.inflate(R.layout.item_order_detail_sub_customise_delegate, parent, false);
    if (attachToParent) {
      // Attaching here after inflation requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailSubCustomiseDelegateBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id on orderDetailSubCustomiseText.
    missingId: {
      id = R.id.orderDetailSubCustomiseText;
      AppCompatTextView orderDetailSubCustomiseText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSubCustomiseText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and must match the layout's top element.
      return new ItemOrderDetailSubCustomiseDelegateBinding((ConstraintLayout) rootView,
          orderDetailSubCustomiseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
