/*
 * Defers one static o6 call on the stored target until invoke runs: key 0 calls b, 1 calls c, 2
 * calls d, and any other key calls a. The result is returned unchanged.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class TargetValueFunction implements Function0 {

    public final bo.app.o6 target;
    public final int selectedKey;

    public TargetValueFunction(final bo.app.o6 target, int selectedKey) {
        this.selectedKey = selectedKey;
        this.target = target;
    }


    @Override
    public Object invoke() {

        switch (this.selectedKey) {
            case (0): {
                return bo.app.o6.b(target);
            }
            case (1): {
                return bo.app.o6.c(target);
            }
            case (2): {
                return bo.app.o6.d(target);
            }

            default: {
                return bo.app.o6.a(target);
            }
        }
    }
}
