/*
 * Holds typed references to the seven views of an error screen whose root is a scroll view: an
 * animation, an image and their holder, title, body and code texts, and a button. Callers go
 * through inflate, which passes the new root to bind; bind finds each view by id under that root
 * and builds the binding only when all seven exist, otherwise it throws with the name of the first
 * missing id. All fields are final and set once, so a binding always refers to the views of a
 * single inflated layout.
 */
package mcdonalds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mcdonalds.core.R;
import mcdonalds.core.view.RuntimeUpdatableButtonView;
import mcdonalds.core.view.RuntimeUpdatableTextView;

public final class LayoutMcdErrorViewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final RuntimeUpdatableTextView errorBody;

  @NonNull
  public final RuntimeUpdatableButtonView errorButton;

  @NonNull
  public final RuntimeUpdatableTextView errorCode;

  @NonNull
  public final ConstraintLayout errorGraphicHolder;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RuntimeUpdatableTextView errorTitle;

  /**
   * Stores the given views as they are without checking them; bind is the path that ensures none
   * are null.
   */
  public LayoutMcdErrorViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView errorAnimation, @NonNull RuntimeUpdatableTextView errorBody,
      @NonNull RuntimeUpdatableButtonView errorButton, @NonNull RuntimeUpdatableTextView errorCode,
      @NonNull ConstraintLayout errorGraphicHolder, @NonNull ImageView errorImage,
      @NonNull RuntimeUpdatableTextView errorTitle) {
    this.rootView = rootView;
    this.errorAnimation = errorAnimation;
    this.errorBody = errorBody;
    this.errorButton = errorButton;
    this.errorCode = errorCode;
    this.errorGraphicHolder = errorGraphicHolder;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMcdErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMcdErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the NestedScrollView root itself, since with true it
    // would return parent, which bind could not use. Parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.layout_mcd_error_view, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMcdErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Seven lookups run in a fixed order from error_animation to error_title; leaving the block at
    // the first null skips the rest, so only one missing id is ever reported.
    missingId: {
      id = R.id.error_animation;
      LottieAnimationView errorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.error_body;
      RuntimeUpdatableTextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.error_button;
      RuntimeUpdatableButtonView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_code;
      RuntimeUpdatableTextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.error_graphic_holder;
      ConstraintLayout errorGraphicHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorGraphicHolder == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_title;
      RuntimeUpdatableTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // rootView must be the NestedScrollView at the top of the layout; any other type fails this
      // cast with a ClassCastException.
      return new LayoutMcdErrorViewBinding((NestedScrollView) rootView, errorAnimation, errorBody,
          errorButton, errorCode, errorGraphicHolder, errorImage, errorTitle);
    }
    // id holds the failed lookup's id; for example, if the first three views are found and
    // error_code is not, the message names error_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
