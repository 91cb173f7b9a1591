/*
 * Defers a static call on the stored List and ArrayList until invoke runs: index 0 calls
 * bo.app.n.a, and any other index calls bo.app.qc.a.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListResultSupplier implements Function0 {
    public final int $resultFor;

    public final List $result;
    public final ArrayList $values;

    public ListResultSupplier(List result, ArrayList values, int resultFor) {
        this.$resultFor = resultFor;
        this.$result = result;
        this.$values = values;
    }

    @Override
    public final Object invoke() {
        // Case 0 is empty and falls out of the switch to the call after it; the default label
        // comes first but only catches non-zero values.
        switch (this.$resultFor) {
            default: {
                return bo.app.qc.a(this.$result, this.$values);
            }
            case 0: 
        }
        return bo.app.n.a(this.$result, this.$values);
    }
}
