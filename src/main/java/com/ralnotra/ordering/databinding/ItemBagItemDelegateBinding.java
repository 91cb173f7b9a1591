/*
 * Ties each named child of the item_bag_item_delegate layout to a typed, final field, so a list
 * row can update its views without repeated lookups. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind looks up all 18 child ids in a fixed order and
 * stops at the first one that is absent. When every lookup succeeds, bind casts the root to
 * ConstraintLayout and passes it with the children to the constructor. After that the instance
 * only holds those references and exposes the root through getRoot.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

/**
 * Instances normally come from inflate or bind, because the public constructor stores whatever it
 * receives without checking, and so skips the missing-view check.
 */
public final class ItemBagItemDelegateBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout, so getRoot returns the layout's own
   * top-level view and never a parent it was added to.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalNote;

  @NonNull
  public final AppCompatImageView bagItemOutageIcon;

  @NonNull
  public final AppCompatTextView bagItemOutageText;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final AppCompatTextView energy;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final ConstraintLayout outageAlert;

  @NonNull
  public final AppCompatTextView price;

  /**
   * A ConstraintLayout helper that takes its position from the edge of the views it references; it
   * draws nothing, yet bind still requires it like any other child.
   */
  @NonNull
  public final Barrier priceAndEnergyStartBarrier;

  @NonNull
  public final MaterialButton quantityButton;

  @NonNull
  public final AppCompatTextView quantityLabel;

  @NonNull
  public final MaterialButton removeButton;

  /**
   * A list nested inside this row; it shows nothing until an adapter and a layout manager are
   * attached to it.
   */
  @NonNull
  public final RecyclerView subItems;

  @NonNull
  public final ConstraintLayout summary;

  public ItemBagItemDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalNote, @NonNull AppCompatImageView bagItemOutageIcon,
      @NonNull AppCompatTextView bagItemOutageText, @NonNull ConstraintLayout buttons,
      @NonNull View divider, @NonNull MaterialButton editButton, @NonNull AppCompatTextView energy,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView oldPrice, @NonNull ConstraintLayout outageAlert,
      @NonNull AppCompatTextView price, @NonNull Barrier priceAndEnergyStartBarrier,
      @NonNull MaterialButton quantityButton, @NonNull AppCompatTextView quantityLabel,
      @NonNull MaterialButton removeButton, @NonNull RecyclerView subItems,
      @NonNull ConstraintLayout summary) {
    this.rootView = rootView;
    this.additionalNote = additionalNote;
    this.bagItemOutageIcon = bagItemOutageIcon;
    this.bagItemOutageText = bagItemOutageText;
    this.buttons = buttons;
    this.divider = divider;
    this.editButton = editButton;
    this.energy = energy;
    this.image = image;
    this.name = name;
    this.oldPrice = oldPrice;
    this.outageAlert = outageAlert;
    this.price = price;
    this.priceAndEnergyStartBarrier = priceAndEnergyStartBarrier;
    this.quantityButton = quantityButton;
    this.quantityLabel = quantityLabel;
    this.removeButton = removeButton;
    this.subItems = subItems;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent LayoutParams are generated for the root; the caller
   * must add the returned root to a container itself.
   */
  @NonNull
  public static ItemBagItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type from the root's layout attributes. It still returns the layout's own root rather than
    // the parent, which is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_bag_item_delegate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if it throws, the root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required child. Example: if divider alone is
   * missing, the lookups for additionalNote through buttons succeed, divider returns null, and the
   * method throws with the divider id without looking up editButton or any later child.
   */
  @NonNull
  public static ItemBagItemDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so an early exit from the block leaves it holding the id
      // that failed.
      id = R.id.additionalNote;
      AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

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

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.energy;
      AppCompatTextView energy = ViewBindings.findChildViewById(rootView, id);
      if (energy == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      AppCompatTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.outageAlert;
      ConstraintLayout outageAlert = ViewBindings.findChildViewById(rootView, id);
      if (outageAlert == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceAndEnergyStartBarrier;
      Barrier priceAndEnergyStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceAndEnergyStartBarrier == null) {
        break missingId;
      }

      id = R.id.quantityButton;
      MaterialButton quantityButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityButton == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      AppCompatTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.removeButton;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.subItems;
      RecyclerView subItems = ViewBindings.findChildViewById(rootView, id);
      if (subItems == null) {
        break missingId;
      }

      id = R.id.summary;
      ConstraintLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast comes only after every child is found, so a root that has all the children but is
      // not a ConstraintLayout fails here with ClassCastException instead of the exception below.
      return new ItemBagItemDelegateBinding((ConstraintLayout) rootView, additionalNote,
          bagItemOutageIcon, bagItemOutageText, buttons, divider, editButton, energy, image, name,
          oldPrice, outageAlert, price, priceAndEnergyStartBarrier, quantityButton, quantityLabel,
          removeButton, subItems, summary);
    }
    // Reached only through a break; getResourceName turns the failed id into its full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
