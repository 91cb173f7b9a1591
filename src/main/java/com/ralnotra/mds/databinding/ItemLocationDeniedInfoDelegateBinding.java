/*
 * Inflates the item_location_denied_info_delegate layout and holds its ConstraintLayout root plus
 * two text views, a description and a link. inflate() builds the tree and hands the root to
 * bind(), which finds both children by id and throws naming whichever is missing first.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class ItemLocationDeniedInfoDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoLink;

  public ItemLocationDeniedInfoDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoDescription, @NonNull TextView infoLink) {
    this.rootView = rootView;
    this.infoDescription = infoDescription;
    this.infoLink = infoLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationDeniedInfoDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationDeniedInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching, if asked, is done afterwards so bind()
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.item_location_denied_info_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationDeniedInfoDelegateBinding bind(@NonNull View rootView) {
    int id;
    // info_description is checked before info_link, so when both are missing the message names
    // info_description.
    missingId: {
      id = R.id.info_description;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.info_link;
      TextView infoLink = ViewBindings.findChildViewById(rootView, id);
      if (infoLink == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; both text views were already found
      // beneath it.
      return new ItemLocationDeniedInfoDelegateBinding((ConstraintLayout) rootView, infoDescription,
          infoLink);
    }
    // The failing id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
