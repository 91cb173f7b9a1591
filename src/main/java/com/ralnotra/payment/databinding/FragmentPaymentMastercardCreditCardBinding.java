/*
 * Binds the card-entry form layout to typed final fields, so a fragment can reach the card number,
 * expiry date, CVV, name and nickname inputs, their TextInputLayouts, a WebView, a save button and
 * a text view without repeated lookups. Callers get an instance either from inflate, which builds
 * the layout and then calls bind, or from bind alone on a view that is already inflated. bind
 * resolves each child id in a fixed order. It either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find.
 */
package com.ralnotra.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.payment.R;
import com.ralnotra.payment.view.DoubleButtonView;

import mcdonalds.core.view.RuntimeUpdatableTextView;

public final class FragmentPaymentMastercardCreditCardBinding implements ViewBinding {
  /**
   * Top-level view of the layout, filled by bind by casting the view it was given; getRoot returns
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by its own id under the root, so it is never the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout addMastercardFormRoot;

  @NonNull
  public final TextInputLayout cardCvvLayout;

  @NonNull
  public final TextInputLayout cardExpiryDateLayout;

  @NonNull
  public final TextInputLayout cardNameLayout;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText cvv;

  @NonNull
  public final TextInputEditText expiryDate;

  /**
   * bind needs a WebView with this id in the layout, and a layout without it makes bind throw.
   */
  @NonNull
  public final WebView invisibleMasterCardWebview;

  @NonNull
  public final TextInputEditText nameOnCard;

  @NonNull
  public final TextInputEditText nickNameTextInputEditText;

  @NonNull
  public final TextInputLayout nickNameTextInputLayout;

  @NonNull
  public final DoubleButtonView paymentSaveButton;

  @NonNull
  public final RuntimeUpdatableTextView paymentSecuredSavedText;

  /**
   * Stores the views as given without any checks; only bind guarantees that each argument was
   * actually found, so direct callers must pass non-null views themselves.
   */
  public FragmentPaymentMastercardCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addMastercardFormRoot, @NonNull TextInputLayout cardCvvLayout,
      @NonNull TextInputLayout cardExpiryDateLayout, @NonNull TextInputLayout cardNameLayout,
      @NonNull TextInputEditText cardNumber, @NonNull TextInputLayout cardNumberLayout,
      @NonNull TextInputEditText cvv, @NonNull TextInputEditText expiryDate,
      @NonNull WebView invisibleMasterCardWebview, @NonNull TextInputEditText nameOnCard,
      @NonNull TextInputEditText nickNameTextInputEditText,
      @NonNull TextInputLayout nickNameTextInputLayout, @NonNull DoubleButtonView paymentSaveButton,
      @NonNull RuntimeUpdatableTextView paymentSecuredSavedText) {
    this.rootView = rootView;
    this.addMastercardFormRoot = addMastercardFormRoot;
    this.cardCvvLayout = cardCvvLayout;
    this.cardExpiryDateLayout = cardExpiryDateLayout;
    this.cardNameLayout = cardNameLayout;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.cvv = cvv;
    this.expiryDate = expiryDate;
    this.invisibleMasterCardWebview = invisibleMasterCardWebview;
    this.nameOnCard = nameOnCard;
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
  public static FragmentPaymentMastercardCreditCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMastercardCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and handled below by addView, so
    // bind gets the same root either way; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_payment_mastercard_credit_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMastercardCreditCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any null lookup breaks past the return to the error path below, and the block
    // returns only if all fourteen lookups succeed.
    missingId: {
      id = R.id.addMastercardFormRoot;
      // findChildViewById yields null when no view under rootView has the id; the result is
      // assigned to the declared type, so a view with the right id but another class fails with
      // ClassCastException instead.
      ConstraintLayout addMastercardFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (addMastercardFormRoot == null) {
        break missingId;
      }

      id = R.id.cardCvvLayout;
      TextInputLayout cardCvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvLayout == null) {
        break missingId;
      }

      id = R.id.cardExpiryDateLayout;
      TextInputLayout cardExpiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryDateLayout == null) {
        break missingId;
      }

      id = R.id.cardNameLayout;
      TextInputLayout cardNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLayout == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextInputEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first gap: if both cvv and expiryDate were
      // absent, id would still be R.id.cvv at the break, so only cvv would be reported.
      id = R.id.cvv;
      TextInputEditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextInputEditText expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.invisibleMasterCardWebview;
      WebView invisibleMasterCardWebview = ViewBindings.findChildViewById(rootView, id);
      if (invisibleMasterCardWebview == null) {
        break missingId;
      }

      id = R.id.nameOnCard;
      TextInputEditText nameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard == null) {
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

      // The cast requires the passed root itself to be a ConstraintLayout, so any other root type
      // throws ClassCastException even when every child was found.
      return new FragmentPaymentMastercardCreditCardBinding((ConstraintLayout) rootView,
          addMastercardFormRoot, cardCvvLayout, cardExpiryDateLayout, cardNameLayout, cardNumber,
          cardNumberLayout, cvv, expiryDate, invisibleMasterCardWebview, nameOnCard,
          nickNameTextInputEditText, nickNameTextInputLayout, paymentSaveButton,
          paymentSecuredSavedText);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name, for example an entry of cvv when the CVV field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
