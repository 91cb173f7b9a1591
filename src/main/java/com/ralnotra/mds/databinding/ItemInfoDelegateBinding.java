/*
 * Inflates the item_info_delegate layout, whose root is a MaterialCardView, and holds references
 * to an icon, a text view and an inner ConstraintLayout. inflate() creates the tree and passes its
 * root to bind(), which looks up the three children by id and throws naming the first one missing.
 */
package com.ralnotra.mds.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.mds.R;

public final class ItemInfoDelegateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final ConstraintLayout insideContainer;

  @NonNull
  public final AppCompatTextView text;

  /**
   * The parameter order is icon, text, container, root, which differs from the field order. bind()
   * passes them in that order, so any other caller must match it.
   */
  public ItemInfoDelegateBinding(@NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView text, @NonNull ConstraintLayout insideContainer,
      @NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.insideContainer = insideContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the card itself, which
    // bind() casts; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_info_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order infoIcon, insideContainer, text, and id keeps the last one tried.
    // If both insideContainer and text are absent, only insideContainer is reported.
    missingId: {
      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.insideContainer;
      ConstraintLayout insideContainer = ViewBindings.findChildViewById(rootView, id);
      if (insideContainer == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only the three children are looked up; the root itself must be a MaterialCardView, or this
      // cast throws.
      return new ItemInfoDelegateBinding(infoIcon, text, insideContainer,
          (MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
