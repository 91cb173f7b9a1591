/*
 * Wraps the layout_checkout_view layout, a ConstraintLayout root holding a LottieAnimationView
 * bag, a MaterialButton label, a MaterialCardView quantityHolder and an AppCompatTextView
 * quantityLabel. The inflate overloads inflate the layout and forward the root to bind. bind
 * resolves the four children in a fixed order and constructs the holder only when every lookup
 * succeeds; otherwise it throws a NullPointerException carrying the resource name of the first ID
 * not found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class LayoutCheckoutViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bag;

  @NonNull
  public final MaterialButton label;

  @NonNull
  public final MaterialCardView quantityHolder;

  @NonNull
  public final AppCompatTextView quantityLabel;

  public LayoutCheckoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bag, @NonNull MaterialButton label,
      @NonNull MaterialCardView quantityHolder, @NonNull AppCompatTextView quantityLabel) {
    this.rootView = rootView;
    this.bag = bag;
    this.label = label;
    this.quantityHolder = quantityHolder;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are dropped, because there is no parent to
   * build LayoutParams from.
   */
  @NonNull
  public static LayoutCheckoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent, so the root is added separately and bind
    // gets the inflated view; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_checkout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is bag, label, quantityHolder, quantityLabel, and id always tracks the current
    // lookup, so the exception reports the earliest child not found and skips the ones after it.
    missingId: {
      id = R.id.bag;
      LottieAnimationView bag = ViewBindings.findChildViewById(rootView, id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.label;
      // The found view is cast to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of the missing-view error.
      MaterialButton label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.quantityHolder;
      MaterialCardView quantityHolder = ViewBindings.findChildViewById(rootView, id);
      if (quantityHolder == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      AppCompatTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a missing child is reported before a
      // non-ConstraintLayout root.
      return new LayoutCheckoutViewBinding((ConstraintLayout) rootView, bag, label, quantityHolder,
          quantityLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
