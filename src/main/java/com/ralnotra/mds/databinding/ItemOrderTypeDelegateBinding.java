/*
 * Inflates the item_order_type_delegate layout, whose root is a MaterialCardView, and holds an
 * image plus name and description text views. inflate() builds the tree and bind() resolves the
 * three children by id, throwing with the first missing id's name. The card is exposed twice, as
 * rootView and as orderTypeCard, and both refer to the same object.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.mds.R;

public final class ItemOrderTypeDelegateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Holds the same instance as rootView, so styling orderTypeCard also changes what getRoot()
   * returns.
   */
  @NonNull
  public final MaterialCardView orderTypeCard;

  /**
   * description and name share a type, and so do rootView and orderTypeCard, so swapped arguments
   * still compile; the parameter order also differs from the field order.
   */
  public ItemOrderTypeDelegateBinding(@NonNull AppCompatImageView image,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView name,
      @NonNull MaterialCardView rootView, @NonNull MaterialCardView orderTypeCard) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.name = name;
    this.orderTypeCard = orderTypeCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching afterwards keeps the card as the view bind()
    // receives.
    View root = inflater.inflate(R.layout.item_order_type_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, image, name, and id keeps the one being tried. If
    // image and name are both missing, image is reported.
    missingId: {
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

      // The card is the layout's root view itself.
      MaterialCardView orderTypeCard = (MaterialCardView) rootView;

      // The same cast root is passed for both card parameters, so the cast must succeed for the
      // layout to bind at all.
      return new ItemOrderTypeDelegateBinding(image, description, name,
          (MaterialCardView) rootView, orderTypeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
