/*
 * Maps an integer chosen at construction to one static no-argument call, made only when invoke
 * runs. Its result is returned unchanged. The kind is final, so a given instance always makes the
 * same call.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class DispatchingSupplier implements Function0 {
    /**
     * Selects the branch taken in invoke. Values 0 through 28 each have their own case.
     */
    public final int kind;

    public DispatchingSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The 29 explicit cases cover 0 to 28. Any other value, including negative ones, reaches
        // the default branch, so kind 29 and kind 100 make the same call.
        switch (this.kind) {
            case 0:
                return bo.app.oa.d();
            case 1:
                return bo.app.oa.b();
            case 2:
                return bo.app.oa.c();
            case 3:
                return bo.app.ob.a();
            case 4:
                return bo.app.ob.b();
            case 5:
                return bo.app.og.a();
            case 6:
                return bo.app.og.b();
            case 7:
                return bo.app.og.c();
            case 8:
                return bo.app.p2.a();
            case 9:
                return bo.app.p5.a();
            case 10:
                return bo.app.pf.l();
            case 11:
                return bo.app.q2.n();
            case 12:
                return bo.app.q2.q();
            case 13:
                return bo.app.q2.r();
            case 14:
                return bo.app.q2.c();
            case 15:
                return bo.app.q2.d();
            case 16:
                return bo.app.q2.k();
            case 17:
                return bo.app.q2.f();
            case 18:
                return bo.app.q2.a();
            case 19:
                return bo.app.q5.d();
            case 20:
                return bo.app.q5.b();
            case 21:
                return bo.app.q5.c();
            case 22:
                return bo.app.q5.a();
            case 23:
                return bo.app.qc.b();
            case 24:
                return bo.app.qg.b();
            case 25:
                return bo.app.r7.b();
            case 26:
                return bo.app.re.d();
            case 27:
                return bo.app.re.g();
            case 28:
                return bo.app.re.b();
            default:
                return bo.app.re.h();
        }
    }
}
