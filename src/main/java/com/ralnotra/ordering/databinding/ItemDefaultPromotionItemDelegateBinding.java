/*
 * Holds typed references to the seven child views of the promotion item layout, plus its
 * ConstraintLayout root, so callers can skip repeated findViewById lookups. Both inflate overloads
 * build the view tree from R.layout.item_default_promotion_item_delegate and pass it to bind. bind
 * looks up every child by ID in a fixed order. It either returns a fully populated binding or
 * throws, naming the first ID it could not find. The fields are final and point at views owned by
 * the inflated hierarchy.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class ItemDefaultPromotionItemDelegateBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind only succeeds when the view it is given can be cast to
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bagItemOutageIcon;

  @NonNull
  public final AppCompatTextView bagItemOutageText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ConstraintLayout outageAlert;

  @NonNull
  public final AppCompatButton selectButton;

  public ItemDefaultPromotionItemDelegateBinding(ConstraintLayout rootView,
      AppCompatImageView bagItemOutageIcon, AppCompatTextView bagItemOutageText,
      View divider, AppCompatImageView image, AppCompatTextView name,
      ConstraintLayout outageAlert, AppCompatButton selectButton) {
    this.rootView = rootView;
    this.bagItemOutageIcon = bagItemOutageIcon;
    this.bagItemOutageText = bagItemOutageText;
    this.divider = divider;
    this.image = image;
    this.name = name;
    this.outageAlert = outageAlert;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultPromotionItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultPromotionItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams. Attachment is forced off here
    // and done explicitly below, so root is the layout's own root, not the parent. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_default_promotion_item_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultPromotionItemDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. Breaking out of this labeled block therefore leaves it
    // holding the first ID that was not found. Lookups stop at the first miss, so their order
    // decides which ID gets reported.
    missingId: {
      id = R.id.bagItemOutageIcon;
      AppCompatImageView bagItemOutageIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bagItemOutageIcon == null) {
        break missingId;
      }

      id = R.id.bagItemOutageText;
      AppCompatTextView bagItemOutageText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bagItemOutageText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outageAlert;
      ConstraintLayout outageAlert =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (outageAlert == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AppCompatButton selectButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even after
      // every child was found.
      return new ItemDefaultPromotionItemDelegateBinding((ConstraintLayout) rootView,
          bagItemOutageIcon, bagItemOutageText, divider, image, name, outageAlert, selectButton);
    }
    // Example: if the icon and text are found but divider is not, id equals R.id.divider here. The
    // message then ends with that resource's full name, ending in id/divider. getResourceName
    // throws Resources.NotFoundException for an ID that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
