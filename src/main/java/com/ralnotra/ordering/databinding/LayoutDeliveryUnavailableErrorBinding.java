/*
 * Wraps the layout_delivery_unavailable_error layout, a ConstraintLayout root with one
 * AppCompatImageView and two TextViews. Each inflate overload inflates the layout and routes the
 * root through bind. bind checks the image, then the first title, then the second title, using the
 * underscore-style resource IDs, and builds the holder from the three views and the cast root. The
 * first lookup that finds nothing ends the search and throws a NullPointerException naming that
 * ID.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class LayoutDeliveryUnavailableErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deliveryUnavailableImage;

  /**
   * Both titles are typed as plain TextView, so any TextView subclass at these IDs passes the
   * lookup and the cast on assignment.
   */
  @NonNull
  public final TextView deliveryUnavailableTitle;

  @NonNull
  public final TextView deliveryUnavailableTitle2;

  public LayoutDeliveryUnavailableErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deliveryUnavailableImage,
      @NonNull TextView deliveryUnavailableTitle, @NonNull TextView deliveryUnavailableTitle2) {
    this.rootView = rootView;
    this.deliveryUnavailableImage = deliveryUnavailableImage;
    this.deliveryUnavailableTitle = deliveryUnavailableTitle;
    this.deliveryUnavailableTitle2 = deliveryUnavailableTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent after inflating, so bind sees the inflated view rather than
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_delivery_unavailable_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryUnavailableErrorBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failing ID. For
    // example, if the image and first title are present but delivery_unavailable_title2 is not,
    // the message names delivery_unavailable_title2.
    missingId: {
      id = R.id.delivery_unavailable_image;
      AppCompatImageView deliveryUnavailableImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUnavailableImage == null) {
        break missingId;
      }

      id = R.id.delivery_unavailable_title;
      TextView deliveryUnavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUnavailableTitle == null) {
        break missingId;
      }

      id = R.id.delivery_unavailable_title2;
      TextView deliveryUnavailableTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUnavailableTitle2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all three children are found, so child
      // errors are reported first.
      return new LayoutDeliveryUnavailableErrorBinding((ConstraintLayout) rootView,
          deliveryUnavailableImage, deliveryUnavailableTitle, deliveryUnavailableTitle2);
    }
    // The resource name is looked up only on failure and is joined to the fixed prefix with
    // concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
