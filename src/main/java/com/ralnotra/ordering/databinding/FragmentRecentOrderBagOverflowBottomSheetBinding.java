/*
 * Binds the recent order bag overflow bottom sheet layout, which has one required child, a
 * ComposeView. inflate creates the tree from the layout resource and hands its root to bind. bind
 * looks the ComposeView up by id and returns a binding, or throws with the missing id's resource
 * name.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class FragmentRecentOrderBagOverflowBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Host view for Compose content; this binding only locates it and sets no content on it.
   */
  @NonNull
  public final ComposeView recentOrderBagOverflowDialogComposeView;

  public FragmentRecentOrderBagOverflowBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView recentOrderBagOverflowDialogComposeView) {
    this.rootView = rootView;
    this.recentOrderBagOverflowDialogComposeView = recentOrderBagOverflowDialogComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentOrderBagOverflowBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentOrderBagOverflowBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so root is always the layout's
    // own root element. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recent_order_bag_overflow_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentOrderBagOverflowBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recentOrderBagOverflowDialogComposeView;
      ComposeView recentOrderBagOverflowDialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (recentOrderBagOverflowDialogComposeView == null) {
        break missingId;
      }

      // A null ComposeView is the only way to reach the throw below. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException instead.
      return new FragmentRecentOrderBagOverflowBottomSheetBinding((ConstraintLayout) rootView,
          recentOrderBagOverflowDialogComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
