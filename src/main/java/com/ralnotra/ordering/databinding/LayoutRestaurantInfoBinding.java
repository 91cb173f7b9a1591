/*
 * Binds the restaurant info layout: a ConstraintLayout root whose thirteen typed fields cover two
 * image views, five text views, one button and four nested ConstraintLayouts (textHolder and three
 * containers named for open, closed and loading states). inflate builds the tree from the layout
 * resource and passes the root to bind. bind looks up twelve child ids one after another and calls
 * the constructor only after all of them are found. If any id is missing, it throws a
 * NullPointerException carrying that id's resource name. The binding only holds references; it
 * does not decide which state container is visible.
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
import com.ralnotra.ordering.R;

public final class LayoutRestaurantInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final MaterialButton changeRestaurantButton;

  @NonNull
  public final AppCompatTextView closedRestaurantDescription;

  @NonNull
  public final AppCompatTextView closedRestaurantName;

  @NonNull
  public final AppCompatTextView loadingRestaurantName;

  @NonNull
  public final AppCompatImageView mapPin;

  @NonNull
  public final AppCompatTextView openRestaurantDescription;

  @NonNull
  public final AppCompatTextView openRestaurantName;

  @NonNull
  public final ConstraintLayout textHolder;

  @NonNull
  public final ConstraintLayout toolbarClosedState;

  @NonNull
  public final ConstraintLayout toolbarLoadingState;

  @NonNull
  public final ConstraintLayout toolbarOpenState;

  /**
   * The parameters are grouped by view type, not listed in field order. The rootView parameter
   * sits among the ConstraintLayouts and changeRestaurantButton comes last. Several parameters
   * share a type, so swapping two text views or two containers in a call still compiles but fills
   * the wrong fields. Any call, such as the one in bind, must follow this exact order.
   */
  public LayoutRestaurantInfoBinding(@NonNull AppCompatImageView alertIcon,
      @NonNull AppCompatImageView mapPin,
      @NonNull AppCompatTextView closedRestaurantDescription,
      @NonNull AppCompatTextView closedRestaurantName,
      @NonNull AppCompatTextView loadingRestaurantName,
      @NonNull AppCompatTextView openRestaurantDescription,
      @NonNull AppCompatTextView openRestaurantName, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout textHolder,
      @NonNull ConstraintLayout toolbarClosedState,
      @NonNull ConstraintLayout toolbarLoadingState, @NonNull ConstraintLayout toolbarOpenState,
      @NonNull MaterialButton changeRestaurantButton) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.changeRestaurantButton = changeRestaurantButton;
    this.closedRestaurantDescription = closedRestaurantDescription;
    this.closedRestaurantName = closedRestaurantName;
    this.loadingRestaurantName = loadingRestaurantName;
    this.mapPin = mapPin;
    this.openRestaurantDescription = openRestaurantDescription;
    this.openRestaurantName = openRestaurantName;
    this.textHolder = textHolder;
    this.toolbarClosedState = toolbarClosedState;
    this.toolbarLoadingState = toolbarLoadingState;
    this.toolbarOpenState = toolbarOpenState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false; parent only provides the root's layout params. Attaching
    // is done by addView below, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_restaurant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestaurantInfoBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Ids are checked alphabetically, from alertIcon to toolbarOpenState. When several views are
      // missing, the exception names only the first of them in that order, so later gaps appear
      // one at a time as each is fixed.
      id = R.id.alertIcon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.changeRestaurantButton;
      MaterialButton changeRestaurantButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRestaurantButton == null) {
        break missingId;
      }

      id = R.id.closedRestaurantDescription;
      AppCompatTextView closedRestaurantDescription = ViewBindings.findChildViewById(rootView, id);
      if (closedRestaurantDescription == null) {
        break missingId;
      }

      id = R.id.closedRestaurantName;
      AppCompatTextView closedRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (closedRestaurantName == null) {
        break missingId;
      }

      id = R.id.loadingRestaurantName;
      AppCompatTextView loadingRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (loadingRestaurantName == null) {
        break missingId;
      }

      id = R.id.mapPin;
      AppCompatImageView mapPin = ViewBindings.findChildViewById(rootView, id);
      if (mapPin == null) {
        break missingId;
      }

      id = R.id.openRestaurantDescription;
      AppCompatTextView openRestaurantDescription = ViewBindings.findChildViewById(rootView, id);
      if (openRestaurantDescription == null) {
        break missingId;
      }

      id = R.id.openRestaurantName;
      AppCompatTextView openRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (openRestaurantName == null) {
        break missingId;
      }

      id = R.id.textHolder;
      ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.toolbarClosedState;
      ConstraintLayout toolbarClosedState = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClosedState == null) {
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

      // The arguments follow the constructor's grouped order rather than the order of the lookups
      // above. rootView is cast to ConstraintLayout here, so a root of any other type throws a
      // ClassCastException even after all twelve ids were found.
      return new LayoutRestaurantInfoBinding(alertIcon, mapPin,
          closedRestaurantDescription, closedRestaurantName, loadingRestaurantName,
          openRestaurantDescription, openRestaurantName, (ConstraintLayout) rootView, textHolder,
          toolbarClosedState, toolbarLoadingState, toolbarOpenState, changeRestaurantButton);
    }
    // Reached only by a break, with id still holding the last id assigned, which is the one that
    // was not found. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
