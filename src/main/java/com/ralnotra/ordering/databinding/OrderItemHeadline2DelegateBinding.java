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

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout} layout referenced
 * by {@code order_item_headline_2_delegate.xml}.
 * @see androidx.constraintlayout.widget.ConstraintLayout
 * @see LayoutInflater#inflate(int,ViewGroup,boolean)
 * @see LayoutInflater#inflate(int,ViewGroup)
 * @see LayoutInflater#from(android.content.Context)
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater,ViewGroup,boolean)
 * @see #getRoot()
 * @see #rootView
 */
public final class OrderItemHeadline2DelegateBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; it is set once, in the constructor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with ID {@code text}.
   */
  @NonNull
  public final AppCompatTextView text;

  /**
   * Takes views that were already found and checks nothing. Callers other than bind must pass the
   * matching views themselves.
   */
  public OrderItemHeadline2DelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  /**
   * The root view matching the XML file.
   * @return The root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view using the specified {@code inflater}. No additional parent view is defined.
   * @param inflater The inflater used to inflate the layout file.
   * @return A view binding of the inflated and bound view.
   * @see #inflate(LayoutInflater,ViewGroup,boolean)
   */
  @NonNull
  public static OrderItemHeadline2DelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view using the specified {@code inflater}. A parent view is provided for root layout
   * parameter generation, and can optionally be attached.
   * @param inflater The inflater used to inflate the view layout file.
   * @param parent The parent used for root layout parameter generation.
   * @param attachToParent {@code true} to attach the inflated view to the specified {@code parent},
   * {@code false} otherwise.
   * @return A view binding for the inflated and bound view.
   */
  @NonNull
  public static OrderItemHeadline2DelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind, even when parent is given.
    // Attaching is a separate step below.
    View root = inflater.inflate(R.layout.order_item_headline_2_delegate, parent, false);
    // Requires a non-null parent. inflate(LayoutInflater) never reaches this line, since it passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified {@code view} to the layout binding.
   * @param view View root matching the layout file.
   * @return A view binding for the bound view.
   * @throws NullPointerException if a required view is missing.
   * @see ViewBindings#findChildViewById
   */
  @NonNull
  public static OrderItemHeadline2DelegateBinding bind(@NonNull View view) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.text;
      // A view with this id but of another type fails with ClassCastException instead of the
      // missing-view exception.
      AppCompatTextView text = ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OrderItemHeadline2DelegateBinding((ConstraintLayout) view, text);
    }
    // The message carries the full resource name of the absent id, looked up from the view's
    // resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
