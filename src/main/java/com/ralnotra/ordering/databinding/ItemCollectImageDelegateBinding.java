/*
 * Wraps the item_collect_image_delegate layout in one object that holds typed references to nine
 * custom views from the paintcode package, each under its own ID. The inflate overloads inflate
 * the layout and pass the root to bind. bind can also take a root inflated elsewhere. bind
 * requires all nine views to be present at once, looks them up in a fixed order, and throws on the
 * first one it cannot find. The binding keeps no state beyond these final references, so showing,
 * hiding or updating the views is left to the caller.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;
import com.ralnotra.ordering.paintcode.CurbspotView;
import com.ralnotra.ordering.paintcode.DriveThruView;
import com.ralnotra.ordering.paintcode.FrontCounterFamilyView;
import com.ralnotra.ordering.paintcode.FrontCounterSingleView;
import com.ralnotra.ordering.paintcode.FrontCounterView;
import com.ralnotra.ordering.paintcode.SelfServiceRecoveryView;
import com.ralnotra.ordering.paintcode.TableServiceFamilyView;
import com.ralnotra.ordering.paintcode.TableServiceSingleView;
import com.ralnotra.ordering.paintcode.TableServiceView;

public final class ItemCollectImageDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the nine child fields has its own declared view class, so the layout must use exactly
   * that class under each ID for the lookup in bind to pass.
   */
  @NonNull
  public final FrontCounterView collectCounter;

  @NonNull
  public final FrontCounterFamilyView collectCounterFamily;

  @NonNull
  public final FrontCounterSingleView collectCounterSingle;

  @NonNull
  public final CurbspotView collectCurbside;

  @NonNull
  public final DriveThruView collectDrivethru;

  @NonNull
  public final TableServiceView collectTableService;

  @NonNull
  public final TableServiceFamilyView collectTableServiceFamily;

  @NonNull
  public final TableServiceSingleView collectTableServiceSingle;

  @NonNull
  public final SelfServiceRecoveryView selfServiceRecoveryView;

  /**
   * Each argument has its own declared type, so passing them out of order fails to compile; bind
   * supplies them in field order.
   */
  public ItemCollectImageDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrontCounterView collectCounter, @NonNull FrontCounterFamilyView collectCounterFamily,
      @NonNull FrontCounterSingleView collectCounterSingle, @NonNull CurbspotView collectCurbside,
      @NonNull DriveThruView collectDrivethru, @NonNull TableServiceView collectTableService,
      @NonNull TableServiceFamilyView collectTableServiceFamily,
      @NonNull TableServiceSingleView collectTableServiceSingle,
      @NonNull SelfServiceRecoveryView selfServiceRecoveryView) {
    this.rootView = rootView;
    this.collectCounter = collectCounter;
    this.collectCounterFamily = collectCounterFamily;
    this.collectCounterSingle = collectCounterSingle;
    this.collectCurbside = collectCurbside;
    this.collectDrivethru = collectDrivethru;
    this.collectTableService = collectTableService;
    this.collectTableServiceFamily = collectTableServiceFamily;
    this.collectTableServiceSingle = collectTableServiceSingle;
    this.selfServiceRecoveryView = selfServiceRecoveryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectImageDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectImageDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true makes addView attach it below and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_collect_image_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectImageDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing ID. For example, if
    // collectCurbside is absent, the three counter views were found, the remaining five are never
    // looked up, and id names collectCurbside.
    missingId: {
      id = R.id.collectCounter;
      // The generic return type is inferred from this variable, so a view of another class under
      // this ID throws ClassCastException here rather than producing null.
      FrontCounterView collectCounter = ViewBindings.findChildViewById(rootView, id);
      if (collectCounter == null) {
        break missingId;
      }

      id = R.id.collectCounterFamily;
      FrontCounterFamilyView collectCounterFamily = ViewBindings.findChildViewById(rootView, id);
      if (collectCounterFamily == null) {
        break missingId;
      }

      id = R.id.collectCounterSingle;
      FrontCounterSingleView collectCounterSingle = ViewBindings.findChildViewById(rootView, id);
      if (collectCounterSingle == null) {
        break missingId;
      }

      id = R.id.collectCurbside;
      CurbspotView collectCurbside = ViewBindings.findChildViewById(rootView, id);
      if (collectCurbside == null) {
        break missingId;
      }

      id = R.id.collectDrivethru;
      DriveThruView collectDrivethru = ViewBindings.findChildViewById(rootView, id);
      if (collectDrivethru == null) {
        break missingId;
      }

      id = R.id.collectTableService;
      TableServiceView collectTableService = ViewBindings.findChildViewById(rootView, id);
      if (collectTableService == null) {
        break missingId;
      }

      id = R.id.collectTableServiceFamily;
      TableServiceFamilyView collectTableServiceFamily = ViewBindings.findChildViewById(rootView, id);
      if (collectTableServiceFamily == null) {
        break missingId;
      }

      id = R.id.collectTableServiceSingle;
      TableServiceSingleView collectTableServiceSingle = ViewBindings.findChildViewById(rootView, id);
      if (collectTableServiceSingle == null) {
        break missingId;
      }

      // The ninth and last required lookup; the return below is reached only when every view was
      // found.
      id = R.id.selfServiceRecoveryView;
      SelfServiceRecoveryView selfServiceRecoveryView = ViewBindings.findChildViewById(rootView, id);
      if (selfServiceRecoveryView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException at
      // this cast.
      return new ItemCollectImageDelegateBinding((ConstraintLayout) rootView, collectCounter,
          collectCounterFamily, collectCounterSingle, collectCurbside, collectDrivethru,
          collectTableService, collectTableServiceFamily, collectTableServiceSingle,
          selfServiceRecoveryView);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
