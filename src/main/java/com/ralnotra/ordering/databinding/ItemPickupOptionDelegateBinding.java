/*
 * Binds the item_pickup_option_delegate layout: a root ConstraintLayout plus thirteen children,
 * among them the notice card, the nested podTypeHolder layout and the warning icon and text.
 * Inflation and binding follow one path, from inflate to bind to the constructor. bind checks the
 * children one at a time in a fixed order and stops at the first id absent from the tree. Every
 * field is final and set once, so each field keeps pointing at the view that bind found.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class ItemPickupOptionDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView locationNumber;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialCardView notice;

  /**
   * Declared as a plain TextView while the other text fields are AppCompatTextView, and bind looks
   * it up with that type.
   */
  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ConstraintLayout podTypeHolder;

  @NonNull
  public final AppCompatTextView subDescription;

  @NonNull
  public final AppCompatTextView takeoutFeeText;

  @NonNull
  public final AppCompatImageView warningIcon;

  @NonNull
  public final AppCompatTextView warningText;

  /**
   * Parameters follow the field order, so bind must pass the fourteen views in exactly this
   * sequence. Two of them share the ConstraintLayout type and several share AppCompatTextView, so
   * a swapped argument would still compile and would quietly land in the wrong field.
   */
  public ItemPickupOptionDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkmark, @NonNull AppCompatTextView description,
      @NonNull View divider, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView locationNumber, @NonNull AppCompatTextView name,
      @NonNull MaterialCardView notice, @NonNull TextView noticeText,
      @NonNull ConstraintLayout podTypeHolder, @NonNull AppCompatTextView subDescription,
      @NonNull AppCompatTextView takeoutFeeText, @NonNull AppCompatImageView warningIcon,
      @NonNull AppCompatTextView warningText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.locationNumber = locationNumber;
    this.name = name;
    this.notice = notice;
    this.noticeText = noticeText;
    this.podTypeHolder = podTypeHolder;
    this.subDescription = subDescription;
    this.takeoutFeeText = takeoutFeeText;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupOptionDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupOptionDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. Attaching
    // happens on the next line only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pickup_option_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupOptionDelegateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run from checkmark down to warningText. If, say, notice and warningText are both
      // absent, only notice is reported, because the block is left at the first failure.
      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The id carries a trailing underscore while the field is named divider. The view is typed
      // only as View, so callers get no widget-specific methods on it.
      id = R.id.divider_;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.locationNumber;
      AppCompatTextView locationNumber = ViewBindings.findChildViewById(rootView, id);
      if (locationNumber == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notice;
      MaterialCardView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.podTypeHolder;
      ConstraintLayout podTypeHolder = ViewBindings.findChildViewById(rootView, id);
      if (podTypeHolder == null) {
        break missingId;
      }

      id = R.id.subDescription;
      AppCompatTextView subDescription = ViewBindings.findChildViewById(rootView, id);
      if (subDescription == null) {
        break missingId;
      }

      id = R.id.takeoutFeeText;
      AppCompatTextView takeoutFeeText = ViewBindings.findChildViewById(rootView, id);
      if (takeoutFeeText == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warningText;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new ItemPickupOptionDelegateBinding((ConstraintLayout) rootView, checkmark,
          description, divider, image, locationNumber, name, notice, noticeText, podTypeHolder,
          subDescription, takeoutFeeText, warningIcon, warningText);
    }
    // Converts the numeric id of the failed lookup to its full resource name for the message. This
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
