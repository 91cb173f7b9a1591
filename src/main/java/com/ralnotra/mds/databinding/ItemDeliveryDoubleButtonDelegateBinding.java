/*
 * Binds an item layout whose ConstraintLayout root holds one DeliveryDoubleButtonView and exposes
 * it as a typed field. The inflate overloads build the layout and call bind. bind looks up that
 * one child by id and throws with its resource name if it is absent.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;
import com.ralnotra.mds.view.DeliveryDoubleButtonView;

public final class ItemDeliveryDoubleButtonDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeliveryDoubleButtonView doubleButtonView;

  /**
   * Stores both references unchecked. bind supplies them only after the child lookup succeeds.
   */
  public ItemDeliveryDoubleButtonDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeliveryDoubleButtonView doubleButtonView) {
    this.rootView = rootView;
    this.doubleButtonView = doubleButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryDoubleButtonDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryDoubleButtonDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes layout parameters. Any attach is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.item_delivery_double_button_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryDoubleButtonDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    // There is only one lookup, so a break here can only mean doubleButtonView was not found.
    missingId: {
      id = R.id.doubleButtonView;
      DeliveryDoubleButtonView doubleButtonView = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout must use a ConstraintLayout as its top element.
      return new ItemDeliveryDoubleButtonDelegateBinding((ConstraintLayout) rootView,
          doubleButtonView);
    }
    // Resolves the id to its resource name, so the message ends in id/doubleButtonView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
