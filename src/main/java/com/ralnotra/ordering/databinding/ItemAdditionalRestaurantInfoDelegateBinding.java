/*
 * Binds a row layout made of a ConstraintLayout root and three text views: primary, secondary and
 * third. inflate loads the layout and optionally attaches it, then relies on bind to find the
 * three texts by id. bind either returns a binding holding them or throws a NullPointerException
 * naming the first missing id.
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

import com.ralnotra.ordering.R;

public final class ItemAdditionalRestaurantInfoDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView thirdText;

  public ItemAdditionalRestaurantInfoDelegateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull AppCompatTextView thirdText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdditionalRestaurantInfoDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalRestaurantInfoDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root instead of the parent, which is what bind
    // needs; the manual addView then keeps the attach behaviour.
    View root = inflater.inflate(R.layout.item_additional_restaurant_info_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalRestaurantInfoDelegateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      // The ids are checked from primary to third, so the first absent one in this order is the
      // one reported.
      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemAdditionalRestaurantInfoDelegateBinding((ConstraintLayout) rootView,
          primaryText, secondaryText, thirdText);
    }
    // Example: primaryText and secondaryText are found but thirdText is not, so id still holds
    // R.id.thirdText and the message ends with package:id/thirdText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
