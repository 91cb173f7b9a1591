/*
 * Holds the views of the outlined check-mark layout, a ConstraintLayout root with two text views
 * (ids label and subText), as typed fields. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind checks each id in turn and either returns a fully filled
 * binding or throws a NullPointerException that gives the resource name of the first id not found.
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

public final class LayoutOutlinedWithCheckMarkViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView subText;

  public LayoutOutlinedWithCheckMarkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView subText) {
    this.rootView = rootView;
    this.label = label;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlinedWithCheckMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlinedWithCheckMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false; parent is used only
    // to build the root's layout params. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_outlined_with_check_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutlinedWithCheckMarkViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subText;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if bind is given a root that is not a
      // ConstraintLayout, for example the root of some other layout.
      return new LayoutOutlinedWithCheckMarkViewBinding((ConstraintLayout) rootView, label,
          subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
