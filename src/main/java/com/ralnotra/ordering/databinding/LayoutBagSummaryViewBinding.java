/*
 * Wraps the layout_bag_summary_view layout, a MaterialCardView root that contains a
 * DoubleButtonView and two AppCompatTextViews, totalText and vatText. The inflate overloads create
 * the layout and pass its root to bind, which casts the root, then finds the three children in
 * order and builds the holder. Any child that cannot be found stops the lookup and raises a
 * NullPointerException naming its resource.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;
import com.ralnotra.ordering.view.DoubleButtonView;

public final class LayoutBagSummaryViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The same instance as rootView; bind passes the single cast root into both parameters.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final DoubleButtonView doubleButtonView;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView vatText;

  public LayoutBagSummaryViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull DoubleButtonView doubleButtonView,
      @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView vatText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.doubleButtonView = doubleButtonView;
    this.totalText = totalText;
    this.vatText = vatText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBagSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBagSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so bind always receives the card itself rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bag_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBagSummaryViewBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a MaterialCardView fails with ClassCastException
    // before any child is looked up.
    MaterialCardView rootViewMaterialCardView = (MaterialCardView) rootView;
    int id;
    // Lookups run in the order doubleButtonView, totalText, vatText, and the first one that
    // returns null ends the block. For example, if totalText is absent, vatText is never searched
    // and the error names totalText.
    missingId: {
      id = R.id.doubleButtonView;
      DoubleButtonView doubleButtonView = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      id = R.id.totalText;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.vatText;
      AppCompatTextView vatText = ViewBindings.findChildViewById(rootView, id);
      if (vatText == null) {
        break missingId;
      }

      return new LayoutBagSummaryViewBinding((MaterialCardView) rootView,
          rootViewMaterialCardView, doubleButtonView, totalText, vatText);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
