/*
 * Inflates the item_info_block_delegate layout and holds typed references to its ConstraintLayout
 * root, a barrier, an icon and five text views, one of them the action text. inflate() builds the
 * view tree and hands the root to bind(), which resolves each child by id in a fixed order and
 * stops at the first one it cannot find. The resulting object only carries these references and
 * keeps no other state.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class ItemInfoBlockDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The barrier is resolved like every other child, so removing it from the layout makes bind()
   * throw even if nothing reads this field.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sideText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Six of the seven child parameters share a type, five of them TextView, so swapping two
   * arguments still compiles; bind() passes them in declaration order.
   */
  public ItemInfoBlockDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull TextView actionButton, @NonNull ImageView icon,
      @NonNull TextView sideText, @NonNull TextView subText, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.actionButton = actionButton;
    this.icon = icon;
    this.sideText = sideText;
    this.subText = subText;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBlockDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBlockDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately so bind() receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_info_block_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBlockDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break id names the first missing view in the
    // order action_barrier, actionButton, icon, side_text, sub_text, text, title. For example, if
    // only sub_text is absent, the message reports sub_text and text and title are never checked.
    missingId: {
      id = R.id.action_barrier;
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.side_text;
      TextView sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException after every child was found.
      return new ItemInfoBlockDelegateBinding((ConstraintLayout) rootView, actionBarrier,
          actionButton, icon, sideText, subText, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
