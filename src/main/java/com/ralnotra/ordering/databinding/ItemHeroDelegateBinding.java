/*
 * Binds the item_hero_delegate layout, a ConstraintLayout root holding a MaterialButton, a
 * headline text view and an image. inflate creates the tree and passes it to bind, which looks up
 * button, headline and image in that order. The holder is built only when all three are found;
 * otherwise a NullPointerException names the first id that was missing.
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

public final class ItemHeroDelegateBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView headline;

  @NonNull
  public final AppCompatImageView image;

  public final ConstraintLayout root;

  /**
   * Parameter order is image, headline, root, button, unlike the field and lookup order; bind
   * matches it position by position, so callers must follow the same order.
   */
  public ItemHeroDelegateBinding(@NonNull AppCompatImageView image,
      @NonNull AppCompatTextView headline, @NonNull ConstraintLayout root,
      @NonNull MaterialButton button) {
    this.root = root;
    this.button = button;
    this.headline = headline;
    this.image = image;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeroDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the item root; the parent
    // only shapes its LayoutParams.
    View view = inflater.inflate(R.layout.item_hero_delegate, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHeroDelegateBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Lookups run button, headline, image; with several missing, the earliest in this order is
      // the one reported.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headline;
      AppCompatTextView headline = ViewBindings.findChildViewById(view, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the cast requires a ConstraintLayout root
      // element.
      return new ItemHeroDelegateBinding(image, headline, (ConstraintLayout) view, button);
    }
    // For example, if only image is absent, both earlier lookups succeed and id still holds
    // R.id.image here.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
