/*
 * Binds the age-restricted warning bottom sheet layout. inflate creates the view tree from the
 * layout resource, adds it to a parent if asked, and passes it to bind. bind finds the one
 * required ComposeView under the root and wraps both views in a binding. If that view is absent,
 * bind throws a NullPointerException carrying the resource name of its id instead of returning a
 * partial binding.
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

public final class FragmentAgeRestrictedWarningBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView ageRestrictedDialogComposeView;

  public FragmentAgeRestrictedWarningBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView ageRestrictedDialogComposeView) {
    this.rootView = rootView;
    this.ageRestrictedDialogComposeView = ageRestrictedDialogComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeRestrictedWarningBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeRestrictedWarningBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type. The addView below is called by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_age_restricted_warning_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeRestrictedWarningBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ageRestrictedDialogComposeView;
      ComposeView ageRestrictedDialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictedDialogComposeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException.
      return new FragmentAgeRestrictedWarningBottomSheetBinding((ConstraintLayout) rootView,
          ageRestrictedDialogComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
