/*
 * Binds time_selector_bottom_sheet, a root ConstraintLayout with six required children: an
 * ImageView, a nested ConstraintLayout, a ProgressBar, two TextViews and a RecyclerView. Callers
 * get an instance from inflate or from bind on an existing view. bind fills each field by an id
 * lookup, so a holder it returns has every view set, and any missing child stops binding with an
 * exception.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class TimeSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView subheaderText;

  @NonNull
  public final RecyclerView timePickerRecyclerView;

  @NonNull
  public final TextView titleText;

  public TimeSelectorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout headerContainer,
      @NonNull ProgressBar loader, @NonNull TextView subheaderText,
      @NonNull RecyclerView timePickerRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.loader = loader;
    this.subheaderText = subheaderText;
    this.timePickerRecyclerView = timePickerRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done by hand with
    // addView so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.time_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectorBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field name order. For example, if loader is missing, the closeButton and
    // headerContainer lookups succeed, id is left at R.id.loader, and the thrown message names
    // that resource.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.subheaderText;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      id = R.id.timePickerRecyclerView;
      // The RecyclerView is only located here, and nothing in this class sets its adapter.
      RecyclerView timePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root, and any other root type throws
      // ClassCastException after all six lookups have passed.
      return new TimeSelectorBottomSheetBinding((ConstraintLayout) rootView, closeButton,
          headerContainer, loader, subheaderText, timePickerRecyclerView, titleText);
    }
    // getResourceName gives the id's package:type/entry form, so the message points to the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
