/*
 * Binds the item_footer_delegate layout: a ConstraintLayout root holding three nested
 * ConstraintLayouts and five text views. inflate builds the view tree and passes it to bind, which
 * resolves each id in turn and constructs the holder only when all eight are present; otherwise it
 * throws, naming the first absent id.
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

public final class ItemFooterDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout changeMenu;

  @NonNull
  public final AppCompatTextView changeMenuButton;

  @NonNull
  public final AppCompatTextView changeMenuTitle;

  @NonNull
  public final AppCompatTextView disclaimer;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final ConstraintLayout howItWorks;

  @NonNull
  public final AppCompatTextView howItWorksButton;

  @NonNull
  public final AppCompatTextView howItWorksTitle;

  /**
   * The inflated view itself; changeMenu, holder and howItWorks are separate ConstraintLayouts
   * found beneath it.
   */
  public final ConstraintLayout root;

  /**
   * Parameter order differs from the field order: the five text views come first, then root, then
   * changeMenu, holder and howItWorks. bind passes its arguments in exactly this order, and
   * because many share a type, swapping two would still compile but wire the wrong views.
   */
  public ItemFooterDelegateBinding(@NonNull AppCompatTextView changeMenuButton,
      @NonNull AppCompatTextView changeMenuTitle, @NonNull AppCompatTextView disclaimer,
      @NonNull AppCompatTextView howItWorksButton, @NonNull AppCompatTextView howItWorksTitle,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout changeMenu,
      @NonNull ConstraintLayout holder, @NonNull ConstraintLayout howItWorks) {
    this.root = root;
    this.changeMenu = changeMenu;
    this.changeMenuButton = changeMenuButton;
    this.changeMenuTitle = changeMenuTitle;
    this.disclaimer = disclaimer;
    this.holder = holder;
    this.howItWorks = howItWorks;
    this.howItWorksButton = howItWorksButton;
    this.howItWorksTitle = howItWorksTitle;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFooterDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the item root; the parent only
    // supplies LayoutParams.
    View view = inflater.inflate(R.layout.item_footer_delegate, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFooterDelegateBinding bind(@NonNull View view) {
    int id;
    // Eight lookups run in field order; the first null breaks out with id still holding the failed
    // id.
    missingId: {
      id = R.id.changeMenu;
      ConstraintLayout changeMenu = ViewBindings.findChildViewById(view, id);
      if (changeMenu == null) {
        break missingId;
      }

      id = R.id.changeMenuButton;
      AppCompatTextView changeMenuButton = ViewBindings.findChildViewById(view, id);
      if (changeMenuButton == null) {
        break missingId;
      }

      id = R.id.changeMenuTitle;
      AppCompatTextView changeMenuTitle = ViewBindings.findChildViewById(view, id);
      if (changeMenuTitle == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      AppCompatTextView disclaimer = ViewBindings.findChildViewById(view, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(view, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.howItWorks;
      ConstraintLayout howItWorks = ViewBindings.findChildViewById(view, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.howItWorksButton;
      AppCompatTextView howItWorksButton = ViewBindings.findChildViewById(view, id);
      if (howItWorksButton == null) {
        break missingId;
      }

      id = R.id.howItWorksTitle;
      AppCompatTextView howItWorksTitle = ViewBindings.findChildViewById(view, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order, and the cast requires
      // the layout's root element to be a ConstraintLayout.
      return new ItemFooterDelegateBinding(changeMenuButton, changeMenuTitle, disclaimer,
          howItWorksButton, howItWorksTitle, (ConstraintLayout) view, changeMenu, holder,
          howItWorks);
    }
    // Reached only by a break; for example, if howItWorks is absent, id holds R.id.howItWorks and
    // its resource name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
