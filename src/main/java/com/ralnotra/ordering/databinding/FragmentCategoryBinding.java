/*
 * Binds the category screen layout. Its CoordinatorLayout root holds content and navigation lists,
 * navigation tabs, a navigation sheet with its toggle and icon, a bottom container and a checkout
 * view. inflate creates the tree from the layout resource, adds it to a parent if asked, and hands
 * it to bind. bind looks up the nine required children in a fixed order and builds the binding
 * only if all are present. The first absent one stops the search and is reported by resource name
 * in a NullPointerException.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.CheckoutView;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot returns a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckoutView checkoutView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView navigationList;

  @NonNull
  public final ConstraintLayout navigationSheet;

  @NonNull
  public final ConstraintLayout navigationSheetToggle;

  @NonNull
  public final AppCompatImageView navigationSheetToggleIcon;

  @NonNull
  public final TabLayout navigationTabs;

  public FragmentCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull CheckoutView checkoutView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView contentList,
      @NonNull RecyclerView navigationList, @NonNull ConstraintLayout navigationSheet,
      @NonNull ConstraintLayout navigationSheetToggle,
      @NonNull AppCompatImageView navigationSheetToggleIcon, @NonNull TabLayout navigationTabs) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.checkoutView = checkoutView;
    this.content = content;
    this.contentList = contentList;
    this.navigationList = navigationList;
    this.navigationSheet = navigationSheet;
    this.navigationSheetToggle = navigationSheetToggle;
    this.navigationSheetToggleIcon = navigationSheetToggleIcon;
    this.navigationTabs = navigationTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type. Because addView is called by hand, a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the id left after a break is the one
      // that failed. If bottom and checkoutView are found but content is not, the message names
      // content and the later six views are never looked up.
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkoutView;
      CheckoutView checkoutView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.navigationList;
      RecyclerView navigationList = ViewBindings.findChildViewById(rootView, id);
      if (navigationList == null) {
        break missingId;
      }

      id = R.id.navigationSheet;
      ConstraintLayout navigationSheet = ViewBindings.findChildViewById(rootView, id);
      if (navigationSheet == null) {
        break missingId;
      }

      id = R.id.navigationSheetToggle;
      ConstraintLayout navigationSheetToggle = ViewBindings.findChildViewById(rootView, id);
      if (navigationSheetToggle == null) {
        break missingId;
      }

      id = R.id.navigationSheetToggleIcon;
      AppCompatImageView navigationSheetToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationSheetToggleIcon == null) {
        break missingId;
      }

      id = R.id.navigationTabs;
      TabLayout navigationTabs = ViewBindings.findChildViewById(rootView, id);
      if (navigationTabs == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast fails with ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentCategoryBinding((CoordinatorLayout) rootView, bottom, checkoutView, content,
          contentList, navigationList, navigationSheet, navigationSheetToggle,
          navigationSheetToggleIcon, navigationTabs);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
