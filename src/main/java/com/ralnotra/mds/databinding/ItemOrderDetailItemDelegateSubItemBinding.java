/*
 * Inflates the item_order_detail_item_delegate_sub_item layout and holds its ConstraintLayout
 * root, a name text view and a RecyclerView for nested entries. inflate() builds the tree and
 * bind() finds both children by id, throwing with the first missing id's name.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class ItemOrderDetailItemDelegateSubItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView subSubItems;

  /**
   * The parameter order is name, root, list, which differs from the field order. bind() follows
   * it, and other callers must do the same.
   */
  public ItemOrderDetailItemDelegateSubItemBinding(@NonNull AppCompatTextView name,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView subSubItems) {
    this.rootView = rootView;
    this.name = name;
    this.subSubItems = subSubItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailItemDelegateSubItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailItemDelegateSubItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; bind() needs the inflated root, so any attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_item_delegate_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailItemDelegateSubItemBinding bind(@NonNull View rootView) {
    int id;
    // name is checked before subSubItems, so when both are absent only name is reported.
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subSubItems;
      RecyclerView subSubItems = ViewBindings.findChildViewById(rootView, id);
      if (subSubItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemOrderDetailItemDelegateSubItemBinding(name, (ConstraintLayout) rootView,
          subSubItems);
    }
    // The numeric id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
