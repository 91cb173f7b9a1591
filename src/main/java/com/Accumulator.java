/*
 * Each value() call adds increment to total, stores the sum and returns it.
 */
package com;

public final class Accumulator implements ValueSource {
    public float increment;
    public float total;

    @Override
    public float value() {
        float f = this.total + this.increment;
        this.total = f;
        return f;
    }
}
