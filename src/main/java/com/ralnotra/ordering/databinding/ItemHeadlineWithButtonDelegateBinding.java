/*
 * Binds the item_headline_with_button_delegate layout, a ConstraintLayout root holding a
 * MaterialButton and a text view. inflate creates the tree and hands it to bind, which looks up
 * button then text and builds the holder only when both exist. A missing view raises a
 * NullPointerException naming whichever of the two failed first.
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

public final class ItemHeadlineWithButtonDelegateBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView text;

  public final ConstraintLayout root;

  public ItemHeadlineWithButtonDelegateBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton button, @NonNull AppCompatTextView text) {
    this.root = root;
    this.button = button;
    this.text = text;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeadlineWithButtonDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineWithButtonDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_headline_with_button_delegate, parent, false);
    // attachToParent true needs a non-null parent, and the view is added before bind runs, so a
    // failed lookup leaves it attached.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHeadlineWithButtonDelegateBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before each lookup so that a break carries the id that failed.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      // Checked only after button succeeds; if both are missing, only button is reported.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new ItemHeadlineWithButtonDelegateBinding((ConstraintLayout) view, button, text);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
