/*
 * Holds typed references to a ConstraintLayout root with a product choice button and a product
 * choice RecyclerView. Callers inflate through either inflate overload or hand an existing root to
 * bind. bind finds both views by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class FragmentProductChoiceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton productChoiceButton;

  @NonNull
  public final RecyclerView productChoiceRecyclerView;

  /**
   * The RecyclerView comes before the button in this signature, the reverse of the field order, so
   * arguments must be passed in this order.
   */
  public FragmentProductChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productChoiceRecyclerView,
      @NonNull MaterialButton productChoiceButton) {
    this.rootView = rootView;
    this.productChoiceButton = productChoiceButton;
    this.productChoiceRecyclerView = productChoiceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards by hand, so the
    // returned root is this layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_product_choice, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so on a break the exception can name the missing view. The
    // button is checked before the list.
    missingId: {
      id = R.id.productChoiceButton;
      MaterialButton productChoiceButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (productChoiceButton == null) {
        break missingId;
      }

      id = R.id.productChoiceRecyclerView;
      RecyclerView productChoiceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productChoiceRecyclerView == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentProductChoiceBinding((ConstraintLayout) rootView,
          productChoiceRecyclerView, productChoiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
