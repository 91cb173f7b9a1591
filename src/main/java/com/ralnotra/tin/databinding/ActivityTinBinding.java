/*
 * Wraps the activity_tin layout, whose root is a ConstraintLayout with no child views held here,
 * so binding only checks the root for null and casts it.
 */
package com.ralnotra.tin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.tin.R;

/** A view binding for layout activity_tin */
public final class ActivityTinBinding implements ViewBinding {

  public final ConstraintLayout root;

	@NonNull
	public static ActivityTinBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated unattached so that parent only supplies layout parameters;
		// attaching happens below, and a true attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_tin, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  public ActivityTinBinding(ConstraintLayout rootView) {
    this.root = rootView;
  }

	@NonNull
	public static ActivityTinBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// A root that is not a ConstraintLayout fails here with a ClassCastException.
		return new ActivityTinBinding((ConstraintLayout) rootView);
	}
}
