/*
 * Binds an alert card row: a ConstraintLayout root containing a MaterialCardView and a text label.
 * inflate loads the layout and passes its root to bind, which finds the card and then the label,
 * returning a binding or throwing with the first missing id.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class ItemAlertCardDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView label;

  public ItemAlertCardDelegateBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView label) {
    this.root = root;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlertCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout root's params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertCardDelegateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.card;
      // A view with this id but not a MaterialCardView fails this assignment with
      // ClassCastException instead of reaching the missing-view path.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemAlertCardDelegateBinding((ConstraintLayout) rootView, card, label);
    }
    // Example: the card exists and the label does not, so id holds R.id.label and the message
    // names package:id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
