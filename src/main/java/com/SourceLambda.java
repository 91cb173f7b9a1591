/*
 * Wraps a kotlinx-io Source action as a no-argument function. Kind 0 returns a peek source that
 * reads ahead without consuming this one, and any other kind closes the source and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.io.Source;

public final class SourceLambda implements Function0 {
    public final int kind;
    public final Source source;

    public SourceLambda(final Source source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.source.peek();
            }
            default: {
                this.source.close();
                return Unit.INSTANCE;
            }
        }
    }
}
