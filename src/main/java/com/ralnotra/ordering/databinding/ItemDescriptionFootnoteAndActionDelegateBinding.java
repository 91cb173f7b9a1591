/*
 * Binds the description, footnote and action layout: a MaterialButton, two text views and a
 * ConstraintLayout text holder under a ConstraintLayout root. The inflate overloads create the
 * hierarchy and delegate to bind. bind resolves all four children, or throws NullPointerException
 * naming the missing one. A binding therefore always holds non-null child views.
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

public final class ItemDescriptionFootnoteAndActionDelegateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView footnote;

  @NonNull
  public final ConstraintLayout textHolder;

  public ItemDescriptionFootnoteAndActionDelegateBinding(ConstraintLayout rootView,
      MaterialButton action, AppCompatTextView description,
      AppCompatTextView footnote, ConstraintLayout textHolder) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.footnote = footnote;
    this.textHolder = textHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionFootnoteAndActionDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionFootnoteAndActionDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. Attachment happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_description_footnote_and_action_delegate, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionFootnoteAndActionDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first. A break leaves the missing view's ID available to
    // the error message after the block.
    missingId: {
      id = R.id.action;
      MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footnote;
      AppCompatTextView footnote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.textHolder;
      ConstraintLayout textHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise the cast fails with ClassCastException.
      return new ItemDescriptionFootnoteAndActionDelegateBinding((ConstraintLayout) rootView,
          action, description, footnote, textHolder);
    }
    // Example: with action, description and footnote present but textHolder absent, the message
    // names R.id.textHolder's resource, ending in id/textHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
