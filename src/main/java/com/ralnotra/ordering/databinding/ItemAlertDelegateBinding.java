/*
 * Binds an alert row: a ConstraintLayout root with an action button, an icon and an outage text.
 * inflate loads the layout and optionally attaches it; bind then looks up the button, icon and
 * text in that order. It returns a binding holding all three, or throws a NullPointerException
 * naming the first id not found.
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

public final class ItemAlertDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView outageText;

  /**
   * Parameters run icon, outageText, root, actionButton, which differs from the field order, so
   * callers must follow this signature and not the field list.
   */
  public ItemAlertDelegateBinding(@NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView outageText, @NonNull ConstraintLayout root,
      @NonNull MaterialButton actionButton) {
    this.root = root;
    this.actionButton = actionButton;
    this.icon = icon;
    this.outageText = outageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlertDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated row unattached, so this call returns the row root for bind instead
    // of the parent; attaching, when requested, follows right after.
    View root = inflater.inflate(R.layout.item_alert_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertDelegateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.outageText;
      AppCompatTextView outageText = ViewBindings.findChildViewById(rootView, id);
      if (outageText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the cast requires the root to be a
      // ConstraintLayout or throws ClassCastException.
      return new ItemAlertDelegateBinding(icon, outageText, (ConstraintLayout) rootView,
          actionButton);
    }
    // Example: actionButton and icon are found but outageText is not, so id holds R.id.outageText
    // and the message ends with package:id/outageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
