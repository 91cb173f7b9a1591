/*
 * Binds the item_full_bleed_button_delegate layout, whose ConstraintLayout root holds a single
 * MaterialButton; inflate builds the tree and bind fails with a NullPointerException naming the
 * button id when it cannot be found.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemFullBleedButtonDelegateBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  public final ConstraintLayout root;

  public ItemFullBleedButtonDelegateBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton button) {
    this.root = root;
    this.button = button;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFullBleedButtonDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullBleedButtonDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachment happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.item_full_bleed_button_delegate, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFullBleedButtonDelegateBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when the button was found; the cast fails with a ClassCastException if the
      // root element is not a ConstraintLayout.
      return new ItemFullBleedButtonDelegateBinding((ConstraintLayout) view, button);
    }
    // With a single lookup, the id named here is always R.id.button.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
