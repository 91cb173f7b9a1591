/*
 * Wraps an InAppEmptyErrorButton as a no-argument Kotlin function that runs the button's click
 * handler each time it is invoked and then returns Unit.
 */
package com;

import com.galsavik.ui.customcomponents.InAppEmptyErrorButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyErrorButtonClick implements Function0 {
    public final int variant;
    public final InAppEmptyErrorButton button;

    public EmptyErrorButtonClick(InAppEmptyErrorButton inAppEmptyErrorButton, int variant) {
        this.variant = variant;
        this.button = inAppEmptyErrorButton;
    }

    // Every variant forwards to the button's click handler.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getOnClick is read when invoke runs, not when this object is built, so a handler
                // set on the button after construction is the one that runs.
                this.button.getOnClick().invoke();
                return Unit.INSTANCE;
            case 1:
                this.button.getOnClick().invoke();
                return Unit.INSTANCE;
            case 2:
                this.button.getOnClick().invoke();
                return Unit.INSTANCE;
            case 3:
                this.button.getOnClick().invoke();
                return Unit.INSTANCE;
            default:
                this.button.getOnClick().invoke();
                return Unit.INSTANCE;
        }
    }
}
