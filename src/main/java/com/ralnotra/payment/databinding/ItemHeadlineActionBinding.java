/*
 * Binds a list-item layout with a MaterialButton and an AppCompatTextView next to its
 * ConstraintLayout root. inflate builds the view and hands it to bind, which finds action first
 * and headline second. bind returns a binding only if both are found. Otherwise it throws with the
 * resource name of the first one that is missing.
 */
package com.ralnotra.payment.databinding;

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
import com.ralnotra.payment.R;

public final class ItemHeadlineActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final AppCompatTextView headline;

  public ItemHeadlineActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull AppCompatTextView headline) {
    this.rootView = rootView;
    this.action = action;
    this.headline = headline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlineActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given here and attaching is done by addView, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_headline_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlineActionBinding bind(@NonNull View rootView) {
    int id;
    // action is looked up before headline, so if both are absent, id still holds R.id.action at
    // the break and only action is named.
    missingId: {
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.headline;
      AppCompatTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, even when both
      // children were found.
      return new ItemHeadlineActionBinding((ConstraintLayout) rootView, action, headline);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
