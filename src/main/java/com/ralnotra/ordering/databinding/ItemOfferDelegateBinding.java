/*
 * Binds the offer item layout, exposing its root and thirteen child views: two image views, two
 * text views, a card, three nested constraint layouts, a recycler view, two buttons and two plain
 * views. bind resolves all thirteen one after another in alphabetical order of their IDs and stops
 * at the first missing one, so the exception names only that view even when several are absent.
 * inflate feeds its new root into the same bind path.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class ItemOfferDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bagItemOutageIcon;

  @NonNull
  public final AppCompatTextView bagItemOutageText;

  /**
   * Unlike the other bindings here, the card is a child looked up by ID, not the root.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout offer;

  /**
   * Only the view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView offerBagRecyclerView;

  @NonNull
  public final View offerButtonDivider;

  @NonNull
  public final View offerDivider;

  @NonNull
  public final MaterialButton offerEditButton;

  @NonNull
  public final ConstraintLayout offerHolder;

  @NonNull
  public final MaterialButton offerRemoveButton;

  @NonNull
  public final ConstraintLayout outageAlert;

  @NonNull
  public final AppCompatTextView title;

  public ItemOfferDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bagItemOutageIcon, @NonNull AppCompatTextView bagItemOutageText,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout offer, @NonNull RecyclerView offerBagRecyclerView,
      @NonNull View offerButtonDivider, @NonNull View offerDivider,
      @NonNull MaterialButton offerEditButton, @NonNull ConstraintLayout offerHolder,
      @NonNull MaterialButton offerRemoveButton, @NonNull ConstraintLayout outageAlert,
      @NonNull AppCompatTextView title) {
    // Stores the views as given without checks; instances made directly rather than through bind
    // rely on the caller for the non-null contract.
    this.rootView = rootView;
    this.bagItemOutageIcon = bagItemOutageIcon;
    this.bagItemOutageText = bagItemOutageText;
    this.card = card;
    this.image = image;
    this.offer = offer;
    this.offerBagRecyclerView = offerBagRecyclerView;
    this.offerButtonDivider = offerButtonDivider;
    this.offerDivider = offerDivider;
    this.offerEditButton = offerEditButton;
    this.offerHolder = offerHolder;
    this.offerRemoveButton = offerRemoveButton;
    this.outageAlert = outageAlert;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so inflate returns the offer root
    // itself; had it attached, inflate would return the parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_offer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical ID order; for example, if outageAlert and title are both
      // absent, the eleven earlier lookups succeed and the error names outageAlert.
      id = R.id.bagItemOutageIcon;
      AppCompatImageView bagItemOutageIcon = ViewBindings.findChildViewById(rootView, id);
      if (bagItemOutageIcon == null) {
        break missingId;
      }

      id = R.id.bagItemOutageText;
      AppCompatTextView bagItemOutageText = ViewBindings.findChildViewById(rootView, id);
      if (bagItemOutageText == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.offer;
      ConstraintLayout offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offerBagRecyclerView;
      RecyclerView offerBagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offerBagRecyclerView == null) {
        break missingId;
      }

      // The two dividers are held as plain View, so a view of any type with these IDs satisfies
      // the lookup.
      id = R.id.offerButtonDivider;
      View offerButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (offerButtonDivider == null) {
        break missingId;
      }

      id = R.id.offerDivider;
      View offerDivider = ViewBindings.findChildViewById(rootView, id);
      if (offerDivider == null) {
        break missingId;
      }

      id = R.id.offerEditButton;
      // The result is cast to MaterialButton at this assignment, so a different widget type with
      // this ID throws ClassCastException here rather than yielding null.
      MaterialButton offerEditButton = ViewBindings.findChildViewById(rootView, id);
      if (offerEditButton == null) {
        break missingId;
      }

      id = R.id.offerHolder;
      ConstraintLayout offerHolder = ViewBindings.findChildViewById(rootView, id);
      if (offerHolder == null) {
        break missingId;
      }

      id = R.id.offerRemoveButton;
      MaterialButton offerRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (offerRemoveButton == null) {
        break missingId;
      }

      id = R.id.outageAlert;
      ConstraintLayout outageAlert = ViewBindings.findChildViewById(rootView, id);
      if (outageAlert == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor, which follows the alphabetical field order
      // after rootView; swapping two same-typed arguments such as the dividers would compile but
      // bind the wrong views.
      return new ItemOfferDelegateBinding((ConstraintLayout) rootView, bagItemOutageIcon,
          bagItemOutageText, card, image, offer, offerBagRecyclerView, offerButtonDivider,
          offerDivider, offerEditButton, offerHolder, offerRemoveButton, outageAlert, title);
    }
    // Reached only through a break, so id names the first absent child; a successful run returns
    // inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
