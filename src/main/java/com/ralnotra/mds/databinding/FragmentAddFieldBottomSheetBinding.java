/*
 * Gives typed access to the fragment_add_field_bottom_sheet layout. Its root is a NestedScrollView
 * holding fourteen named children: text views, a button, a toolbar, a FrameLayout, a
 * ConstraintLayout and two separate pairs of input layout and edit text. Both inflate overloads
 * end in bind. bind resolves every child once by id and stores it in a final field, so screens
 * read these fields instead of calling findViewById. One missing child aborts binding with a
 * NullPointerException naming that id. A layout change that drops or renames an id therefore fails
 * here at bind time.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.mds.R;

public final class FragmentAddFieldBottomSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView alert;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView commentLabel;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final FrameLayout editTextContainer;

  @NonNull
  public final ConstraintLayout loadingHolder;

  /**
   * phoneInputEditText/phoneInputLayout and textInputEditText/textInputLayout are two independent
   * pairs. Each view is found by its own id, and bind does not check that an edit text sits inside
   * its matching layout.
   */
  @NonNull
  public final TextInputEditText phoneInputEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * All fourteen children plus the root are required and non-null. bind supplies them in the same
   * order as the parameters here.
   */
  public FragmentAddFieldBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView alert, @NonNull MaterialButton button,
      @NonNull AppCompatTextView commentLabel, @NonNull AppCompatTextView description,
      @NonNull FrameLayout editTextContainer, @NonNull ConstraintLayout loadingHolder,
      @NonNull TextInputEditText phoneInputEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull AppCompatTextView phoneLabel, @NonNull AppCompatTextView text,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull AppCompatTextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.alert = alert;
    this.button = button;
    this.commentLabel = commentLabel;
    this.description = description;
    this.editTextContainer = editTextContainer;
    this.loadingHolder = loadingHolder;
    this.phoneInputEditText = phoneInputEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneLabel = phoneLabel;
    this.text = text;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, which is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static FragmentAddFieldBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFieldBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the scroll view itself. The parent, if any, only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_field_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFieldBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in this fixed order, from alert to toolbar. Each break jumps to the throw with
    // id set to the lookup that failed. So if both title and toolbar are missing, the message
    // names title, the earlier one. The ids are resolved against rootView, so a child of the same
    // id outside this tree is never picked up.
    missingId: {
      id = R.id.alert;
      AppCompatTextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      AppCompatTextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editTextContainer;
      // editTextContainer is only found by id and stored; bind does not read or change its
      // contents.
      FrameLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      // loadingHolder is bound like any other child; its visibility is left as the layout sets it.
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.phoneInputEditText;
      TextInputEditText phoneInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. The arguments follow the
      // constructor's parameter order, which differs from the lookup order only in position, not
      // in content.
      return new FragmentAddFieldBottomSheetBinding((NestedScrollView) rootView, alert, button,
          commentLabel, description, editTextContainer, loadingHolder, phoneInputEditText,
          phoneInputLayout, phoneLabel, text, textInputEditText, textInputLayout, title, toolbar);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
