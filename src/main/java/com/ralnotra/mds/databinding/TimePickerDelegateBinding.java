/*
 * Wraps the time_picker_delegate layout: a root ConstraintLayout holding a MaterialButton and a
 * TimePickerView from the app's view package. inflate builds the view tree and hands its root to
 * bind, which resolves the button first and then the picker, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;
import com.ralnotra.mds.view.TimePickerView;

public final class TimePickerDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TimePickerView timePicker;

  public TimePickerDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.button = button;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_picker_delegate, parent, false);
    // With attachToParent true a null parent throws NullPointerException at this call, and the
    // one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.timePicker;
      // The view found under this id is cast to TimePickerView on assignment, so a view of another
      // class there throws ClassCastException instead of reaching the null check.
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new TimePickerDelegateBinding((ConstraintLayout) rootView, button, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
