/*
 * Binds the five named children of the item_bag_item_delegate_sub_item layout to final fields.
 * inflate creates the tree from that layout, optionally adds it to parent, and calls bind. bind
 * finds additionalNote, name, outageIcon, outageText and subSubItems in that order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise the root is cast to
 * ConstraintLayout and stored with the five children.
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

import com.ralnotra.ordering.R;

public final class ItemBagItemDelegateSubItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalNote;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView outageIcon;

  @NonNull
  public final AppCompatTextView outageText;

  /**
   * A second list nested in this row; it stays empty until it is given an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView subSubItems;

  /**
   * Stores the references unchecked; only bind verifies that they exist.
   */
  public ItemBagItemDelegateSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalNote, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView outageIcon, @NonNull AppCompatTextView outageText,
      @NonNull RecyclerView subSubItems) {
    this.rootView = rootView;
    this.additionalNote = additionalNote;
    this.name = name;
    this.outageIcon = outageIcon;
    this.outageText = outageText;
    this.subSubItems = subSubItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagItemDelegateSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagItemDelegateSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation; it receives the root only when
    // attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.item_bag_item_delegate_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagItemDelegateSubItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.additionalNote;
      AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outageIcon;
      AppCompatImageView outageIcon = ViewBindings.findChildViewById(rootView, id);
      if (outageIcon == null) {
        break missingId;
      }

      id = R.id.outageText;
      AppCompatTextView outageText = ViewBindings.findChildViewById(rootView, id);
      if (outageText == null) {
        break missingId;
      }

      id = R.id.subSubItems;
      RecyclerView subSubItems = ViewBindings.findChildViewById(rootView, id);
      if (subSubItems == null) {
        break missingId;
      }

      // The cast follows all lookups, so a root that is not a ConstraintLayout but has every child
      // throws ClassCastException here instead.
      return new ItemBagItemDelegateSubItemBinding((ConstraintLayout) rootView, additionalNote,
          name, outageIcon, outageText, subSubItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
