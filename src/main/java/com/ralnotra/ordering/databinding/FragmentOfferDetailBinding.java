package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

/**
 * Binding for fragment_offer_detail (written from its callers, the offer detail screen and its compiled handler):
 * the offer's list, the back arrow and its container, the select button.
 */
public final class FragmentOfferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout backArrowContainer;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final RecyclerView offerDetailRecyclerView;

  private FragmentOfferDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull FrameLayout backArrowContainer, @NonNull Button buttonSelect, @NonNull RecyclerView offerDetailRecyclerView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backArrowContainer = backArrowContainer;
    this.buttonSelect = buttonSelect;
    this.offerDetailRecyclerView = offerDetailRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailBinding bind(@NonNull View rootView) {
    int id = R.id.backArrow;
    missing: {
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) break missing;
      id = R.id.backArrowContainer;
      FrameLayout backArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (backArrowContainer == null) break missing;
      id = R.id.buttonSelect;
      Button buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) break missing;
      id = R.id.offerDetailRecyclerView;
      RecyclerView offerDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailRecyclerView == null) break missing;
      return new FragmentOfferDetailBinding((ConstraintLayout) rootView, backArrow, backArrowContainer, buttonSelect,
          offerDetailRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
