/*
 * Wraps one inflated order_item_headline_3_delegate layout in a holder that keeps its
 * ConstraintLayout root and its single text child as final fields. Both inflate overloads build
 * the view tree and end in bind, which looks up the child by id. Every instance made through these
 * methods has therefore passed the same check, and bind can also wrap a tree inflated elsewhere.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class OrderItemHeadline3DelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  public OrderItemHeadline3DelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemHeadline3DelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemHeadline3DelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent for layout parameters. Attaching is done
    // just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_headline_3_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemHeadline3DelegateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set, so one throw reports it.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new OrderItemHeadline3DelegateBinding((ConstraintLayout) rootView, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
