/*
 * Supplies, when invoked, one of thirty values chosen by index, with a fresh call each time and
 * nothing cached. Indexes 0 to 26 call static methods of o7, and 27 and 28 call methods of o8. Any
 * other index, including negatives, falls through to o8.c.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class SupplierByIndex implements Function0 {

    public final int index;

    public SupplierByIndex(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The mapping follows no order of o7's methods; for example, 3 calls N and 9 calls b. Look
        // up the case for a given index rather than guessing from the order.
        switch (this.index) {
            case 0:
                return bo.app.o7.h();
            case 1:
                return bo.app.o7.i();
            case 2:
                return bo.app.o7.j();
            case 3:
                return bo.app.o7.N();
            case 4:
                return bo.app.o7.k();
            case 5:
                return bo.app.o7.l();
            case 6:
                return bo.app.o7.m();
            case 7:
                return bo.app.o7.S();
            case 8:
                return bo.app.o7.T();
            case 9:
                return bo.app.o7.b();
            case 10:
                return bo.app.o7.P();
            case 11:
                return bo.app.o7.e0();
            case 12:
                return bo.app.o7.b0();
            case 13:
                return bo.app.o7.c0();
            case 14:
                return bo.app.o7.V();
            case 15:
                return bo.app.o7.W();
            case 16:
                return bo.app.o7.Y();
            case 17:
                return bo.app.o7.Q();
            case 18:
                return bo.app.o7.Z();
            case 19:
                return bo.app.o7.o();
            case 20:
                return bo.app.o7.d();
            case 21:
                return bo.app.o7.e();
            case 22:
                return bo.app.o7.f();
            case 23:
                return bo.app.o7.n();
            case 24:
                return bo.app.o7.c();
            case 25:
                return bo.app.o7.g0();
            case 26:
                return bo.app.o7.a();
            case 27:
                return bo.app.o8.a();
            case 28:
                return bo.app.o8.b();
            // The default covers 29 and every out-of-range index, so a bad index returns o8.c's
            // value instead of failing.
            default:
                return bo.app.o8.c();
        }
    }
}
