/*
 * Binds an alert list-item layout with an AppCompatImageView and an AppCompatTextView next to its
 * ConstraintLayout root. inflate builds the view and calls bind, which looks up icon and then
 * outageText. bind returns a binding only when both lookups succeed. Otherwise it throws with the
 * resource name of the first id that was not found.
 */
package com.ralnotra.payment.databinding;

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

import com.ralnotra.payment.R;

public final class ItemPaymentAlertDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView outageText;

  public ItemPaymentAlertDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView outageText) {
    this.rootView = rootView;
    this.icon = icon;
    this.outageText = outageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentAlertDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentAlertDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_alert_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentAlertDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is checked before outageText, so if both are missing the break leaves id as R.id.icon
      // and only icon is reported.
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

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after both lookups succeed.
      return new ItemPaymentAlertDelegateBinding((ConstraintLayout) rootView, icon, outageText);
    }
    // Runs only after a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
