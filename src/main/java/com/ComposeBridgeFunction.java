/*
 * Wraps one of two composable calls that each take a color, so it can be re-invoked as a Function2
 * with a Composer: kind 0 passes a FloatProducer to PullToRefreshKt.a, and kind 1 passes a
 * Function2 to TextFieldImplKt.b. The constructor chosen fixes the kind and what value holds.
 */
package com;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBridgeFunction implements Function2 {
    public final int kind;
    public final long color;
    /**
     * Holds the FloatProducer for kind 0 or the Function2 for kind 1; the cast in invoke depends
     * on kind matching it.
     */
    public final Object value;
    public final int flags;

    public ComposeBridgeFunction(FloatProducer floatProducer, long color, int flags) {
        this.kind = 0;
        this.value = floatProducer;
        this.color = color;
        this.flags = flags;
    }

    public ComposeBridgeFunction(long color, Function2 function2, int flags) {
        this.kind = 1;
        this.color = color;
        this.value = function2;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                long color = this.color;
                float ignoredFloat = PullToRefreshKt.a;
                // Each branch sets the lowest bit of flags before updateChangedFlags and casts the
                // first argument to Composer.
                PullToRefreshKt.a((FloatProducer) this.value, color, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                long color2 = this.color;
                String textFieldId = TextFieldImplKt.TextFieldId;
                TextFieldImplKt.b(color2, (Function2) this.value, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
