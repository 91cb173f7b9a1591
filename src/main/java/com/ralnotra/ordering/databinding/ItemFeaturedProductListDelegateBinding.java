/*
 * Binds the item_featured_product_list_delegate layout to typed references: eleven child views
 * plus the ConstraintLayout root. Callers either inflate the layout with inflate, which passes the
 * new view on to bind, or hand an already inflated view straight to bind. bind looks up each child
 * by id in a fixed order and builds the holder only when every one is found. The first missing id
 * stops it with a NullPointerException naming that resource. Once built, the final fields point
 * into that one view tree for the holder's lifetime.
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

public final class ItemFeaturedProductListDelegateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView additionalNote;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView featuredLabel;

  @NonNull
  public final ConstraintLayout featuredTextHolder;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView mealName;

  @NonNull
  public final AppCompatTextView mealPriceAndEnergy;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView priceAndEnergy;

  @NonNull
  public final AppCompatImageView productListOutageIcon;

  @NonNull
  public final AppCompatTextView productListOutageText;

  /**
   * The top-level view itself, not a child found by id; bind fills it by casting the view it was
   * given, and getRoot returns it.
   */
  public final ConstraintLayout root;

  /**
   * Stores the references exactly as given, with no lookup or null check; bind is what guarantees
   * each is non-null, so a direct caller must supply real views in this parameter order, root
   * first.
   */
  public ItemFeaturedProductListDelegateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView additionalNote, @NonNull View divider,
      @NonNull AppCompatTextView featuredLabel, @NonNull ConstraintLayout featuredTextHolder,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView mealName,
      @NonNull AppCompatTextView mealPriceAndEnergy, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView priceAndEnergy,
      @NonNull AppCompatImageView productListOutageIcon,
      @NonNull AppCompatTextView productListOutageText) {
    this.root = root;
    this.additionalNote = additionalNote;
    this.divider = divider;
    this.featuredLabel = featuredLabel;
    this.featuredTextHolder = featuredTextHolder;
    this.image = image;
    this.mealName = mealName;
    this.mealPriceAndEnergy = mealPriceAndEnergy;
    this.name = name;
    this.priceAndEnergy = priceAndEnergy;
    this.productListOutageIcon = productListOutageIcon;
    this.productListOutageText = productListOutageText;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeaturedProductListDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root element get no LayoutParams
    // from a parent; whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedProductListDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its XML
    // attributes; attaching is always left to the addView below, so the returned view is the item
    // root and never the parent.
    View view = inflater.inflate(R.layout.item_featured_product_list_delegate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding runs after attachment, so if a lookup fails the view has already been added to
    // parent when the exception is thrown.
    return bind(view);
  }

  @NonNull
  public static ItemFeaturedProductListDelegateBinding bind(@NonNull View view) {
    // Holds the id currently being looked up; a break leaves it set to the failed id, which is how
    // the error below names the missing view.
    int id;
    // Every break jumps past the return to the error path; the only way out of this block without
    // returning is a break.
    missingId: {
      id = R.id.additionalNote;
      // findChildViewById searches beneath the given view, so an id placed on the root element
      // itself would not be found here.
      AppCompatTextView additionalNote = ViewBindings.findChildViewById(view, id);
      if (additionalNote == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.featuredLabel;
      AppCompatTextView featuredLabel = ViewBindings.findChildViewById(view, id);
      if (featuredLabel == null) {
        break missingId;
      }

      id = R.id.featuredTextHolder;
      ConstraintLayout featuredTextHolder = ViewBindings.findChildViewById(view, id);
      if (featuredTextHolder == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mealName;
      AppCompatTextView mealName = ViewBindings.findChildViewById(view, id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.mealPriceAndEnergy;
      AppCompatTextView mealPriceAndEnergy = ViewBindings.findChildViewById(view, id);
      if (mealPriceAndEnergy == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.priceAndEnergy;
      AppCompatTextView priceAndEnergy = ViewBindings.findChildViewById(view, id);
      if (priceAndEnergy == null) {
        break missingId;
      }

      id = R.id.productListOutageIcon;
      AppCompatImageView productListOutageIcon = ViewBindings.findChildViewById(view, id);
      if (productListOutageIcon == null) {
        break missingId;
      }

      id = R.id.productListOutageText;
      AppCompatTextView productListOutageText = ViewBindings.findChildViewById(view, id);
      if (productListOutageText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException even though every child was found.
      return new ItemFeaturedProductListDelegateBinding((ConstraintLayout) view, additionalNote,
          divider, featuredLabel, featuredTextHolder, image, mealName, mealPriceAndEnergy, name,
          priceAndEnergy, productListOutageIcon, productListOutageText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a failed divider lookup yields a name ending in id/divider.
    String missingId = view.getResources().getResourceName(id);
    // Checks run in field order, so when several views are absent only the first, for example
    // additionalNote ahead of divider, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
