/*
 * Binds the item_hero_login_delegate layout, a ConstraintLayout root with a hero image, a login
 * MaterialButton and a headline text view. inflate builds the tree and hands it to bind, which
 * resolves heroImage, loginButton and loginHeadline in order. It returns a holder only when all
 * three are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemHeroLoginDelegateBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatTextView loginHeadline;

  public final ConstraintLayout root;

  /**
   * The constructor takes heroImage, loginHeadline, root, loginButton, an order that differs from
   * both the fields and the lookups; bind passes its arguments in exactly this order.
   */
  public ItemHeroLoginDelegateBinding(@NonNull AppCompatImageView heroImage,
      @NonNull AppCompatTextView loginHeadline, @NonNull ConstraintLayout root,
      @NonNull MaterialButton loginButton) {
    this.root = root;
    this.heroImage = heroImage;
    this.loginButton = loginButton;
    this.loginHeadline = loginHeadline;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeroLoginDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroLoginDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is returned; the parent only supplies
    // LayoutParams for it.
    View view = inflater.inflate(R.layout.item_hero_login_delegate, parent, false);
    // A null parent with attachToParent true fails here, before any binding.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHeroLoginDelegateBinding bind(@NonNull View view) {
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.heroImage;
      AppCompatImageView heroImage = ViewBindings.findChildViewById(view, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(view, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginHeadline;
      AppCompatTextView loginHeadline = ViewBindings.findChildViewById(view, id);
      if (loginHeadline == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a different type
      // throws even after all three lookups succeed.
      return new ItemHeroLoginDelegateBinding(heroImage, loginHeadline, (ConstraintLayout) view,
          loginButton);
    }
    // Reached only by a break; if loginButton is missing, id holds R.id.loginButton and
    // loginHeadline is never checked.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
