/*
 * Binds the item_how_to_delegate layout, a ConstraintLayout root holding an image and three text
 * views: description, number and title. inflate creates the tree and passes it to bind, which
 * looks up the four children in that order. The holder is returned only when every lookup
 * succeeds; otherwise a NullPointerException names the first id that was not found.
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

public final class ItemHowToDelegateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView title;

  public final ConstraintLayout root;

  /**
   * Parameters arrive as image, description, number, title and then root, unlike the field order;
   * three are text views, so passing two of them out of position would still compile but swap
   * their roles.
   */
  public ItemHowToDelegateBinding(@NonNull AppCompatImageView image,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView number,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout root) {
    this.root = root;
    this.description = description;
    this.image = image;
    this.number = number;
    this.title = title;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHowToDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHowToDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; the parent is used only to
    // build its LayoutParams.
    View view = inflater.inflate(R.layout.item_how_to_delegate, parent, false);
    // Adding requires a non-null parent, and it happens before bind, so a later lookup failure
    // leaves the view attached.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHowToDelegateBinding bind(@NonNull View view) {
    int id;
    // Lookups run description, image, number, title; when several are absent, only the earliest is
    // reported.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(view, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(view, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor order, and the cast requires the root element to be a
      // ConstraintLayout.
      return new ItemHowToDelegateBinding(image, description, number, title,
          (ConstraintLayout) view);
    }
    // Reached only through a break; for example, a missing title leaves id at R.id.title, whose
    // resource name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
