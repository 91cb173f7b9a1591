/*
 * Flow collector for C3MenuSelectorEffect values. It runs onDismiss when a Navigation effect
 * carries a Dismiss event; other navigation events are accepted and ignored.
 */
package com;

import com.ralnotra.presentation.c3menuselector.C3MenuSelectorEffect;
import com.ralnotra.presentation.navigation.models.NavigationEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class MenuSelectorEffectCollector implements FlowCollector {

    public final Function0 onDismiss;

    public MenuSelectorEffectCollector(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        C3MenuSelectorEffect effect = (C3MenuSelectorEffect)value;
        // Any effect that is not a Navigation throws NoWhenBranchMatchedException, which fails the
        // collection.
        if (!(effect instanceof C3MenuSelectorEffect.Navigation)) {
            throw new NoWhenBranchMatchedException();
        }
        C3MenuSelectorEffect.Navigation nav = ((C3MenuSelectorEffect.Navigation)effect);
        NavigationEvent event = nav . getNavigationEvent();
        if (event instanceof NavigationEvent.Dismiss) {
            onDismiss.invoke();
        }
        // Returns Unit directly, so emit never suspends.
        return Unit.INSTANCE;
    }
}
