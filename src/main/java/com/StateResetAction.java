/*
 * Small state actions for Compose screens, chosen by variant. Variants 0 and 2 set a Boolean state
 * to false, 1 flips the deal description flag, and 3 and 4 pass true to the market picker and
 * phone country list setters. Any other variant resets a text field value to empty.
 */
package com;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.ralnotra.compose.feature.marketpicker.MarketPickerListScreenKt;
import com.ralnotra.compose.feature.phonenumber.PhoneNumberInputCountryOptionListScreenKt;
import com.ralnotra.compose.ui.figmacomponents.DealDescriptionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public StateResetAction(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                // The current value is read with _access$DealDescription$lambda$7 and its negation
                // is written with _access$DealDescription$lambda$8, so true becomes false and
                // false becomes true.
                DealDescriptionKt._access$DealDescription$lambda$8(mutableState, !DealDescriptionKt._access$DealDescription$lambda$7(mutableState));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                MarketPickerListScreenKt._access$MarketPickerListScreen$lambda$3(this.state, true);
                return Unit.INSTANCE;
            case 4:
                PhoneNumberInputCountryOptionListScreenKt._access$countryOptionListContent$lambda$2(this.state, true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(new TextFieldValue("", 0L, null, 6, null));
                return Unit.INSTANCE;
        }
    }
}
