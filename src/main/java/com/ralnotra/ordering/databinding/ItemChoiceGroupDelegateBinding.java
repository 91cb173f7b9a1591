/*
 * Binds the name text, the choices list and the view-all-choices button of the
 * item_choice_group_delegate layout into one object with public final fields. The inflate
 * overloads inflate the layout and then call bind, and bind can also wrap a root inflated
 * elsewhere. bind either returns a binding with all three views or throws, naming the first one
 * missing.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemChoiceGroupDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The binding holds only the reference; setting an adapter or layout manager on this list is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton viewAllChoicesButton;

  public ItemChoiceGroupDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView name, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton viewAllChoicesButton) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerView = recyclerView;
    this.viewAllChoicesButton = viewAllChoicesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceGroupDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceGroupDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; a non-null parent only shapes its layout params, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_choice_group_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceGroupDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name, recyclerView, viewAllChoicesButton; the first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewAllChoicesButton;
      MaterialButton viewAllChoicesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllChoicesButton == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws ClassCastException
      // here.
      return new ItemChoiceGroupDelegateBinding((ConstraintLayout) rootView, name, recyclerView,
          viewAllChoicesButton);
    }
    // If recyclerView is missing, the message is "Missing required view with ID: " followed by a
    // name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
