/*
 * Binds the FAQ layout, exposing one list under a ConstraintLayout root. inflate builds the view
 * tree, attaches it to a parent if asked, and passes it to bind. bind looks the list up by id and
 * throws a NullPointerException naming its resource if it is absent.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryListRecyclerView;

  public FragmentFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryListRecyclerView) {
    this.rootView = rootView;
    this.categoryListRecyclerView = categoryListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block: a missing list throws at once, before the root is
    // cast.
    int id = R.id.categoryListRecyclerView;
    RecyclerView categoryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (categoryListRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentFaqBinding((ConstraintLayout) rootView, categoryListRecyclerView);
  }
}
