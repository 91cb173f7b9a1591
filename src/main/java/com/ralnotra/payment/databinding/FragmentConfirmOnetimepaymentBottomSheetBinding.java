/*
 * View binding for the one-time payment confirmation bottom sheet: a ConstraintLayout root holding
 * two text views, body and label, and a DoubleButtonView. inflate inflates without attaching, adds
 * the root to the parent when asked, then calls bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.payment.R;
import com.ralnotra.payment.view.DoubleButtonView;

public final class FragmentConfirmOnetimepaymentBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final DoubleButtonView doubleButtonView;

  @NonNull
  public final AppCompatTextView label;

  public FragmentConfirmOnetimepaymentBottomSheetBinding(ConstraintLayout rootView,
      AppCompatTextView body, DoubleButtonView doubleButtonView, AppCompatTextView label) {
    this.rootView = rootView;
    this.body = body;
    this.doubleButtonView = doubleButtonView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmOnetimepaymentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmOnetimepaymentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true therefore needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_confirm_onetimepayment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmOnetimepaymentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order body, doubleButtonView, label, so when several children are
      // missing only the first in this order is named.
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.doubleButtonView;
      DoubleButtonView doubleButtonView = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentConfirmOnetimepaymentBottomSheetBinding((ConstraintLayout) rootView, body,
          doubleButtonView, label);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
