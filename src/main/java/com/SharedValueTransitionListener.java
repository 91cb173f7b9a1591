/*
 * Listener that runs a ViewTransition on matching children of the controller's MotionLayout when a
 * watched shared value changes. It remembers the last value seen on the transition. Depending on
 * matchOnEquals, it fires when the new value equals expectedValue or when it differs from it.
 */
package com;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.constraintlayout.motion.widget.ViewTransitionController;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.SharedValues;

public final class SharedValueTransitionListener implements SharedValues.SharedValuesListener {

    public final ViewTransitionController controller;
    public final ViewTransition transition;
    public final int valueId;
    public final boolean matchOnEquals;
    public final int expectedValue;
    
    public SharedValueTransitionListener(
            ViewTransitionController controller, 
            ViewTransition transition, 
            int valueId, 
            boolean matchOnEquals, 
            int expectedValue) {
        this.controller = controller;
        this.transition = transition;
        this.valueId = valueId;
        this.matchOnEquals = matchOnEquals;
        this.expectedValue = expectedValue;
    }

    @Override
    public final void onNewValue(int id, int newValue, int oldValue) {
        ViewTransitionController controller = this.controller;
        MotionLayout motionLayout = controller.mMotionLayout;
        ViewTransition transition = this.transition;
        // The previous value is read before it is overwritten; reading it afterwards would make
        // every update look unchanged, and nothing would fire.
        int sharedValueCurrent = transition.getSharedValueCurrent();
        // The new value is stored for every notification, even one for a different id.
        transition.setSharedValueCurrent(newValue);
        // Ignores other ids and repeats of the same value, for example 4 followed by 4 again.
        if (valueId != id || sharedValueCurrent == newValue) {
            return;
        }
        boolean matchOnEquals = this.matchOnEquals;
        int expectedValue = this.expectedValue;
        // Example with expectedValue 2: with matchOnEquals set it fires only on a change to 2;
        // without it, it fires on a change to anything but 2.
        if (matchOnEquals) {
            if (expectedValue != newValue) {
                return;
            }
            int childCount = motionLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = motionLayout.getChildAt(i);
                if (transition.matches(childAt)) {
                    // The current state and its ConstraintSet are read again for each matching
                    // child.
                    int currentState = motionLayout.getCurrentState();
                    ConstraintSet constraintSet = motionLayout.getConstraintSet(currentState);
                    transition.applyTransition(controller, controller.mMotionLayout, currentState, constraintSet, childAt);
                }
            }
            return;
        }
        if (expectedValue != newValue) {
            int childCount = motionLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = motionLayout.getChildAt(i);
                if (transition.matches(childAt)) {
                    int currentState = motionLayout.getCurrentState();
                    ConstraintSet constraintSet = motionLayout.getConstraintSet(currentState);
                    transition.applyTransition(controller, controller.mMotionLayout, currentState, constraintSet, childAt);
                }
            }
        }
    }
}
