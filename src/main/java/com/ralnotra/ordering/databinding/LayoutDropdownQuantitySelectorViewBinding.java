/*
 * Wraps the layout_dropdown_quantity_selector_view layout, a ConstraintLayout root with fourteen
 * children: text views, image views, two plain Views, a Guideline, a Barrier and a
 * DropdownQuantitySelectorGridView. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves every child by ID in the same order the fields are declared, and stops at
 * the first one that cannot be found. Only when all fourteen are present does bind cast the root
 * and pass everything to the constructor, which stores the references and does nothing else.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.dropdownquantityselector.DropdownQuantitySelectorGridView;

public final class LayoutDropdownQuantitySelectorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalNote;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Typed as plain View, so any view class with this ID is accepted; divider is looked up the same
   * way.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  /**
   * Guideline and priceBarrier are found like any other child, so removing either from the layout
   * makes bind throw, even though they only position other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The lookup result is cast to DropdownQuantitySelectorGridView, so a different view class at
   * this ID throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DropdownQuantitySelectorGridView options;

  @NonNull
  public final AppCompatImageView outageIcon;

  @NonNull
  public final AppCompatTextView outageText;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final AppCompatTextView quantity;

  /**
   * The parameters follow field declaration order, and bind passes its locals in exactly that
   * order; adding a view means changing the field, the parameter list and the bind call together.
   */
  public LayoutDropdownQuantitySelectorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalNote, @NonNull AppCompatImageView arrow,
      @NonNull View clickableArea, @NonNull AppCompatTextView description, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull DropdownQuantitySelectorGridView options, @NonNull AppCompatImageView outageIcon,
      @NonNull AppCompatTextView outageText, @NonNull AppCompatTextView price,
      @NonNull Barrier priceBarrier, @NonNull AppCompatTextView quantity) {
    this.rootView = rootView;
    this.additionalNote = additionalNote;
    this.arrow = arrow;
    this.clickableArea = clickableArea;
    this.description = description;
    this.divider = divider;
    this.guideline = guideline;
    this.image = image;
    this.name = name;
    this.options = options;
    this.outageIcon = outageIcon;
    this.outageText = outageText;
    this.price = price;
    this.priceBarrier = priceBarrier;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attach off, so the root's layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static LayoutDropdownQuantitySelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownQuantitySelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so bind always gets the inflated root
    // rather than the parent; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_dropdown_quantity_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownQuantitySelectorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically, from additionalNote through quantity, each setting id before
    // searching. The first null breaks out, so later children are never searched. For example, if
    // outageIcon and quantity are both absent, the search stops at outageIcon and the message
    // names outageIcon alone.
    missingId: {
      id = R.id.additionalNote;
      AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.options;
      DropdownQuantitySelectorGridView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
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

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceBarrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout is detected last.
      return new LayoutDropdownQuantitySelectorViewBinding((ConstraintLayout) rootView,
          additionalNote, arrow, clickableArea, description, divider, guideline, image, name,
          options, outageIcon, outageText, price, priceBarrier, quantity);
    }
    // Runs only on a break, turning the ID left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
