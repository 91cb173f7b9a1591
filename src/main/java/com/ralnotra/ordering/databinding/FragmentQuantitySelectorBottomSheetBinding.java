/*
 * Binds the quantity selector bottom sheet layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id
 * and either returns a binding holding all six or throws, naming the first one absent. The fields
 * are final and set once in the constructor, so each instance stays tied to one inflated tree.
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

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.view.AccessibleNumberPicker;
import com.ralnotra.ordering.R;

public final class FragmentQuantitySelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AccessibleNumberPicker numberPicker;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout warning;

  @NonNull
  public final AppCompatTextView warningText;

  public FragmentQuantitySelectorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView icon,
      @NonNull AccessibleNumberPicker numberPicker, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout warning, @NonNull AppCompatTextView warningText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.numberPicker = numberPicker;
    this.title = title;
    this.warning = warning;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuantitySelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuantitySelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is passed only so the root gets layout params
    // suited to it, and attaching is done by addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_quantity_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuantitySelectorBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, so a binding is returned only
    // when every child was found.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      AccessibleNumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      ConstraintLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warningText;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentQuantitySelectorBottomSheetBinding((ConstraintLayout) rootView,
          confirmButton, icon, numberPicker, title, warning, warningText);
    }
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, if confirmButton is found but icon is not, id is R.id.icon and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
