/*
 * Binds the three text views of a subheader-and-value list item to typed fields. inflate creates
 * the layout and hands its root to bind, which looks up each child by id and builds the binding,
 * or throws naming the first id it cannot find.
 */
package mcdonalds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mcdonalds.core.R;

public final class ItemSubheaderAndValueDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView subheader;

  @NonNull
  public final AppCompatTextView value;

  public ItemSubheaderAndValueDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView subheader,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.description = description;
    this.subheader = subheader;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubheaderAndValueDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubheaderAndValueDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root
    // rather than the parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_subheader_and_value_delegate, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubheaderAndValueDelegateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order description, subheader, value; the block is left at the first null,
    // so only one missing id is reported even if several views are absent.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subheader;
      AppCompatTextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be the layout's ConstraintLayout; any other view type fails this cast with a
      // ClassCastException.
      return new ItemSubheaderAndValueDelegateBinding((ConstraintLayout) rootView, description,
          subheader, value);
    }
    // id still holds the id of the lookup that failed, so if description and subheader are found
    // but value is not, the message names the value id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
