/*
 * Holds typed references to the root and sixteen child views of the item_choice_delegate layout,
 * so a caller can fill in text, images, buttons and warning containers without its own lookups.
 * The two inflate overloads inflate the layout and then call bind. bind can also take a root
 * inflated elsewhere. bind looks up all sixteen IDs in a fixed order and builds the binding only
 * if every one is found; otherwise it throws, naming the first ID that was missing. The object
 * keeps no state beyond these final view references.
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

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemChoiceDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionsHolder;

  @NonNull
  public final AppCompatTextView additionalNote;

  @NonNull
  public final ConstraintLayout ageLimitWarning;

  @NonNull
  public final AppCompatImageView ageLimitWarningIcon;

  @NonNull
  public final AppCompatTextView ageLimitWarningText;

  @NonNull
  public final MaterialButton change;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final MaterialButton customizeButton;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Declared as plain View, so any widget class with this ID satisfies the lookup and only View
   * methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView outageIcon;

  @NonNull
  public final AppCompatTextView outageText;

  @NonNull
  public final ConstraintLayout outageWarning;

  /**
   * Several parameters share a type, for example four ConstraintLayout and four AppCompatTextView
   * arguments, so swapping two of them would still compile but wire the wrong views. The order
   * must match the call in bind.
   */
  public ItemChoiceDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsHolder, @NonNull AppCompatTextView additionalNote,
      @NonNull ConstraintLayout ageLimitWarning, @NonNull AppCompatImageView ageLimitWarningIcon,
      @NonNull AppCompatTextView ageLimitWarningText, @NonNull MaterialButton change,
      @NonNull AppCompatImageView checkmark, @NonNull MaterialButton customizeButton,
      @NonNull AppCompatTextView description, @NonNull View divider,
      @NonNull ConstraintLayout holder, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView outageIcon,
      @NonNull AppCompatTextView outageText, @NonNull ConstraintLayout outageWarning) {
    this.rootView = rootView;
    this.actionsHolder = actionsHolder;
    this.additionalNote = additionalNote;
    this.ageLimitWarning = ageLimitWarning;
    this.ageLimitWarningIcon = ageLimitWarningIcon;
    this.ageLimitWarningText = ageLimitWarningText;
    this.change = change;
    this.checkmark = checkmark;
    this.customizeButton = customizeButton;
    this.description = description;
    this.divider = divider;
    this.holder = holder;
    this.image = image;
    this.name = name;
    this.outageIcon = outageIcon;
    this.outageText = outageText;
    this.outageWarning = outageWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; a non-null parent only supplies layout
    // params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_choice_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found and skips all
    // later lookups.
    missingId: {
      id = R.id.actionsHolder;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under this ID throws ClassCastException here instead of yielding null.
      ConstraintLayout actionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionsHolder == null) {
        break missingId;
      }

      id = R.id.additionalNote;
      AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

      id = R.id.ageLimitWarning;
      ConstraintLayout ageLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitWarning == null) {
        break missingId;
      }

      id = R.id.ageLimitWarningIcon;
      AppCompatImageView ageLimitWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitWarningIcon == null) {
        break missingId;
      }

      id = R.id.ageLimitWarningText;
      AppCompatTextView ageLimitWarningText = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitWarningText == null) {
        break missingId;
      }

      id = R.id.change;
      MaterialButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.customizeButton;
      MaterialButton customizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeButton == null) {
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

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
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

      // The last required lookup; reaching the return below means all sixteen child views were
      // found.
      id = R.id.outageWarning;
      ConstraintLayout outageWarning = ViewBindings.findChildViewById(rootView, id);
      if (outageWarning == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChoiceDelegateBinding((ConstraintLayout) rootView, actionsHolder,
          additionalNote, ageLimitWarning, ageLimitWarningIcon, ageLimitWarningText, change,
          checkmark, customizeButton, description, divider, holder, image, name, outageIcon,
          outageText, outageWarning);
    }
    // If change is missing, the message is "Missing required view with ID: " followed by a name of
    // the form package:id/change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
