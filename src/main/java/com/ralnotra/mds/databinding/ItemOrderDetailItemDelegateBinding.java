/*
 * Inflates the item_order_detail_item_delegate layout and holds its ConstraintLayout root, an
 * image, name and quantity text views, a nested ConstraintLayout summary and a RecyclerView for
 * sub items. inflate() produces the tree and bind() resolves all five children by id in a fixed
 * order, throwing on the first one missing. The RecyclerView is only referenced here; filling it
 * is left to whoever uses the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class ItemOrderDetailItemDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final RecyclerView subItems;

  @NonNull
  public final ConstraintLayout summary;

  /**
   * name and quantity share a type, as do rootView and summary, so swapping either pair compiles
   * but binds the wrong views.
   */
  public ItemOrderDetailItemDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView quantity, @NonNull RecyclerView subItems,
      @NonNull ConstraintLayout summary) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.quantity = quantity;
    this.subItems = subItems;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-based layout params while returning
    // the item's own root for bind().
    View root = inflater.inflate(R.layout.item_order_detail_item_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailItemDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order image, name, quantity, subItems, summary, and id always
    // holds the one being checked. If subItems and summary are both missing, the message names
    // subItems.
    missingId: {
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

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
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

      // rootView is cast to ConstraintLayout; summary is a separate ConstraintLayout found beneath
      // it, not the root.
      return new ItemOrderDetailItemDelegateBinding((ConstraintLayout) rootView, image, name,
          quantity, subItems, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
