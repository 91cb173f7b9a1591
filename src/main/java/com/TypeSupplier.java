/*
 * Kotlin no-argument function that always returns the Type it was built with.
 */
package com;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

public final class TypeSupplier implements Function0 {
    public final int kind;
    public final Type t;

    public TypeSupplier(int kind, Type type) {
        this.kind = kind;
        this.t = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Type type = this.t;
        // Every branch, including the default, returns t unchanged, so kind never affects the
        // result.
        switch (kind) {
            case 0:
                return type;
            case 1:
                return type;
            case 2:
                return type;
            default:
                return type;
        }
    }
}
