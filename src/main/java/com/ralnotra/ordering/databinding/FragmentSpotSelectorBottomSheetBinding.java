/*
 * Binds the spot selector bottom sheet layout, which has nine required children. These are a
 * content container, a title, description and icon, a DoubleButtonView, a TextInputLayout and
 * TextInputEditText, and an input alert container with alert text. inflate builds the tree from
 * the layout resource and passes the root to bind, which checks the nine ids one after another.
 * bind returns a binding only if all nine are found. Any absent view makes it throw
 * NullPointerException naming that view, so a layout edit that drops or renames one of these ids
 * fails as soon as the sheet is created.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.DoubleButtonView;

public final class FragmentSpotSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from rootView, found by id beneath it rather than being the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final DoubleButtonView doubleButtonView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout inputAlertContainer;

  /**
   * A plain TextView, unlike the AppCompatTextView fields, so any TextView at this id satisfies
   * the lookup.
   */
  @NonNull
  public final TextView inputAlertText;

  /**
   * textInputEditText and textInputLayout are bound separately; bind does not check how they are
   * nested, only that both ids exist under the root.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView title;

  public FragmentSpotSelectorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentHolder, @NonNull AppCompatTextView description,
      @NonNull DoubleButtonView doubleButtonView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout inputAlertContainer, @NonNull TextView inputAlertText,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.description = description;
    this.doubleButtonView = doubleButtonView;
    this.icon = icon;
    this.inputAlertContainer = inputAlertContainer;
    this.inputAlertText = inputAlertText;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so that bind gets the layout's own root. Had the inflater
    // attached, it would return parent, whose type and children differ.
    View root = inflater.inflate(R.layout.fragment_spot_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotSelectorBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Nine lookups run in declaration order, starting with contentHolder. When several are
      // absent, only the earliest in this order is named; for example, missing icon and title
      // reports icon.
      id = R.id.contentHolder;
      ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doubleButtonView;
      DoubleButtonView doubleButtonView = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputAlertContainer;
      ConstraintLayout inputAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputAlertContainer == null) {
        break missingId;
      }

      id = R.id.inputAlertText;
      TextView inputAlertText = ViewBindings.findChildViewById(rootView, id);
      if (inputAlertText == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has succeeded by here. rootView must still be a ConstraintLayout, and the ten
      // references are passed in the constructor's parameter order.
      return new FragmentSpotSelectorBottomSheetBinding((ConstraintLayout) rootView, contentHolder,
          description, doubleButtonView, icon, inputAlertContainer, inputAlertText,
          textInputEditText, textInputLayout, title);
    }
    // id is left at whichever lookup broke out. For a missing textInputLayout, the message is the
    // prefix followed by its package:id/textInputLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
