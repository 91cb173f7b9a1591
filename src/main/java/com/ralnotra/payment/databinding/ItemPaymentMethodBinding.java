/*
 * Holds typed references to the eleven named views of one payment-method row, so callers can reach
 * them without repeated lookups. The two inflate overloads turn the item_payment_method layout
 * into a view tree and hand it to bind. bind finds each required child by id and then either
 * builds the binding or throws, naming the first child it could not find. All fields are final and
 * set once in the constructor, so a binding always reflects the tree it was built from.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralnotra.payment.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, and bind casts the view it is given to this type, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView outageText;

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
  public final ConstraintLayout warningContent;

  public ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView outageText, @NonNull Barrier paymentEndBarrier,
      @NonNull MaterialCardView paymentHolderCard, @NonNull AppCompatImageView paymentIcon,
      @NonNull MaterialCardView paymentIconHolder, @NonNull MaterialTextView paymentName,
      @NonNull AppCompatImageView paymentTailIcon, @NonNull Space space,
      @NonNull ConstraintLayout warningContent) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.outageText = outageText;
    this.paymentEndBarrier = paymentEndBarrier;
    this.paymentHolderCard = paymentHolderCard;
    this.paymentIcon = paymentIcon;
    this.paymentIconHolder = paymentIconHolder;
    this.paymentName = paymentName;
    this.paymentTailIcon = paymentTailIcon;
    this.space = space;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // done separately below so that bind always receives the layout root rather than the parent.
    // If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id of the
    // view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path. The lookups run in a fixed order, so if, for example, both paymentIcon and space are
    // absent, paymentIcon is the one reported.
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
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.warningContent;
      ConstraintLayout warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, actionButton, icon,
          outageText, paymentEndBarrier, paymentHolderCard, paymentIcon, paymentIconHolder,
          paymentName, paymentTailIcon, space, warningContent);
    }
    // Turns the numeric id into its full resource name for the message, so the exception names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
