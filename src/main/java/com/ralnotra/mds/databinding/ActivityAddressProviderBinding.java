/*
 * Holds typed references to the views of the address provider layout, built by inflating that
 * layout or by binding a root that is already inflated. inflate hands the new root to bind, which
 * looks up six required children by id and stops at the first one missing. The result exposes
 * those views as final fields, and getRoot returns the root.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralnotra.mds.R;

public final class ActivityAddressProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView addressSearchComposeView;

  @NonNull
  public final SearchView addressSearchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  public ActivityAddressProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addressSearchComposeView, @NonNull SearchView addressSearchView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout searchContainer,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.addressSearchComposeView = addressSearchComposeView;
    this.addressSearchView = addressSearchView;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the view is added afterwards, so bind always receives the
    // inflated root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressProviderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first missing view for the error below.
    missingId: {
      id = R.id.addressSearchComposeView;
      ComposeView addressSearchComposeView = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order, so when several views are missing only the first is
      // reported.
      if (addressSearchComposeView == null) {
        break missingId;
      }

      id = R.id.addressSearchView;
      SearchView addressSearchView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivityAddressProviderBinding((ConstraintLayout) rootView,
          addressSearchComposeView, addressSearchView, recyclerView, searchContainer, toolbar,
          toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form of the id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
