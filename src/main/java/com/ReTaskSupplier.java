/*
 * Defers a call on the captured target, choosing by kind: 0 returns the result of re.a and any
 * other value returns the result of ue.b, each given the target.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ReTaskSupplier implements Function0 {
    public final int kind;
    public final bo.app.re target;

    public ReTaskSupplier(bo.app.re target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bo.app.re.a(this.target);
            default:
                return bo.app.ue.b(this.target);
        }
    }
}
