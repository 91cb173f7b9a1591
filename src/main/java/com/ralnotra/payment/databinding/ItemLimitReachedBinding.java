/*
 * Binds a list-item layout with an AppCompatImageView and a MaterialTextView next to its
 * ConstraintLayout root. Both inflate overloads end in bind, which finds alertIcon and then
 * message by id. bind returns a binding only when both are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.google.android.material.textview.MaterialTextView;
import com.ralnotra.payment.R;

public final class ItemLimitReachedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final MaterialTextView message;

  public ItemLimitReachedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertIcon, @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens only through addView below, and a
    // non-null parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.item_limit_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitReachedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alertIcon first, so with both views absent the message reports alertIcon, not
      // message.
      id = R.id.alertIcon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Casting the given root means a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemLimitReachedBinding((ConstraintLayout) rootView, alertIcon, message);
    }
    // id holds the last id tried, which is the one that came back null, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
