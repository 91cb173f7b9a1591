package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ralnotra.mds.R;

/**
 * The view binding of item_delivery_time_delegate: a delivery time choice (now or scheduled) with its status and alert.
 */
public final class ItemDeliveryTimeDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout alertContainer;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final AppCompatTextView alertText;

  private ItemDeliveryTimeDelegateBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card, @NonNull ImageView image, @NonNull AppCompatTextView time, @NonNull ImageView statusIcon, @NonNull LinearLayout alertContainer, @NonNull ImageView alertIcon, @NonNull AppCompatTextView alertText) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.time = time;
    this.statusIcon = statusIcon;
    this.alertContainer = alertContainer;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTimeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_time_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTimeDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.alertContainer;
      LinearLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }
      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }
      id = R.id.alertText;
      AppCompatTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }
      return new ItemDeliveryTimeDelegateBinding((LinearLayout) rootView, card, image, time, statusIcon, alertContainer, alertIcon, alertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
