/*
 * Handles text changes in a time picker's text input: mode 0 serves the hour field and any other
 * mode serves the minute field. Each call hands TimePickerKt's timeInputOnChange helper the
 * selection mode, the picker state, the new and previous text values, the largest allowed number,
 * the ref and a CheckedStateToggler over the same text state. It then returns Unit.
 */
package com;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerSelectionMode;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeInputChangeHandler implements Function1 {
    /**
     * 0 selects the hour branch; every other value selects the minute branch.
     */
    public final int mode;
    public final TimePickerState timePickerState;
    public final Ref ref;
    public final MutableState textFieldState;

    public TimeInputChangeHandler(TimePickerState timePickerState, Ref ref, MutableState mutableState, int i) {
        this.mode = i;
        this.timePickerState = timePickerState;
        this.ref = ref;
        this.textFieldState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                int hour_yecRtBI = TimePickerSelectionMode.Companion.getHour_yecRtBI();
                MutableState mutableState = this.textFieldState;
                // The previous text value is read from the same state that the toggler wraps.
                TextFieldValue _access$TimeInputImpl$lambda$18 = TimePickerKt._access$TimeInputImpl$lambda$18(mutableState);
                TimePickerState timePickerState = this.timePickerState;
                // The hour cap depends on the clock format: 23 for a 24-hour picker, 12 otherwise.
                int i = timePickerState.is24hour() ? 23 : 12;
                // The int 3 here and 4 in the minute branch are the only difference between the
                // two togglers.
                CheckedStateToggler checkedStateToggler = new CheckedStateToggler(mutableState, 3);
                TimePickerKt._access$timeInputOnChange__K77t_0(hour_yecRtBI, timePickerState, textFieldValue, _access$TimeInputImpl$lambda$18, i, this.ref, checkedStateToggler);
                break;
            default:
                TextFieldValue textFieldValue2 = (TextFieldValue) obj;
                int minute_yecRtBI = TimePickerSelectionMode.Companion.getMinute_yecRtBI();
                MutableState mutableState2 = this.textFieldState;
                TextFieldValue _access$TimeInputImpl$lambda$22 = TimePickerKt._access$TimeInputImpl$lambda$22(mutableState2);
                CheckedStateToggler checkedStateToggler2 = new CheckedStateToggler(mutableState2, 4);
                // Minutes are capped at 59 whatever the clock format.
                TimePickerKt._access$timeInputOnChange__K77t_0(minute_yecRtBI, this.timePickerState, textFieldValue2, _access$TimeInputImpl$lambda$22, 59, this.ref, checkedStateToggler2);
                break;
        }
        return Unit.INSTANCE;
    }
}
