/*
 * Binds the layout_new_error_view layout, a ConstraintLayout root with a toolbar, image, text,
 * card and button views, to typed fields. Both inflate overloads inflate the layout and hand its
 * root to bind, which looks up nine child views by id in a fixed order. A binding is built only
 * when every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package com.ralnotra.error.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralnotra.error.R;

public final class LayoutNewErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final AppCompatTextView errorDebugCode;

  @NonNull
  public final AppCompatImageView errorDrawable;

  @NonNull
  public final MaterialCardView errorInfoContainer;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final MaterialToolbar errorToolbar;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Does no checking of its own, so a direct caller must pass the views non-null, as annotated.
   */
  public LayoutNewErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton errorButton, @NonNull AppCompatTextView errorDebugCode,
      @NonNull AppCompatImageView errorDrawable, @NonNull MaterialCardView errorInfoContainer,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatTextView errorTitle,
      @NonNull MaterialToolbar errorToolbar, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorDebugCode = errorDebugCode;
    this.errorDrawable = errorDrawable;
    this.errorInfoContainer = errorInfoContainer;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.errorToolbar = errorToolbar;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply;
    // attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the first missing view
    // and skips the lookups after it.
    missingId: {
      id = R.id.errorButton;
      // findChildViewById searches the root's descendants, not the root itself.
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorDebugCode;
      AppCompatTextView errorDebugCode = ViewBindings.findChildViewById(rootView, id);
      if (errorDebugCode == null) {
        break missingId;
      }

      // The found view is cast to the declared field type on assignment, so a view of another type
      // throws ClassCastException.
      id = R.id.errorDrawable;
      AppCompatImageView errorDrawable = ViewBindings.findChildViewById(rootView, id);
      if (errorDrawable == null) {
        break missingId;
      }

      id = R.id.errorInfoContainer;
      MaterialCardView errorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The lookup order only changes which id gets reported when several views are missing.
      id = R.id.errorToolbar;
      MaterialToolbar errorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (errorToolbar == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutNewErrorViewBinding((ConstraintLayout) rootView, errorButton,
          errorDebugCode, errorDrawable, errorInfoContainer, errorMessage, errorTitle, errorToolbar,
          infoIcon, infoText);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
