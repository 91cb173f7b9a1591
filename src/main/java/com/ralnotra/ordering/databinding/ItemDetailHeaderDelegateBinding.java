/*
 * Binds the offer detail header layout: three text views, a header image, two ConstraintLayouts
 * and an OfferGradientDrawable view under a ConstraintLayout root. inflate builds the hierarchy
 * from R.layout.item_detail_header_delegate and always finishes by calling bind. bind checks the
 * seven children in declaration order and builds the binding only when all are present. The first
 * missing one causes a NullPointerException carrying its resource name.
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

import mcdonalds.core.view.OfferGradientDrawable;

public final class ItemDetailHeaderDelegateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView expiredDate;

  /**
   * Despite the type name, this is treated as a view: bind finds it by ID among the layout's
   * children and casts it to OfferGradientDrawable.
   */
  @NonNull
  public final OfferGradientDrawable gradient;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatTextView headerName;

  @NonNull
  public final ConstraintLayout imageHolderConstraint;

  @NonNull
  public final ConstraintLayout solidContainer;

  public ItemDetailHeaderDelegateBinding(ConstraintLayout rootView,
      AppCompatTextView description, AppCompatTextView expiredDate,
      OfferGradientDrawable gradient, AppCompatImageView headerImage,
      AppCompatTextView headerName, ConstraintLayout imageHolderConstraint,
      ConstraintLayout solidContainer) {
    this.rootView = rootView;
    this.description = description;
    this.expiredDate = expiredDate;
    this.gradient = gradient;
    this.headerImage = headerImage;
    this.headerName = headerName;
    this.imageHolderConstraint = imageHolderConstraint;
    this.solidContainer = solidContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no LayoutParams from a container. Use the
    // three-argument overload when the view will be placed into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself. The explicit addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_header_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHeaderDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID just before its lookup. After a break it names the view that was not
    // found, and later views are not searched.
    missingId: {
      id = R.id.description;
      AppCompatTextView description =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expiredDate;
      AppCompatTextView expiredDate =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.gradient;
      // If the view with this ID is of another type, the cast throws ClassCastException instead of
      // the missing-view error.
      OfferGradientDrawable gradient =
          (OfferGradientDrawable) ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView headerImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppCompatTextView headerName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.imageHolderConstraint;
      ConstraintLayout imageHolderConstraint =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageHolderConstraint == null) {
        break missingId;
      }

      id = R.id.solidContainer;
      ConstraintLayout solidContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (solidContainer == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top-level view to be a ConstraintLayout.
      return new ItemDetailHeaderDelegateBinding((ConstraintLayout) rootView, description,
          expiredDate, gradient, headerImage, headerName, imageHolderConstraint, solidContainer);
    }
    // Example: if all views up to headerName are found but imageHolderConstraint is absent, the
    // message ends with id/imageHolderConstraint. No binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
