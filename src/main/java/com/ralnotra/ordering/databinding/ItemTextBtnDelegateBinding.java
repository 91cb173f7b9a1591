/*
 * Wraps the item_text_btn_delegate layout and exposes its root LinearLayout and the MaterialButton
 * with ID text as final fields. Both inflate overloads end in bind, which finds the button under
 * the root and either builds the holder or throws a NullPointerException naming the ID it could
 * not find.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemTextBtnDelegateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root into both constructor
   * slots.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final MaterialButton text;

  public ItemTextBtnDelegateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentView,
      @NonNull MaterialButton text) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBtnDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, because inflating with attach set
   * returns the parent rather than the new root, and bind needs the root; attachToParent true with
   * a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ItemTextBtnDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_btn_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBtnDelegateBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the text button is checked.
    LinearLayout rootViewLinearLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.text;
      MaterialButton text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemTextBtnDelegateBinding((LinearLayout) rootView, rootViewLinearLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
