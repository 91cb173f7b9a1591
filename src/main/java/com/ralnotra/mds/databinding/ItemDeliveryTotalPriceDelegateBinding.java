package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnotra.mds.R;

/**
 * The view binding of item_delivery_total_price_delegate: the total row of the delivery order details (title and price).
 */
public final class ItemDeliveryTotalPriceDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView totalPriceTitle;

  @NonNull
  public final AppCompatTextView totalPriceValue;

  private ItemDeliveryTotalPriceDelegateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView totalPriceTitle, @NonNull AppCompatTextView totalPriceValue) {
    this.rootView = rootView;
    this.totalPriceTitle = totalPriceTitle;
    this.totalPriceValue = totalPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTotalPriceDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_total_price_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTotalPriceDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.totalPriceTitle;
      AppCompatTextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }
      id = R.id.totalPriceValue;
      AppCompatTextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }
      return new ItemDeliveryTotalPriceDelegateBinding((LinearLayout) rootView, totalPriceTitle, totalPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
