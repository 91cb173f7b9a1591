/*
 * Binds the item_product_details_simple_delegate layout: a root ConstraintLayout holding an image
 * and three text views for name, description and additionalNote. The inflate overloads pass the
 * root to bind, which finds the children by id and throws on the first one absent. Unlike the
 * other bindings here, the constructor takes the root last rather than first.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class ItemProductDetailsSimpleDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalNote;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Parameter order is image, additionalNote, description, name, rootView, which differs from the
   * field order above. Any direct caller must follow this signature, as bind does.
   */
  public ItemProductDetailsSimpleDelegateBinding(@NonNull AppCompatImageView image,
      @NonNull AppCompatTextView additionalNote, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.additionalNote = additionalNote;
    this.description = description;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsSimpleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsSimpleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here. Attaching happens on the next line when attachToParent
    // is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_simple_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsSimpleDelegateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups go additionalNote, description, image, name, so when description and image are
      // both missing the message names description.
      id = R.id.additionalNote;
      AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The rootView cast is evaluated as the last argument, after all four children are found. It
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemProductDetailsSimpleDelegateBinding(image, additionalNote, description, name,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
