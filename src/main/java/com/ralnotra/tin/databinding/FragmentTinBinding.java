/*
 * Binds the fragment_tin layout, a ConstraintLayout root holding one required RecyclerView;
 * inflate creates the tree and bind checks for the list before building the binding.
 */
package com.ralnotra.tin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.tin.R;

public final class FragmentTinBinding implements ViewBinding {

  public final ConstraintLayout root;

  @NonNull public final RecyclerView tinRecyclerView;

	@NonNull
	public static FragmentTinBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_tin, parent, false);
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

  public FragmentTinBinding(ConstraintLayout rootView,
      RecyclerView tinRecyclerView) {
    this.root = rootView;
    this.tinRecyclerView = tinRecyclerView;
  }

	@NonNull
	public static FragmentTinBinding bind(@NonNull View rootView) {
		int id;
		// If the recycler view is not found, control jumps past the return to the error path, with
		// id still holding that view's id.
		missingId: {
			id = R.id.tinRecyclerView;
			RecyclerView tinRecyclerView = ViewBindings.findChildViewById(rootView, id);
			if (tinRecyclerView == null) {
				break missingId;
			}
			// The cast assumes the layout's root is a ConstraintLayout; any other root type throws
			// ClassCastException.
			return new FragmentTinBinding((ConstraintLayout) rootView, tinRecyclerView);
		}
		// getResourceName turns the numeric id into a readable package:type/entry name for the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
