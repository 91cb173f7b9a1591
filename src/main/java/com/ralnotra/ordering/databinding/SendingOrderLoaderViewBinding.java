/*
 * Gives typed access to the root and six children of the sending_order_loader_view layout: a
 * Lottie animation, a back button and four text views. Inflation creates the tree and hands it to
 * bind, which looks up each child in a fixed order and returns a binding only when all six are
 * found. The fields are final and public, so a binding keeps pointing at the views of the tree it
 * was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class SendingOrderLoaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final AppCompatTextView footerTextView;

  @NonNull
  public final AppCompatTextView footerTitleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one is
   * present.
   */
  public SendingOrderLoaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton backButton,
      @NonNull AppCompatTextView footerTextView, @NonNull AppCompatTextView footerTitleTextView,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backButton = backButton;
    this.footerTextView = footerTextView;
    this.footerTitleTextView = footerTitleTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendingOrderLoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendingOrderLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sending_order_loader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendingOrderLoaderViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set, so one throw reports it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if backButton is
      // absent, id still holds R.id.backButton when the block is left, the message names that id,
      // and the four text views after it are never searched.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      AppCompatTextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.footerTitleTextView;
      AppCompatTextView footerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found. A wrong root
      // type therefore surfaces as ClassCastException only when the layout is otherwise complete.
      return new SendingOrderLoaderViewBinding((ConstraintLayout) rootView, animationView,
          backButton, footerTextView, footerTitleTextView, subtitleTextView, titleTextView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
