/*
 * Binds the eating location option card: a checkmark image, a ConstraintLayout container and two
 * text views inside a MaterialCardView root. inflate creates the card from
 * R.layout.item_eating_location_option_delegate and calls bind. bind looks up the four children in
 * order and throws NullPointerException naming the first one that is absent. The card is used both
 * as the root and as the cardView field.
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

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class ItemEatingLocationOptionDelegateBinding implements ViewBinding {
  /**
   * Same object as cardView. bind requires the inflated root to be a MaterialCardView.
   */
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView name;

  public ItemEatingLocationOptionDelegateBinding(MaterialCardView rootView,
      MaterialCardView cardView, AppCompatImageView checkmark,
      ConstraintLayout container, AppCompatTextView description,
      AppCompatTextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkmark = checkmark;
    this.container = container;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEatingLocationOptionDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's layout_* attributes get no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEatingLocationOptionDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes LayoutParams. The view is attached solely through addView
    // below, which fails with NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_eating_location_option_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEatingLocationOptionDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card doubles as the cardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id holds the ID being searched. After a break it identifies the missing view for the
      // exception below.
      id = R.id.checkmark;
      AppCompatImageView checkmark =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // cardView is passed as both rootView and cardView, so the two fields always refer to one
      // card.
      return new ItemEatingLocationOptionDelegateBinding(cardView, cardView,
          checkmark, container, description, name);
    }
    // Example: checkmark and container present but description missing stops the search before
    // name. The message ends with id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
