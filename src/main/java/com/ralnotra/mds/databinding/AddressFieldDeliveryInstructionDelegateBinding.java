/*
 * Holds typed references to a layout with a toggle group of three instruction buttons and a title.
 * It is built by inflating that layout or by binding a root that is already inflated. bind finds
 * the five children in order and throws, naming the first one missing. All five are required, and
 * the root must be a ConstraintLayout.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralnotra.mds.R;

public final class AddressFieldDeliveryInstructionDelegateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The toggle group is looked up separately from the three buttons; bind checks only that each id
   * exists, not that the buttons sit inside the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup instructionGroup;

  @NonNull
  public final MaterialButton instructionLeaveAtDoor;

  @NonNull
  public final MaterialButton instructionMeetAtDoor;

  @NonNull
  public final MaterialButton instructionMeetOutside;

  @NonNull
  public final TextView title;

  public AddressFieldDeliveryInstructionDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonToggleGroup instructionGroup,
      @NonNull MaterialButton instructionLeaveAtDoor, @NonNull MaterialButton instructionMeetAtDoor,
      @NonNull MaterialButton instructionMeetOutside, @NonNull TextView title) {
    this.rootView = rootView;
    this.instructionGroup = instructionGroup;
    this.instructionLeaveAtDoor = instructionLeaveAtDoor;
    this.instructionMeetAtDoor = instructionMeetAtDoor;
    this.instructionMeetOutside = instructionMeetOutside;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFieldDeliveryInstructionDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the root detached from any parent, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFieldDeliveryInstructionDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is this layout's root;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address_field_delivery_instruction_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFieldDeliveryInstructionDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view for
    // getResourceName below.
    missingId: {
      id = R.id.instruction_group;
      MaterialButtonToggleGroup instructionGroup = ViewBindings.findChildViewById(rootView, id);
      if (instructionGroup == null) {
        break missingId;
      }

      id = R.id.instruction_leave_at_door;
      MaterialButton instructionLeaveAtDoor = ViewBindings.findChildViewById(rootView, id);
      if (instructionLeaveAtDoor == null) {
        break missingId;
      }

      id = R.id.instruction_meet_at_door;
      MaterialButton instructionMeetAtDoor = ViewBindings.findChildViewById(rootView, id);
      if (instructionMeetAtDoor == null) {
        break missingId;
      }

      id = R.id.instruction_meet_outside;
      MaterialButton instructionMeetOutside = ViewBindings.findChildViewById(rootView, id);
      if (instructionMeetOutside == null) {
        break missingId;
      }

      // The title check runs last, so it is reported only when the group and all three buttons
      // were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new AddressFieldDeliveryInstructionDelegateBinding((ConstraintLayout) rootView,
          instructionGroup, instructionLeaveAtDoor, instructionMeetAtDoor, instructionMeetOutside,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the resource name appended, not as
    // a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
