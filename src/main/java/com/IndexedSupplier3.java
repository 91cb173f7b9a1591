/*
 * Returns the result of one of six static helpers, chosen by a tag fixed at construction and
 * applied to a stored context object.
 */
package com;

import kotlin.jvm.functions.Function0;

/**
 * Calls one of several helpers on the same context, chosen by tag.
 */
public final class IndexedSupplier3 implements Function0 {
    public final int _bdd_tag;
    public final bo.app.x _ctx_a;

    public IndexedSupplier3(bo.app.x context, int tag) {
        _bdd_tag = tag;
        _ctx_a = context;
    }

    @Override
    public final Object invoke() {
        if (_bdd_tag == 0) {
            return bo.app.a0.b(_ctx_a);
        }
        if (_bdd_tag == 1) {
            return bo.app.a0.c(_ctx_a);
        }
        if (_bdd_tag == 2) {
            return bo.app.d0.a(_ctx_a);
        }
        if (_bdd_tag == 3) {
            return bo.app.d0.b(_ctx_a);
        }
        if (_bdd_tag == 4) {
            return bo.app.z.a(_ctx_a);
        }
        // Tag 4 maps to z.a; every other value, including negatives and numbers above 5, reaches
        // this call.
        return bo.app.z.b(_ctx_a);
    }
}
