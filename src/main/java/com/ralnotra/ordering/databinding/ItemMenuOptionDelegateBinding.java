/*
 * Binds a menu option card: a MaterialCardView root containing a name, a description and an image.
 * bind checks the three children in the order description, image, name and stops at the first one
 * absent, throwing with that view's resource name. The root is exposed twice, as rootView and
 * menuCard, so both fields refer to the same card.
 */
package com.ralnotra.ordering.databinding;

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
import com.ralnotra.ordering.R;

public final class ItemMenuOptionDelegateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView menuCard;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Parameter order differs from field order and from the other item bindings here; callers must
   * pass image first and the two cards last.
   */
  public ItemMenuOptionDelegateBinding(@NonNull AppCompatImageView image,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView name,
      @NonNull MaterialCardView rootView, @NonNull MaterialCardView menuCard) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.menuCard = menuCard;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuOptionDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuOptionDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_option_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuOptionDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached only when description was found; if both description and image are absent, the
      // error names description because it is checked first.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root card doubles as the menu card.
      MaterialCardView menuCard = (MaterialCardView) rootView;

      // The cast above runs before this lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when name is present.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemMenuOptionDelegateBinding(image, description, name,
          (MaterialCardView) rootView, menuCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
