/*
 * Gives typed access to the thirteen id-bearing child views of a payment-method item under a
 * ConstraintLayout root, so callers use fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order, then either builds the
 * binding or throws with the resource name of the first id it could not find. The root is cast
 * without a check, so it must be a ConstraintLayout.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralnotra.mds.R;

public final class ItemCashTokenPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView outageText;

  @NonNull
  public final MaterialTextView paymentDescription;

  /**
   * A Barrier is a layout helper rather than a drawn view, but bind still requires it. A layout
   * without it cannot be bound.
   */
  @NonNull
  public final Barrier paymentEndBarrier;

  @NonNull
  public final MaterialCardView paymentHolderCard;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final MaterialCardView paymentIconHolder;

  @NonNull
  public final MaterialTextView paymentName;

  @NonNull
  public final AppCompatImageView paymentTailIcon;

  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout textHolder;

  @NonNull
  public final ConstraintLayout warningContent;

  /**
   * No checks are made here. The non-null guarantee on every field comes only from bind, which
   * calls this after all lookups succeed.
   */
  public ItemCashTokenPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView outageText, @NonNull MaterialTextView paymentDescription,
      @NonNull Barrier paymentEndBarrier, @NonNull MaterialCardView paymentHolderCard,
      @NonNull AppCompatImageView paymentIcon, @NonNull MaterialCardView paymentIconHolder,
      @NonNull MaterialTextView paymentName, @NonNull AppCompatImageView paymentTailIcon,
      @NonNull Space space, @NonNull LinearLayout textHolder,
      @NonNull ConstraintLayout warningContent) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.outageText = outageText;
    this.paymentDescription = paymentDescription;
    this.paymentEndBarrier = paymentEndBarrier;
    this.paymentHolderCard = paymentHolderCard;
    this.paymentIcon = paymentIcon;
    this.paymentIconHolder = paymentIconHolder;
    this.paymentName = paymentName;
    this.paymentTailIcon = paymentTailIcon;
    this.space = space;
    this.textHolder = textHolder;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashTokenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters against, and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashTokenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's type shape the root's layout parameters,
    // while attaching is left to addView.
    View root = inflater.inflate(R.layout.item_cash_token_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashTokenPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before it searches, so after any break, id names the view that failed.
    // Reaching the return means all thirteen lookups found a view.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches. A type mismatch would surface as ClassCastException instead.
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

      id = R.id.paymentDescription;
      MaterialTextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.paymentEndBarrier;
      Barrier paymentEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paymentEndBarrier == null) {
        break missingId;
      }

      id = R.id.paymentHolderCard;
      MaterialCardView paymentHolderCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentHolderCard == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentIconHolder;
      MaterialCardView paymentIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconHolder == null) {
        break missingId;
      }

      id = R.id.paymentName;
      MaterialTextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.paymentTailIcon;
      AppCompatImageView paymentTailIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTailIcon == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is looked up and required like the visible views, so removing its id from the
      // layout makes bind throw.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textHolder;
      LinearLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.warningContent;
      ConstraintLayout warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      // rootView is cast without a check. An inflated root of another type throws
      // ClassCastException here, not the missing-view error.
      return new ItemCashTokenPaymentMethodBinding((ConstraintLayout) rootView, actionButton, icon,
          outageText, paymentDescription, paymentEndBarrier, paymentHolderCard, paymentIcon,
          paymentIconHolder, paymentName, paymentTailIcon, space, textHolder, warningContent);
    }
    // Turns the numeric id into its full name of the form package:id/entry. For example, if
    // textHolder was absent, the message ends with id/textHolder.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view raises this exception, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
