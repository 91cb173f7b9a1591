/*
 * Collects effects from the country options list flow and reacts to navigation. Each emitted value
 * is cast to CountryOptionsListEffect, and only Navigation effects are accepted. When the
 * navigation event is Dismiss, the two-argument callback receives the current values of both state
 * holders. Every accepted emission completes with Unit.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.countryoptionslist.CountryOptionsListEffect;
import com.ralnotra.presentation.navigation.models.NavigationEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class CountryEffectCollector implements FlowCollector {
    public final Function2 onDismiss;
    public final MutableState stateValue;
    public final MutableState stateValue2;

    public CountryEffectCollector(Function2 onDismiss, MutableState stateValue, MutableState stateValue2) {
        this.onDismiss = onDismiss;
        this.stateValue = stateValue;
        this.stateValue2 = stateValue2;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        CountryOptionsListEffect countryOptionsListEffect = (CountryOptionsListEffect) value;
        if (!(countryOptionsListEffect instanceof CountryOptionsListEffect.Navigation)) {
            // Any effect that is not Navigation throws, as an exhaustive Kotlin when would. A null
            // value is not an instance either, so it also ends up here.
            throw new NoWhenBranchMatchedException();
        }
        if (((CountryOptionsListEffect.Navigation) countryOptionsListEffect).getNavigationEvent() instanceof NavigationEvent.Dismiss) {
            // Both states are read at the moment of dismissal, so values changed after the
            // collector was built are still seen.
            this.onDismiss.invoke(this.stateValue.getValue(), this.stateValue2.getValue());
        }
        return Unit.INSTANCE;
    }
}
