/*
 * A no-argument function that passes its stored string to one of thirty helpers, chosen by kind,
 * and returns that helper's result. Kinds 0 to 28 each name one helper, and any other kind goes to
 * x3.d.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class StringInvoker implements Function0 {
    /**
     * Fixed in the constructor; it picks the helper on every call.
     */
    public final int kind;
    public final String input;

    public StringInvoker(final String input, final int n) {
        this.kind = n;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bo.app.o8.e(this.input);
            case 1:
                return bo.app.o8.f(this.input);
            case 2:
                return bo.app.og.a(this.input);
            case 3:
                return bo.app.og.c(this.input);
            case 4:
                return bo.app.og.b(this.input);
            case 5:
                return bo.app.q1.a(this.input);
            case 6:
                return bo.app.q2.b(this.input);
            case 7:
                return bo.app.q2.d(this.input);
            case 8:
                return bo.app.qc.b(this.input);
            case 9:
                return bo.app.qd.a(this.input);
            case 10:
                return bo.app.qg.c(this.input);
            case 11:
                return bo.app.qg.a(this.input);
            case 12:
                return bo.app.qg.b(this.input);
            case 13:
                return bo.app.r0.a(this.input);
            case 14:
                return bo.app.r4.a(this.input);
            case 15:
                return bo.app.s6.a(this.input);
            case 16:
                return bo.app.s6.b(this.input);
            case 17:
                return bo.app.s7.a(this.input);
            case 18:
                return bo.app.t7.a(this.input);
            case 19:
                // Kinds 19 and 24 are the only ones that also pass a second, fixed string
                // argument, "42.1.0".
                return bo.app.ue.a(this.input, "42.1.0");
            case 20:
                return bo.app.x3.e(this.input);
            case 21:
                return bo.app.x3.o(this.input);
            case 22:
                return bo.app.x3.p(this.input);
            case 23:
                return bo.app.x3.c(this.input);
            case 24:
                return bo.app.x3.a(this.input, "42.1.0");
            case 25:
                return bo.app.x3.j(this.input);
            case 26:
                return bo.app.x3.g(this.input);
            case 27:
                return bo.app.x3.h(this.input);
            case 28:
                return bo.app.x3.n(this.input);
            // Every kind outside 0 to 28 reaches this line, negative values included, so an
            // unexpected kind calls x3.d instead of failing.
            default:
                return bo.app.x3.d(this.input);
        }
    }
}
