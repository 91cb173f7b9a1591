/*
 * Collects DeliveryCustomTippingState values from a flow into Compose state, making each emitted
 * value the current state. A custom-tipping value that carries a validation error first increments
 * an int counter, so the counter moves on every such emission, even one equal to the previous
 * state.
 */
package com;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CustomTippingStateCollector implements FlowCollector {
    public final MutableState state;
    public final MutableIntState errorCount;

    public CustomTippingStateCollector(MutableState mutableState, MutableIntState mutableIntState) {
        this.state = mutableState;
        this.errorCount = mutableIntState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // The cast requires the flow to emit only this state type; any other value throws
        // ClassCastException.
        DeliveryCustomTippingState tipping = (DeliveryCustomTippingState) value;
        if ((tipping instanceof DeliveryCustomTippingState.CustomTipping) && ((DeliveryCustomTippingState.CustomTipping) tipping).getValidationError() != null) {
            // Example: a count of 2 plus a CustomTipping with an error gives 3; other state kinds
            // leave the count unchanged.
            this.errorCount.setIntValue(this.errorCount.getIntValue() + 1);
        }
        this.state.setValue(tipping);
        // Returns Unit at once without suspending, so collection goes on immediately.
        return Unit.INSTANCE;
    }
}
