/*
 * Wraps the item_tin layout, a card with text views for name, number, country, address and postal
 * address, edit and remove buttons and a selected indicator, in typed final fields. inflate builds
 * the tree and passes its root to bind. bind looks up eight children by id in a fixed order and
 * stops at the first missing one. The root card also fills cardView, so rootView and cardView are
 * the same object and no child lookup exists for it.
 */
package com.ralnotra.tin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralnotra.tin.R;

public final class ItemTinBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView address;

  /**
   * Holds the same MaterialCardView as rootView, because bind fills it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView postalAddress;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final AppCompatImageView selectedIndicator;

  public ItemTinBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView address,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView country,
      @NonNull MaterialButton editButton, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView number, @NonNull AppCompatTextView postalAddress,
      @NonNull MaterialButton removeButton, @NonNull AppCompatImageView selectedIndicator) {
    this.rootView = rootView;
    this.address = address;
    this.cardView = cardView;
    this.country = country;
    this.editButton = editButton;
    this.name = name;
    this.number = number;
    this.postalAddress = postalAddress;
    this.removeButton = removeButton;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView, so the inflater returns the item root, not parent, while
    // still using parent for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_tin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The cast sits between the address and country lookups. A non-card root with address
      // missing reports the missing view, but with address present it throws ClassCastException
      // before country is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.country;
      AppCompatTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // If number and postalAddress are both absent, the break here leaves id at R.id.number, so
      // the message names number only.
      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.postalAddress;
      AppCompatTextView postalAddress = ViewBindings.findChildViewById(rootView, id);
      if (postalAddress == null) {
        break missingId;
      }

      id = R.id.removeButton;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      AppCompatImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // Every local is non-null by now. rootView is cast again and passed alongside cardView, so
      // both constructor arguments are the same card.
      return new ItemTinBinding((MaterialCardView) rootView, address, cardView, country, editButton,
          name, number, postalAddress, removeButton, selectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
