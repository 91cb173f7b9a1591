/*
 * Binds the single bagSubCustomiseText child of the item_bag_sub_customise_delegate layout to a
 * final field. inflate builds the tree, optionally adds it to parent, and calls bind. bind returns
 * the binding with the root cast to ConstraintLayout, or throws a NullPointerException when the
 * child is missing.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class ItemBagSubCustomiseDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bagSubCustomiseText;

  public ItemBagSubCustomiseDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bagSubCustomiseText) {
    this.rootView = rootView;
    this.bagSubCustomiseText = bagSubCustomiseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagSubCustomiseDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagSubCustomiseDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the result; parent still
    // supplies LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_bag_sub_customise_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagSubCustomiseDelegateBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if replaces the labelled block, and id is known without
    // tracking which lookup failed.
    int id = R.id.bagSubCustomiseText;
    AppCompatTextView bagSubCustomiseText = ViewBindings.findChildViewById(rootView, id);
    if (bagSubCustomiseText == null) {
      // getResourceName gives the full package, type and entry name of the missing id for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a non-ConstraintLayout root that has the child fails with
    // ClassCastException.
    return new ItemBagSubCustomiseDelegateBinding((ConstraintLayout) rootView, bagSubCustomiseText);
  }
}
