/*
 * Binds the self-dismissable confirmation layout, which holds a MaterialCardView and a text label
 * under a ConstraintLayout root. inflate turns the layout resource into views, and bind collects
 * the card and label by id. bind produces the binding, or throws when either view is missing.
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

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class FragmentSelfDismissableConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * label is found by searching from the root, so bind succeeds whether or not it sits inside
   * card.
   */
  @NonNull
  public final AppCompatTextView label;

  public FragmentSelfDismissableConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfDismissableConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfDismissableConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_dismissable_confirmation, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater generated from parent, so the root keeps its
      // layout_ sizes when attached here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfDismissableConfirmationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only with card and label both non-null; the root cast is the last way this call
      // can fail.
      return new FragmentSelfDismissableConfirmationBinding((ConstraintLayout) rootView, card,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
