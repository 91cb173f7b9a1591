/*
 * Maps the bag, buttonNo, buttonYes, description and title children of the
 * item_bag_option_delegate layout onto final fields. Inflation goes through inflate, which may add
 * the root to a parent and then calls bind. bind finds the five children in a fixed order, throws
 * a NullPointerException naming the first id it cannot find, and otherwise builds the binding
 * around the root cast to ConstraintLayout.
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
import com.ralnotra.ordering.view.OutlinedWithCheckMarkView;

public final class ItemBagOptionDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bag;

  /**
   * Found by id like the other children, but typed as the app's own OutlinedWithCheckMarkView, so
   * the view carrying this id must be of that class.
   */
  @NonNull
  public final OutlinedWithCheckMarkView buttonNo;

  @NonNull
  public final OutlinedWithCheckMarkView buttonYes;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the references without checking them; bind is the path that guarantees they exist.
   */
  public ItemBagOptionDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bag, @NonNull OutlinedWithCheckMarkView buttonNo,
      @NonNull OutlinedWithCheckMarkView buttonYes, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bag = bag;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagOptionDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagOptionDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only, because attachToRoot is false; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bag_option_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagOptionDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bag;
      AppCompatImageView bag = ViewBindings.findChildViewById(rootView, id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      // findChildViewById is generic, so the assignment casts its result; a view with this id that
      // is not an OutlinedWithCheckMarkView throws ClassCastException here instead of being
      // treated as missing.
      OutlinedWithCheckMarkView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      OutlinedWithCheckMarkView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // title is looked up last, so it is reported only when the other four children are all
      // present.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found.
      return new ItemBagOptionDelegateBinding((ConstraintLayout) rootView, bag, buttonNo, buttonYes,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
