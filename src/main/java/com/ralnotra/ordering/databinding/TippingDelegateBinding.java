/*
 * Connects the tipping_delegate layout to a holder with its ConstraintLayout root, a title and a
 * description text view, an image view and a ComposeView for tipping options. inflate builds the
 * tree and, if asked, attaches it to a parent before bind resolves the four children by id. bind
 * throws on the first one missing, so a returned binding always carries all four.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class TippingDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView tipping;

  /**
   * This class only locates the ComposeView; nothing here sets its content.
   */
  @NonNull
  public final ComposeView tippingOptionsComposeView;

  @NonNull
  public final AppCompatTextView title;

  public TippingDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView tipping,
      @NonNull ComposeView tippingOptionsComposeView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.tipping = tipping;
    this.tippingOptionsComposeView = tippingOptionsComposeView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TippingDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TippingDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tipping_delegate, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing, the root has already been added
      // to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TippingDelegateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set, so one throw reports it.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tipping;
      AppCompatImageView tipping = ViewBindings.findChildViewById(rootView, id);
      if (tipping == null) {
        break missingId;
      }

      id = R.id.tippingOptionsComposeView;
      // The view's class is checked on assignment, so an id that resolves to a non-ComposeView
      // throws ClassCastException instead of breaking out.
      ComposeView tippingOptionsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tippingOptionsComposeView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TippingDelegateBinding((ConstraintLayout) rootView, description, tipping,
          tippingOptionsComposeView, title);
    }
    // Reached only by a break, with id still set to the id whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
