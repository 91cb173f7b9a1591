/*
 * Gives typed access to the twelve views of the layout_address_info layout beside its root
 * ConstraintLayout: two image views, five text views, one button and four nested
 * ConstraintLayouts. Instances come from bind, either called on an inflated view or reached
 * through inflate, which inflates the layout, attaches it on request and then calls bind. bind
 * resolves all twelve children by id in a fixed order and builds the holder only when every one is
 * present.
 */
package com.ralnotra.mds.databinding;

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
import com.ralnotra.mds.R;

public final class LayoutAddressInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addressPin;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final MaterialButton changeAddressButton;

  @NonNull
  public final AppCompatTextView loadingAddressName;

  @NonNull
  public final AppCompatTextView openAddressDescription;

  @NonNull
  public final AppCompatTextView openAddressName;

  @NonNull
  public final ConstraintLayout textHolder;

  @NonNull
  public final ConstraintLayout toolbarLoadingState;

  @NonNull
  public final ConstraintLayout toolbarOpenState;

  @NonNull
  public final ConstraintLayout toolbarUnavailableState;

  @NonNull
  public final AppCompatTextView unavailableAddressDescription;

  @NonNull
  public final AppCompatTextView unavailableAddressName;

  /**
   * The parameters are grouped by type rather than following the field order: image views first,
   * then text views, then the root and other ConstraintLayouts, with the button last. Several
   * parameters share a type, so a positional swap would still compile but bind the wrong views.
   */
  public LayoutAddressInfoBinding(@NonNull AppCompatImageView addressPin,
      @NonNull AppCompatImageView alertIcon,
      @NonNull AppCompatTextView loadingAddressName,
      @NonNull AppCompatTextView openAddressDescription, @NonNull AppCompatTextView openAddressName,
      @NonNull AppCompatTextView unavailableAddressDescription,
      @NonNull AppCompatTextView unavailableAddressName,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout textHolder,
      @NonNull ConstraintLayout toolbarLoadingState, @NonNull ConstraintLayout toolbarOpenState,
      @NonNull ConstraintLayout toolbarUnavailableState,
      @NonNull MaterialButton changeAddressButton) {
    this.rootView = rootView;
    this.addressPin = addressPin;
    this.alertIcon = alertIcon;
    this.changeAddressButton = changeAddressButton;
    this.loadingAddressName = loadingAddressName;
    this.openAddressDescription = openAddressDescription;
    this.openAddressName = openAddressName;
    this.textHolder = textHolder;
    this.toolbarLoadingState = toolbarLoadingState;
    this.toolbarOpenState = toolbarOpenState;
    this.toolbarUnavailableState = toolbarUnavailableState;
    this.unavailableAddressDescription = unavailableAddressDescription;
    this.unavailableAddressName = unavailableAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, so passing null leaves them unset, and
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_address_info, parent, false);
    if (attachToParent) {
      // Adding after inflating, instead of letting the inflater attach, keeps root equal to the
      // layout's own root, because an attaching inflate returns the parent, which bind would then
      // search instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, and the error path turns that into a resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and the first miss ends the search, so a
      // layout lacking both alertIcon and textHolder fails naming only alertIcon.
      id = R.id.addressPin;
      AppCompatImageView addressPin = ViewBindings.findChildViewById(rootView, id);
      if (addressPin == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.changeAddressButton;
      MaterialButton changeAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressButton == null) {
        break missingId;
      }

      id = R.id.loadingAddressName;
      AppCompatTextView loadingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (loadingAddressName == null) {
        break missingId;
      }

      id = R.id.openAddressDescription;
      AppCompatTextView openAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (openAddressDescription == null) {
        break missingId;
      }

      id = R.id.openAddressName;
      AppCompatTextView openAddressName = ViewBindings.findChildViewById(rootView, id);
      if (openAddressName == null) {
        break missingId;
      }

      id = R.id.textHolder;
      ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.toolbarLoadingState;
      ConstraintLayout toolbarLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoadingState == null) {
        break missingId;
      }

      id = R.id.toolbarOpenState;
      ConstraintLayout toolbarOpenState = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOpenState == null) {
        break missingId;
      }

      id = R.id.toolbarUnavailableState;
      ConstraintLayout toolbarUnavailableState = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnavailableState == null) {
        break missingId;
      }

      id = R.id.unavailableAddressDescription;
      AppCompatTextView unavailableAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (unavailableAddressDescription == null) {
        break missingId;
      }

      id = R.id.unavailableAddressName;
      AppCompatTextView unavailableAddressName = ViewBindings.findChildViewById(rootView, id);
      if (unavailableAddressName == null) {
        break missingId;
      }

      // The arguments are reordered to fit the type-grouped constructor, and the root is cast, so
      // a layout whose root is not a ConstraintLayout fails here with ClassCastException.
      return new LayoutAddressInfoBinding(addressPin, alertIcon,
          loadingAddressName, openAddressDescription, openAddressName,
          unavailableAddressDescription, unavailableAddressName, (ConstraintLayout) rootView,
          textHolder, toolbarLoadingState, toolbarOpenState, toolbarUnavailableState,
          changeAddressButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
