/*
 * Keyboard action that moves a time picker's selection to the minute field. Both kind branches run
 * the same code, so kind does not change the result.
 */
package com;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TimePickerSelectionMode;
import androidx.compose.material3.TimePickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimePickerKeyAction implements Function1 {
    public final int kind;
    public final TimePickerState state;

    public TimePickerKeyAction(TimePickerState timePickerState, int i) {
        this.kind = i;
        this.state = timePickerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The scope is cast but not used. An argument that is not a KeyboardActionScope throws
        // ClassCastException.
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
        switch (i) {
            case 0:
                TimePickerState timePickerState = this.state;
                // Selects the minute field whichever field is currently selected, then returns
                // Unit.
                timePickerState.setSelection_6_8s6DQ(TimePickerSelectionMode.Companion.getMinute_yecRtBI());
                return Unit.INSTANCE;
            default:
                TimePickerState timePickerState2 = this.state;
                timePickerState2.setSelection_6_8s6DQ(TimePickerSelectionMode.Companion.getMinute_yecRtBI());
                return Unit.INSTANCE;
        }
    }
}
