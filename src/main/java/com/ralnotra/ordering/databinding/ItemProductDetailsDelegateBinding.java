/*
 * Binds the item_product_details_delegate layout: a root ConstraintLayout with an image, a
 * MaterialButton named button, and text views for name, description, additionalNote and link. The
 * inflate overloads go through bind, which can also be called on an already inflated root. bind
 * resolves the six children in alphabetical id order before calling the constructor. A missing
 * child ends binding with a NullPointerException naming its resource id, so bind never returns a
 * partly filled instance.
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

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemProductDetailsDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalNote;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Four parameters share the AppCompatTextView type, so the compiler cannot catch a swapped
   * argument among them. bind passes them in the declared order.
   */
  public ItemProductDetailsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalNote, @NonNull MaterialButton button,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView link, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.additionalNote = additionalNote;
    this.button = button;
    this.description = description;
    this.image = image;
    this.link = link;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, taking only layout params from parent. When attachToParent is
    // true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsDelegateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.additionalNote;
      AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

      // If additionalNote is present but button is absent, id now holds R.id.button and the thrown
      // message names button; the later four lookups never run.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemProductDetailsDelegateBinding((ConstraintLayout) rootView, additionalNote,
          button, description, image, link, name);
    }
    // Runs only after a break, turning the numeric id left by the last lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
