/*
 * Wraps the store-likely-closed layout, a ConstraintLayout root with an image view and a text
 * view, as typed fields. inflate creates the views from the layout resource and passes the root to
 * bind, which checks that both child ids exist before building the binding. A missing id ends bind
 * with a NullPointerException that names it, so the constructor is reached only when both views
 * were found.
 */
package com.ralnotra.ordering.databinding;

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

import com.ralnotra.ordering.R;

public final class LayoutStoreLikelyClosedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView storeLikelyClosedDrawable;

  @NonNull
  public final AppCompatTextView storeLikelyClosedMessage;

  public LayoutStoreLikelyClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView storeLikelyClosedDrawable,
      @NonNull AppCompatTextView storeLikelyClosedMessage) {
    this.rootView = rootView;
    this.storeLikelyClosedDrawable = storeLikelyClosedDrawable;
    this.storeLikelyClosedMessage = storeLikelyClosedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreLikelyClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreLikelyClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent serves only to build layout params for the
    // root. When attachToParent is true, the view is added by hand below, and a null parent then
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_store_likely_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreLikelyClosedBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // storeLikelyClosedDrawable is checked before storeLikelyClosedMessage. If both are missing,
      // the exception names the drawable view.
      id = R.id.storeLikelyClosedDrawable;
      AppCompatImageView storeLikelyClosedDrawable = ViewBindings.findChildViewById(rootView, id);
      if (storeLikelyClosedDrawable == null) {
        break missingId;
      }

      id = R.id.storeLikelyClosedMessage;
      AppCompatTextView storeLikelyClosedMessage = ViewBindings.findChildViewById(rootView, id);
      if (storeLikelyClosedMessage == null) {
        break missingId;
      }

      return new LayoutStoreLikelyClosedBinding((ConstraintLayout) rootView,
          storeLikelyClosedDrawable, storeLikelyClosedMessage);
    }
    // id holds the value set just before the failed lookup, so the message names the view that was
    // missing, not the last view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
