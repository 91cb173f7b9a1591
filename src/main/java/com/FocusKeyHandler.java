/*
 * Turns key presses from a hardware input device into focus moves for a text field, and one
 * further key code into showing the soft keyboard. It returns a Boolean telling the key-event
 * pipeline whether the press was consumed. Anything it does not match returns false, so other
 * handlers still see it.
 */
package com;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldFocusModifier_androidKt;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

public final class FocusKeyHandler implements Function1 {
    public final FocusManager focusManager;
    public final LegacyTextFieldState textFieldState;

    public FocusKeyHandler(FocusManager focusManager, LegacyTextFieldState textFieldState) {
        this.focusManager = focusManager;
        this.textFieldState = textFieldState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The Compose key event wraps a platform KeyEvent. Unboxing it gives access to the event's
        // device and source.
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        InputDevice device = event.getDevice();
        boolean handled = false;
        // An event that reports no device is never handled here and returns false.
        if (device != null) {
            // Three gates must all pass. The device must support source 513. It must either not be
            // virtual or the event source must be exactly 33554433. The event must be a key-down,
            // so key-up events always fall through with false.
            if (device.supportsSource(513) && (!device.isVirtual() || event.getSource() == 33554433) && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
                // Events whose source is exactly 257 are left to other handlers, even when the
                // device passes the checks above.
                if (event.getSource() != 257) {
                    // Codes 19 to 22 map to up, down, left and right. handled takes the result of
                    // moveFocus, so a press with no focus target in that direction still reports
                    // false.
                    if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 19)) {
                        handled = this.focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getUp_dhqQ_8s());
                    } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 20)) {
                        handled = this.focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getDown_dhqQ_8s());
                    } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 21)) {
                        handled = this.focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getLeft_dhqQ_8s());
                    } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 22)) {
                        handled = this.focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getRight_dhqQ_8s());
                    } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 23)) {
                        // For code 23 the press counts as handled even when there is no keyboard
                        // controller, so the event is consumed either way.
                        SoftwareKeyboardController softwareKeyboardController = this.textFieldState.getKeyboardController();
                        if (softwareKeyboardController != null) {
                            softwareKeyboardController.show();
                        }
                        handled = true;
                    }
                }
            }
        }
        return Boolean.valueOf(handled);
    }
}
