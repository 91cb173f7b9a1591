/*
 * Binds the name, outageIcon and outageText children of the item_bag_item_delegate_sub_sub_item
 * layout to final fields. inflate builds the tree, optionally adds it to parent, and passes the
 * root to bind. bind finds the three children in that order, throws on the first one missing, and
 * otherwise returns a binding whose root is the cast ConstraintLayout.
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

import com.ralnotra.ordering.R;

public final class ItemBagItemDelegateSubSubItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView outageIcon;

  @NonNull
  public final AppCompatTextView outageText;

  /**
   * Keeps the references exactly as passed; no null or type check happens here.
   */
  public ItemBagItemDelegateSubSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView outageIcon,
      @NonNull AppCompatTextView outageText) {
    this.rootView = rootView;
    this.name = name;
    this.outageIcon = outageIcon;
    this.outageText = outageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagItemDelegateSubSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagItemDelegateSubSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of parent, which bind
    // needs; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_bag_item_delegate_sub_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagItemDelegateSubSubItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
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

      // The root is cast only once all three children are found, so a wrongly typed root fails
      // with ClassCastException rather than the missing-view error.
      return new ItemBagItemDelegateSubSubItemBinding((ConstraintLayout) rootView, name, outageIcon,
          outageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
