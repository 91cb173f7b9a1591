/*
 * Binds the FAQ footer layout: a title text view and a MaterialButton under a ConstraintLayout
 * root. inflate builds the view tree from R.layout.item_faq_footer_delegate and always hands it to
 * bind. bind finds both children and returns the binding, or throws NullPointerException naming
 * the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemFaqFooterDelegateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton faqButton;

  @NonNull
  public final AppCompatTextView faqTitle;

  public ItemFaqFooterDelegateBinding(ConstraintLayout rootView,
      MaterialButton faqButton, AppCompatTextView faqTitle) {
    this.rootView = rootView;
    this.faqButton = faqButton;
    this.faqTitle = faqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqFooterDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The returned root must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqFooterDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The explicit addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_footer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqFooterDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it identifies the child that was
    // missing.
    missingId: {
      id = R.id.faqButton;
      MaterialButton faqButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      AppCompatTextView faqTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemFaqFooterDelegateBinding((ConstraintLayout) rootView, faqButton, faqTitle);
    }
    // Example: if faqButton is found but faqTitle is not, the message ends with id/faqTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
