/*
 * Binds a navigation section header: a constraint layout root holding a title text view and an
 * underline view. inflate creates the layout and passes its root to bind, which resolves title and
 * then underline; the first one not found ends the lookup with a NullPointerException carrying its
 * resource name.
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

public final class ItemNavigationSectionHeaderDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View underline;

  public ItemNavigationSectionHeaderDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull View underline) {
    this.rootView = rootView;
    this.title = title;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationSectionHeaderDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Used when there is no container; the root then carries no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationSectionHeaderDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below so the inflater
    // returns the header root, not the parent.
    View root = inflater.inflate(R.layout.item_navigation_section_header_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationSectionHeaderDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If title was missing the method has already left the block, so an error for underline
      // means title was found.
      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemNavigationSectionHeaderDelegateBinding((ConstraintLayout) rootView, title,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
