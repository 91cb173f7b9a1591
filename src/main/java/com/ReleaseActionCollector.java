/*
 * Collects a flow and runs a callback when a particular value arrives, returning Unit for each
 * value it accepts. Kinds other than 0 expect Interaction values and react only to a press
 * release, ignoring presses, cancels and every other interaction.
 */
package com;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEffect;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReleaseActionCollector implements FlowCollector {
    public final int kind;
    public final Function0 callback;

    public ReleaseActionCollector(final int kind, final Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        switch (this.kind) {
            default: {
                // A value that is not an Interaction makes this cast throw ClassCastException.
                if ((Interaction)o instanceof PressInteraction.Release) {
                    this.callback.invoke();
                    break;
                }
                break;
            }
            case 2: {
                if ((Interaction) o instanceof PressInteraction.Release) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((Interaction) o instanceof PressInteraction.Release) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // Kind 0 expects a DeliveryCustomTippingEffect and accepts only its Navigation
                // case. Any other value throws NoWhenBranchMatchedException, which propagates out
                // of emit.
                if (!((DeliveryCustomTippingEffect)o instanceof DeliveryCustomTippingEffect.Navigation)) {
                    throw new NoWhenBranchMatchedException();
                }
                this.callback.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
