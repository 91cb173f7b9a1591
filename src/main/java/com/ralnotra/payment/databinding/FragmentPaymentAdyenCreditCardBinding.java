/*
 * View binding for the Adyen credit card payment layout: a ConstraintLayout root holding an
 * AdyenComponentView, a lock icon, a nickname input layout and edit text, a DoubleButtonView save
 * button and a RuntimeUpdatableTextView. inflate inflates without attaching, adds the root to the
 * parent when asked, then calls bind. bind finds all six children by id in declaration order and
 * throws a NullPointerException naming the first one absent, so a returned binding never has a
 * null child field.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.AdyenComponentView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.payment.R;
import com.ralnotra.payment.view.DoubleButtonView;

import mcdonalds.core.view.RuntimeUpdatableTextView;

public final class FragmentPaymentAdyenCreditCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AdyenComponentView adyenCardView;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final TextInputEditText nickNameTextInputEditText;

  @NonNull
  public final TextInputLayout nickNameTextInputLayout;

  @NonNull
  public final DoubleButtonView paymentSaveButton;

  @NonNull
  public final RuntimeUpdatableTextView paymentSecuredSavedText;

  public FragmentPaymentAdyenCreditCardBinding(ConstraintLayout rootView,
      AdyenComponentView adyenCardView, AppCompatImageView lockIcon,
      TextInputEditText nickNameTextInputEditText, TextInputLayout nickNameTextInputLayout,
      DoubleButtonView paymentSaveButton, RuntimeUpdatableTextView paymentSecuredSavedText) {
    this.rootView = rootView;
    this.adyenCardView = adyenCardView;
    this.lockIcon = lockIcon;
    this.nickNameTextInputEditText = nickNameTextInputEditText;
    this.nickNameTextInputLayout = nickNameTextInputLayout;
    this.paymentSaveButton = paymentSaveButton;
    this.paymentSecuredSavedText = paymentSecuredSavedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentAdyenCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentAdyenCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent, and
    // the one-argument overload passes null and false.
    View root = inflater.inflate(R.layout.fragment_payment_adyen_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentAdyenCreditCardBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id naming the failed child;
      // with lockIcon and paymentSaveButton both missing, only lockIcon is reported.
      id = R.id.adyenCardView;
      AdyenComponentView adyenCardView = ViewBindings.findChildViewById(rootView, id);
      if (adyenCardView == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.nickNameTextInputEditText;
      TextInputEditText nickNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.nickNameTextInputLayout;
      TextInputLayout nickNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.paymentSaveButton;
      DoubleButtonView paymentSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSaveButton == null) {
        break missingId;
      }

      id = R.id.paymentSecuredSavedText;
      RuntimeUpdatableTextView paymentSecuredSavedText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecuredSavedText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPaymentAdyenCreditCardBinding((ConstraintLayout) rootView, adyenCardView,
          lockIcon, nickNameTextInputEditText, nickNameTextInputLayout, paymentSaveButton,
          paymentSecuredSavedText);
    }
    // getResourceName turns the failed id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
