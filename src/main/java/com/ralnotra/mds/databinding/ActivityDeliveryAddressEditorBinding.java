/*
 * Holds typed references to the views of the delivery address editor layout, whose root is a
 * MotionLayout. It is built by inflating that layout or by binding a root that is already
 * inflated. bind looks up twelve required children and five optional ones by id. A missing
 * required view aborts with an exception naming it, while a missing optional one is stored as
 * null. The motionLayout field is the root itself, so it and rootView refer to the same object.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;
import com.ralnotra.mds.address.editornative.DeliveryMapView;
import com.ralnotra.mds.address.editornative.MapPin;

public final class ActivityDeliveryAddressEditorBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final RelativeLayout addressInfoLayout;

  @NonNull
  public final ProgressBar addressInfoLoading;

  @NonNull
  public final MaterialButton changeBtn;

  @NonNull
  public final MaterialButton deleteAction;

  @NonNull
  public final MapPin deliveryMapPin;

  @NonNull
  public final DeliveryMapView deliveryMapView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * Nullable because bind stores the lookup result without checking it, so callers must test for
   * null before use.
   */
  @Nullable
  public final FrameLayout mapContainer;

  /**
   * Filled from the root view in bind, not from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialButton nextActionBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like mapContainer, this may be null when the inflated layout lacks this view.
   */
  @Nullable
  public final ScrollView scrollContainer;

  @Nullable
  public final ConstraintLayout scrollContent;

  /**
   * Null when the layout has no state_editAddress view, so callers must check before use.
   */
  @Nullable
  public final Layer stateEditAddress;

  @Nullable
  public final Layer stateSelectOnMap;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  public ActivityDeliveryAddressEditorBinding(@NonNull MotionLayout rootView,
      @NonNull RelativeLayout addressInfoLayout, @NonNull ProgressBar addressInfoLoading,
      @NonNull MaterialButton changeBtn, @NonNull MaterialButton deleteAction,
      @NonNull MapPin deliveryMapPin, @NonNull DeliveryMapView deliveryMapView,
      @NonNull TextView line1, @NonNull TextView line2, @Nullable FrameLayout mapContainer,
      @NonNull MotionLayout motionLayout, @NonNull MaterialButton nextActionBtn,
      @NonNull RecyclerView recyclerView, @Nullable ScrollView scrollContainer,
      @Nullable ConstraintLayout scrollContent, @Nullable Layer stateEditAddress,
      @Nullable Layer stateSelectOnMap, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.addressInfoLayout = addressInfoLayout;
    this.addressInfoLoading = addressInfoLoading;
    this.changeBtn = changeBtn;
    this.deleteAction = deleteAction;
    this.deliveryMapPin = deliveryMapPin;
    this.deliveryMapView = deliveryMapView;
    this.line1 = line1;
    this.line2 = line2;
    this.mapContainer = mapContainer;
    this.motionLayout = motionLayout;
    this.nextActionBtn = nextActionBtn;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.scrollContent = scrollContent;
    this.stateEditAddress = stateEditAddress;
    this.stateSelectOnMap = stateSelectOnMap;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so bind receives the layout root, not the parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_delivery_address_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressEditorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any required lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.address_info_layout;
      RelativeLayout addressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLayout == null) {
        break missingId;
      }

      id = R.id.address_info_loading;
      ProgressBar addressInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLoading == null) {
        break missingId;
      }

      // changeBtn and nextActionBtn use camel-case ids while most others use snake_case; the field
      // names are camel-cased either way.
      id = R.id.changeBtn;
      MaterialButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.delete_action;
      MaterialButton deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.delivery_map_pin;
      MapPin deliveryMapPin = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMapPin == null) {
        break missingId;
      }

      id = R.id.delivery_map_view;
      DeliveryMapView deliveryMapView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMapView == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // There is no null check here, so a missing mapContainer is passed on as null instead of
      // failing the bind.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);

      // The root doubles as the motionLayout field; this cast throws ClassCastException if the
      // root is not a MotionLayout, before the remaining lookups run.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.nextActionBtn;
      MaterialButton nextActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextActionBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The next four lookups are optional, so id moves on but no break can occur; the error path
      // only ever reports required ids.
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.state_editAddress;
      Layer stateEditAddress = ViewBindings.findChildViewById(rootView, id);

      id = R.id.state_selectOnMap;
      Layer stateSelectOnMap = ViewBindings.findChildViewById(rootView, id);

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

      // Argument order must match the constructor's parameter list, which follows the field order.
      return new ActivityDeliveryAddressEditorBinding((MotionLayout) rootView, addressInfoLayout,
          addressInfoLoading, changeBtn, deleteAction, deliveryMapPin, deliveryMapView, line1, line2,
          mapContainer, motionLayout, nextActionBtn, recyclerView, scrollContainer, scrollContent,
          stateEditAddress, stateSelectOnMap, toolbar, toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the first missing required id; if only toolbar is
    // absent, it names toolbar's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
