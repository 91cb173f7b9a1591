/*
 * Binds the item_gray_message_box_delegate layout, a ConstraintLayout root with one text view;
 * inflate creates the tree, and bind either returns the holder or throws a NullPointerException
 * naming the text id.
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

public final class ItemGrayMessageBoxDelegateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView text;

  public final ConstraintLayout root;

  public ItemGrayMessageBoxDelegateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGrayMessageBoxDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrayMessageBoxDelegateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the item root, not the parent, is returned; the parent
    // still gives it LayoutParams.
    View view = inflater.inflate(R.layout.item_gray_message_box_delegate, parent, false);
    // A null parent combined with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemGrayMessageBoxDelegateBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though the text view was
      // found.
      return new ItemGrayMessageBoxDelegateBinding((ConstraintLayout) view, text);
    }
    // Reached only when the text lookup fails, so the message always names R.id.text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
