/*
 * Binds an address-info item: name and description texts, an address icon, a tail icon, a progress
 * bar, an action button and a barrier, all under a ConstraintLayout root. inflate calls bind. bind
 * resolves the children by id in a fixed order and throws with the first missing id's name.
 * addressInfoHolder is not looked up at all. bind sets it to the root itself, so the binding holds
 * the same layout in two fields.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;

public final class ItemDeliveryAddressInfoDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind finds this view under the id action_barrier, spelled differently from the other ids. If
   * either the field or the layout id is renamed, the lookup must still match the layout.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView addressDescription;

  @NonNull
  public final ImageView addressIcon;

  /**
   * Always the same object as rootView when built by bind, so changes made through either field
   * affect the one root layout.
   */
  @NonNull
  public final ConstraintLayout addressInfoHolder;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ProgressBar checkingIcon;

  @NonNull
  public final ImageView tailIcon;

  /**
   * Arguments are stored as given. The non-null fields rely on bind having checked every lookup
   * first.
   */
  public ItemDeliveryAddressInfoDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull MaterialButton actionButton,
      @NonNull TextView addressDescription, @NonNull ImageView addressIcon,
      @NonNull ConstraintLayout addressInfoHolder, @NonNull TextView addressName,
      @NonNull ProgressBar checkingIcon, @NonNull ImageView tailIcon) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.actionButton = actionButton;
    this.addressDescription = addressDescription;
    this.addressIcon = addressIcon;
    this.addressInfoHolder = addressInfoHolder;
    this.addressName = addressName;
    this.checkingIcon = checkingIcon;
    this.tailIcon = tailIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryAddressInfoDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryAddressInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. A requested attach is done afterwards by addView,
    // before binding.
    View root = inflater.inflate(R.layout.item_delivery_address_info_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryAddressInfoDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The holder step between the icon and name lookups does no search and cannot break. So id
    // still correctly names the last failed view whenever the block is left.
    missingId: {
      // This is the first lookup. When it fails, the message names action_barrier, not the field
      // name actionBarrier.
      id = R.id.action_barrier;
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addressDescription;
      TextView addressDescription = ViewBindings.findChildViewById(rootView, id);
      if (addressDescription == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      // The root layout itself is the address info holder.
      ConstraintLayout addressInfoHolder = (ConstraintLayout) rootView;

      // id moves on from addressIcon only here, because the holder step before it sets no id.
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.checkingIcon;
      ProgressBar checkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkingIcon == null) {
        break missingId;
      }

      id = R.id.tailIcon;
      ImageView tailIcon = ViewBindings.findChildViewById(rootView, id);
      if (tailIcon == null) {
        break missingId;
      }

      // The root is cast here and again for the holder. A root that is not a ConstraintLayout
      // throws ClassCastException at the holder step before this line is reached.
      return new ItemDeliveryAddressInfoDelegateBinding((ConstraintLayout) rootView, actionBarrier,
          actionButton, addressDescription, addressIcon, addressInfoHolder, addressName,
          checkingIcon, tailIcon);
    }
    // Converts the numeric id into a package:id/entry name so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
