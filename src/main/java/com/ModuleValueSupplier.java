/*
 * Deferred call with no captured data besides an integer kind. On invoke, the kind selects one of
 * many no-argument static helpers in bo.app and returns that helper's result. Each call to the
 * same instance runs its helper again, so nothing is cached here.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ModuleValueSupplier implements Function0 {
    public final int kind;

    public ModuleValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 are explicit and grouped by the helper class they call, in the order k4,
        // k8, l, l2, l4, ld, m5, mc, mg. Any unmatched value, including negatives, falls to mg.i.
        switch (this.kind) {
            case 0:
                return bo.app.k4.d();
            case 1:
                return bo.app.k4.e();
            case 2:
                return bo.app.k4.j();
            case 3:
                return bo.app.k4.g();
            case 4:
                return bo.app.k4.h();
            case 5:
                return bo.app.k8.m();
            case 6:
                return bo.app.k8.l();
            case 7:
                return bo.app.k8.n();
            case 8:
                return bo.app.l.a();
            case 9:
                return bo.app.l.b();
            case 10:
                return bo.app.l2.d();
            case 11:
                return bo.app.l2.b();
            case 12:
                return bo.app.l4.n();
            case 13:
                return bo.app.l4.l();
            case 14:
                return bo.app.l4.m();
            case 15:
                return bo.app.ld.a();
            case 16:
                return bo.app.ld.b();
            case 17:
                return bo.app.ld.c();
            case 18:
                return bo.app.m5.a();
            case 19:
                return bo.app.mc.c();
            case 20:
                return bo.app.mg.n();
            case 21:
                return bo.app.mg.m();
            case 22:
                return bo.app.mg.j();
            case 23:
                return bo.app.mg.k();
            case 24:
                return bo.app.mg.c();
            case 25:
                return bo.app.mg.d();
            case 26:
                return bo.app.mg.e();
            case 27:
                return bo.app.mg.f();
            case 28:
                return bo.app.mg.h();
            default:
                return bo.app.mg.i();
        }
    }
}
