/*
 * Collects the views of the quantity layout into one object: a MaterialCardView root with a minus
 * button, a plus button and a text view for the value. inflate creates the view tree and hands its
 * root to bind, and bind can also be called on an existing root. bind checks the ids one at a time
 * and throws a NullPointerException for the first missing one, so a returned binding has no null
 * fields. The class only holds these references and sets no text or listeners.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class LayoutQuantityViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final AppCompatTextView quantityValue;

  public LayoutQuantityViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton minusButton, @NonNull MaterialButton plusButton,
      @NonNull AppCompatTextView quantityValue) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.quantityValue = quantityValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuantityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the view itself; parent only supplies
    // layout params. Attaching is done below, and a true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_quantity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuantityViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Ids are checked in the order minusButton, plusButton, quantityValue. If both buttons are
      // missing, the message names only minusButton.
      id = R.id.minusButton;
      MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.quantityValue;
      AppCompatTextView quantityValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityValue == null) {
        break missingId;
      }

      // Unlike the other layouts, the root here must be a MaterialCardView; any other root type
      // makes this cast throw a ClassCastException.
      return new LayoutQuantityViewBinding((MaterialCardView) rootView, minusButton, plusButton,
          quantityValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
