/*
 * Holds the ConstraintLayout root and the one image child of the order_item_image_delegate layout,
 * so callers reach the image without searching. Inflation always runs through bind, which resolves
 * the image by its id and throws if it is absent, so the image field is never null.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class OrderItemImageDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  public OrderItemImageDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemImageDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemImageDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout parameters here, and the root is attached in the next step, if at
    // all.
    View root = inflater.inflate(R.layout.order_item_image_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemImageDelegateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set, so one throw reports it.
    int id;
    missingId: {
      id = R.id.image;
      // Assigning to AppCompatImageView casts the found view. A view with this id but of another
      // class throws ClassCastException rather than returning null.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws here.
      return new OrderItemImageDelegateBinding((ConstraintLayout) rootView, image);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
