/*
 * Binds the address_field_text_view_delegate layout: a ConstraintLayout root with a title text
 * view, a TextInputLayout and a TextInputEditText. Both inflate overloads end in bind, which
 * resolves the three children by id and keeps them in final fields. Callers can also pass an
 * already inflated root straight to bind. A missing child makes bind throw, naming the id it could
 * not find.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.mds.R;

public final class AddressFieldTextViewDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText fieldText;

  @NonNull
  public final TextInputLayout fieldTextInputLayout;

  @NonNull
  public final AppCompatTextView fieldTitle;

  public AddressFieldTextViewDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText fieldText, @NonNull TextInputLayout fieldTextInputLayout,
      @NonNull AppCompatTextView fieldTitle) {
    this.rootView = rootView;
    this.fieldText = fieldText;
    this.fieldTextInputLayout = fieldTextInputLayout;
    this.fieldTitle = fieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AddressFieldTextViewDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFieldTextViewDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs. The parent,
    // when given, is used only to build the root's layout params before the manual attach below.
    View root = inflater.inflate(R.layout.address_field_text_view_delegate, parent, false);
    // Attaching needs a non-null parent, even though the parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFieldTextViewDelegateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Children are checked in this order: field_text, then field_text_input_layout, then
    // field_title. The first missing id is the one reported, even when several are absent.
    missingId: {
      id = R.id.field_text;
      TextInputEditText fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      id = R.id.field_text_input_layout;
      TextInputLayout fieldTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldTextInputLayout == null) {
        break missingId;
      }

      id = R.id.field_title;
      AppCompatTextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new AddressFieldTextViewDelegateBinding((ConstraintLayout) rootView, fieldText,
          fieldTextInputLayout, fieldTitle);
    }
    // Only reached through a break, so id is the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
