/*
 * Gives typed access to the four named child views of the address_field_text_field_delegate
 * layout, whose root is a ConstraintLayout. The inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree that is already inflated. bind finds
 * each child once by id and stores it in a final field, so later code reads fields instead of
 * searching the tree. If any required child is missing, binding stops with a NullPointerException
 * that names the missing id.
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

public final class AddressFieldTextFieldDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fieldPlaceholder;

  @NonNull
  public final TextInputEditText fieldText;

  @NonNull
  public final TextInputLayout fieldTextInputLayout;

  @NonNull
  public final AppCompatTextView fieldTitle;

  public AddressFieldTextFieldDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fieldPlaceholder, @NonNull TextInputEditText fieldText,
      @NonNull TextInputLayout fieldTextInputLayout, @NonNull AppCompatTextView fieldTitle) {
    this.rootView = rootView;
    this.fieldPlaceholder = fieldPlaceholder;
    this.fieldText = fieldText;
    this.fieldTextInputLayout = fieldTextInputLayout;
    this.fieldTitle = fieldTitle;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, not plain View, so callers can use layout
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static AddressFieldTextFieldDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFieldTextFieldDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attaching is done by hand below. Inflating with
    // attach set to true would return the parent instead of the new root, and bind must receive
    // the layout's own root. A non-null parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.address_field_text_field_delegate, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFieldTextFieldDelegateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves the labeled block and skips the return, reaching the throw with id still
    // holding the id that failed. For example, if field_text is absent, id is R.id.field_text and
    // the message names that resource.
    missingId: {
      id = R.id.field_placeholder;
      AppCompatTextView fieldPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fieldPlaceholder == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AddressFieldTextFieldDelegateBinding((ConstraintLayout) rootView, fieldPlaceholder,
          fieldText, fieldTextInputLayout, fieldTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the error shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
