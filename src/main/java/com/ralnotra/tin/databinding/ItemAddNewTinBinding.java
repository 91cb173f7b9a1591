/*
 * Wraps the item_add_new_tin layout, a card with an icon and a title, in typed final fields so
 * callers skip repeated findViewById calls. Both inflate overloads end in bind, which also accepts
 * a root inflated elsewhere. bind looks up each child by id and throws if one is absent, so a
 * built binding always holds non-null views.
 */
package com.ralnotra.tin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.tin.R;

public final class ItemAddNewTinBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final AppCompatTextView title;

  public ItemAddNewTinBinding(@NonNull MaterialCardView rootView, @NonNull ImageView addIcon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewTinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNewTinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, while passing parent still lets the inflater give
    // the root matching layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_add_new_tin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewTinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemAddNewTinBinding((MaterialCardView) rootView, addIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
