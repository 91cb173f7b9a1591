/*
 * Function0 that reports, as a Boolean, whether the ThreadParker's current value is a
 * ThreadWrapper.
 */
package com;

import kotlin.jvm.functions.Function0;

import kotlinx.atomicfu.locks.ThreadParker;

public final class ParkedStateCheck implements Function0 {
    public final ThreadParker parker;
    public final int kind;

    public ParkedStateCheck(ThreadParker parker, int kind) {
        this.kind = kind;
        this.parker = parker;
    }

    @Override
    public final Object invoke() {
        // Boxed into a Boolean on return, because invoke returns Object.
        boolean res;
        switch(this.kind) {
            case 0:
                res = (parker.b.getValue() instanceof ThreadWrapper);
                break;
            default:
                res = (parker.b.getValue() instanceof ThreadWrapper);
                break;
        }
        return res;
    }
}
