/*
 * Binds the fragment_tin_base layout: inflate builds the view tree and hands its root to bind,
 * which finds four required children (a content holder, an error view, a loading holder and a
 * toolbar) and stores them with the root in final fields. A missing child stops binding with an
 * exception that names its resource id, so callers get either a fully populated binding or none.
 */
package com.ralnotra.tin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralnotra.tin.R;

import mcdonalds.core.view.error.McdErrorView;

public final class FragmentTinBaseBinding implements ViewBinding {

  public final ConstraintLayout root;

  @NonNull public final FrameLayout contentHolder;

  @NonNull public final McdErrorView errorView;

  @NonNull public final ConstraintLayout loadingHolder;

  @NonNull public final MaterialToolbar toolbar;

	@NonNull
	public static FragmentTinBaseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTinBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets parent shape the root's layout parameters;
		// addView below does the attaching, and only when asked.
		View root = inflater.inflate(R.layout.fragment_tin_base, parent, false);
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

  public FragmentTinBaseBinding(ConstraintLayout rootView,
      FrameLayout contentHolder, McdErrorView errorView,
      ConstraintLayout loadingHolder, MaterialToolbar toolbar) {
    this.root = rootView;
    this.contentHolder = contentHolder;
    this.errorView = errorView;
    this.loadingHolder = loadingHolder;
    this.toolbar = toolbar;
  }

	@NonNull
	public static FragmentTinBaseBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its id before searching, so a break leaves id set to the first
		// missing view in this order; for example, if errorView is absent, id stays R.id.errorView
		// and toolbar is never looked up.
		missingId: {
			id = R.id.contentHolder;
			FrameLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
			if (contentHolder == null) {
				break missingId;
			}
			id = R.id.errorView;
			McdErrorView errorView = ViewBindings.findChildViewById(rootView, id);
			if (errorView == null) {
				break missingId;
			}
			id = R.id.loadingHolder;
			ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
			if (loadingHolder == null) {
				break missingId;
			}
			id = R.id.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			return new FragmentTinBaseBinding((ConstraintLayout) rootView, contentHolder, errorView,
					loadingHolder, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
