/*
 * Binds a list row layout for an additional choice: a ConstraintLayout holding an arrow image, an
 * item image, a name text and a plain View used as a divider. The inflate overloads and bind form
 * one path: inflate the layout, attach it only if asked, then look up the four ids in a fixed
 * order. A complete set yields a binding; otherwise a NullPointerException names the first id not
 * found.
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

public final class ItemAdditionalChoiceDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView additionalArrow;

  @NonNull
  public final AppCompatImageView additionalImage;

  @NonNull
  public final AppCompatTextView additionalName;

  @NonNull
  public final View divider;

  /**
   * The arguments match the field order; no argument is checked here, so non-null views are
   * guaranteed only when the binding comes from bind.
   */
  public ItemAdditionalChoiceDelegateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView additionalArrow, @NonNull AppCompatImageView additionalImage,
      @NonNull AppCompatTextView additionalName, @NonNull View divider) {
    this.root = root;
    this.additionalArrow = additionalArrow;
    this.additionalImage = additionalImage;
    this.additionalName = additionalName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdditionalChoiceDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalChoiceDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row root but is not attached yet, so the view
    // returned is the row itself and bind can search inside it.
    View root = inflater.inflate(R.layout.item_additional_choice_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalChoiceDelegateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.additionalArrow;
      AppCompatImageView additionalArrow = ViewBindings.findChildViewById(rootView, id);
      if (additionalArrow == null) {
        break missingId;
      }

      id = R.id.additionalImage;
      AppCompatImageView additionalImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalImage == null) {
        break missingId;
      }

      id = R.id.additionalName;
      AppCompatTextView additionalName = ViewBindings.findChildViewById(rootView, id);
      if (additionalName == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is typed as a plain View, so a view of any class with this id passes; only its
      // absence fails the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout; another root class throws
      // ClassCastException.
      return new ItemAdditionalChoiceDelegateBinding((ConstraintLayout) rootView, additionalArrow,
          additionalImage, additionalName, divider);
    }
    // Example: additionalArrow is found and additionalImage is not, so the block exits with id
    // equal to R.id.additionalImage, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
