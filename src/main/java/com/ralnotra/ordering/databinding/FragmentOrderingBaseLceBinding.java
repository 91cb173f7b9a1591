/*
 * Holds typed references to the views of the ordering base layout: loading, content, empty and
 * error sections, a toolbar, and three included sub-layouts. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each id under the root in a fixed order, wraps included layouts
 * in their own binding objects, and hands everything to the constructor. The first id that is not
 * found stops the process with a NullPointerException naming it. All fields are final, so a
 * binding never changes after construction.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralnotra.error.ErrorView;
import com.ralnotra.mds.view.AddressInfoView;
import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.RestaurantInfoView;
import com.ralnotra.ordering.view.SendingOrderLoaderView;

public final class FragmentOrderingBaseLceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before any object
   * is built.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final AddressInfoView addressInfo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final FragmentContainerView deliveryLimitedrestaurantFragment;

  /**
   * This is a binding object rather than a raw view, because the id points at an included layout.
   * Its children are reached through this object, not through this class.
   */
  @NonNull
  public final LayoutDeliveryUnavailableErrorBinding deliveryUnavailableError;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final ConstraintLayout emptyHolder;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final RestaurantInfoView restaurantInfo;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootHolder;

  @NonNull
  public final SendingOrderLoaderView sendingOrderLoader;

  @NonNull
  public final LayoutStoreLikelyClosedBinding storeLikelyClosed;

  @NonNull
  public final LayoutSwitchOrderTypeBinding switchOrderType;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Stores the given references as they are, with no checks. bind is the path that confirms each
   * view exists before calling this constructor.
   */
  public FragmentOrderingBaseLceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull AddressInfoView addressInfo,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentHolder,
      @NonNull FragmentContainerView deliveryLimitedrestaurantFragment,
      @NonNull LayoutDeliveryUnavailableErrorBinding deliveryUnavailableError,
      @NonNull AppCompatTextView emptyHeader, @NonNull ConstraintLayout emptyHolder,
      @NonNull AppCompatImageView emptyImage, @NonNull AppCompatTextView emptyText,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout loadingHolder,
      @NonNull RestaurantInfoView restaurantInfo, @NonNull ConstraintLayout rootHolder,
      @NonNull SendingOrderLoaderView sendingOrderLoader,
      @NonNull LayoutStoreLikelyClosedBinding storeLikelyClosed,
      @NonNull LayoutSwitchOrderTypeBinding switchOrderType, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.action = action;
    this.addressInfo = addressInfo;
    this.appBarLayout = appBarLayout;
    this.contentHolder = contentHolder;
    this.deliveryLimitedrestaurantFragment = deliveryLimitedrestaurantFragment;
    this.deliveryUnavailableError = deliveryUnavailableError;
    this.emptyHeader = emptyHeader;
    this.emptyHolder = emptyHolder;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.errorView = errorView;
    this.loadingHolder = loadingHolder;
    this.restaurantInfo = restaurantInfo;
    this.rootHolder = rootHolder;
    this.sendingOrderLoader = sendingOrderLoader;
    this.storeLikelyClosed = storeLikelyClosed;
    this.switchOrderType = switchOrderType;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderingBaseLceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderingBaseLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it. Attaching is left to the
    // code below, because inflate with attach set to true returns the parent instead of the
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_ordering_base_lce, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderingBaseLceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. Each lookup stores its id first, so breaking out on a null result leaves id
    // naming the view that was missing. Lookups run in the order below and stop at the first
    // absent id. For example, if action exists but addressInfo does not, the block exits with id
    // equal to R.id.addressInfo, and no later lookup runs.
    missingId: {
      id = R.id.action;
      MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.addressInfo;
      AddressInfoView addressInfo = (AddressInfoView) ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      ConstraintLayout contentHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.deliveryLimitedrestaurantFragment;
      FragmentContainerView deliveryLimitedrestaurantFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryLimitedrestaurantFragment == null) {
        break missingId;
      }

      id = R.id.deliveryUnavailableError;
      // The included layout is fetched as a plain View, then wrapped by its own binding's bind.
      // That call does its own lookups and can throw for an id inside the included layout before
      // the remaining outer ids here are checked.
      View deliveryUnavailableError = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUnavailableError == null) {
        break missingId;
      }
      LayoutDeliveryUnavailableErrorBinding binding_deliveryUnavailableError = LayoutDeliveryUnavailableErrorBinding.bind(deliveryUnavailableError);

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyHolder;
      ConstraintLayout emptyHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.restaurantInfo;
      RestaurantInfoView restaurantInfo = (RestaurantInfoView) ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfo == null) {
        break missingId;
      }

      // There is no lookup here. rootHolder is the root itself, so it can only fail on the cast,
      // never as a missing id.
      ConstraintLayout rootHolder = (ConstraintLayout) rootView;

      id = R.id.sendingOrderLoader;
      SendingOrderLoaderView sendingOrderLoader = (SendingOrderLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (sendingOrderLoader == null) {
        break missingId;
      }

      id = R.id.storeLikelyClosed;
      View storeLikelyClosed = ViewBindings.findChildViewById(rootView, id);
      if (storeLikelyClosed == null) {
        break missingId;
      }
      // Wrapped the same way as deliveryUnavailableError, so a missing id inside this included
      // layout throws from its own bind.
      LayoutStoreLikelyClosedBinding binding_storeLikelyClosed = LayoutStoreLikelyClosedBinding.bind(storeLikelyClosed);

      id = R.id.switchOrderType;
      View switchOrderType = ViewBindings.findChildViewById(rootView, id);
      if (switchOrderType == null) {
        break missingId;
      }
      // Also wrapped through its own binding, and checked only after every lookup above has
      // succeeded.
      LayoutSwitchOrderTypeBinding binding_switchOrderType = LayoutSwitchOrderTypeBinding.bind(switchOrderType);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is toolbar_divider while the field is toolbarDivider. Renaming the id in
      // the layout means changing this reference too.
      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The three included layouts are passed
      // as binding objects, not as the raw views found for them.
      return new FragmentOrderingBaseLceBinding((ConstraintLayout) rootView, action, addressInfo,
          appBarLayout, contentHolder, deliveryLimitedrestaurantFragment,
          binding_deliveryUnavailableError, emptyHeader, emptyHolder, emptyImage, emptyText,
          errorView, loadingHolder, restaurantInfo, rootHolder, sendingOrderLoader,
          binding_storeLikelyClosed, binding_switchOrderType, toolbar, toolbarDivider);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns that
    // int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
