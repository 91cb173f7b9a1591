/*
 * Binds the bag screen layout, exposing the item list, the summary view, a layout barrier and the
 * views that make up the empty-bag state. inflate turns the layout resource into a view tree,
 * attaches it to a parent if asked, and calls bind. bind looks up each of the eight required
 * children by id in a fixed order. It returns a binding only when every lookup succeeds; otherwise
 * it stops at the first absent view and throws a NullPointerException naming that view's resource
 * id. The fields are final, so a binding keeps the same view references for its lifetime.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.BagSummaryView;

public final class FragmentBagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bagRecyclerView;

  @NonNull
  public final BagSummaryView bagSummaryView;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the edge of the views it
   * references; here it is held like any other child.
   */
  @NonNull
  public final Barrier bottomButtonBarrier;

  @NonNull
  public final MaterialButton emptyBagButton;

  @NonNull
  public final AppCompatImageView emptyBagImage;

  @NonNull
  public final AppCompatTextView emptyBagText;

  @NonNull
  public final AppCompatTextView emptyBagTitle;

  @NonNull
  public final ConstraintLayout emptyBagView;

  public FragmentBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bagRecyclerView, @NonNull BagSummaryView bagSummaryView,
      @NonNull Barrier bottomButtonBarrier, @NonNull MaterialButton emptyBagButton,
      @NonNull AppCompatImageView emptyBagImage, @NonNull AppCompatTextView emptyBagText,
      @NonNull AppCompatTextView emptyBagTitle, @NonNull ConstraintLayout emptyBagView) {
    this.rootView = rootView;
    this.bagRecyclerView = bagRecyclerView;
    this.bagSummaryView = bagSummaryView;
    this.bottomButtonBarrier = bottomButtonBarrier;
    this.emptyBagButton = emptyBagButton;
    this.emptyBagImage = emptyBagImage;
    this.emptyBagText = emptyBagText;
    this.emptyBagTitle = emptyBagTitle;
    this.emptyBagView = emptyBagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens below, so calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the id that
      // failed. For example, if bagRecyclerView is found but bagSummaryView is not, the exception
      // names bagSummaryView.
      id = R.id.bagRecyclerView;
      RecyclerView bagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bagRecyclerView == null) {
        break missingId;
      }

      id = R.id.bagSummaryView;
      BagSummaryView bagSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (bagSummaryView == null) {
        break missingId;
      }

      id = R.id.bottomButtonBarrier;
      Barrier bottomButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBarrier == null) {
        break missingId;
      }

      id = R.id.emptyBagButton;
      MaterialButton emptyBagButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagButton == null) {
        break missingId;
      }

      id = R.id.emptyBagImage;
      AppCompatImageView emptyBagImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagImage == null) {
        break missingId;
      }

      id = R.id.emptyBagText;
      AppCompatTextView emptyBagText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagText == null) {
        break missingId;
      }

      id = R.id.emptyBagTitle;
      AppCompatTextView emptyBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagTitle == null) {
        break missingId;
      }

      id = R.id.emptyBagView;
      ConstraintLayout emptyBagView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBagBinding((ConstraintLayout) rootView, bagRecyclerView, bagSummaryView,
          bottomButtonBarrier, emptyBagButton, emptyBagImage, emptyBagText, emptyBagTitle,
          emptyBagView);
    }
    // Converts the numeric id to its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
