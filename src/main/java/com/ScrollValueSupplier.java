/*
 * Returns a boxed Float read from the ScrollNode's field o each time it is invoked: index 0 reads
 * getValue, and any other index reads getMaxValue.
 */
package com;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollValueSupplier implements Function0 {
    /**
     * Fixed at construction, so each instance always reports the same one of the two readings.
     */
    public final int $ransformerProvider;
    public final ScrollNode $filterNode;

    public ScrollValueSupplier(ScrollNode scrollNode, int index) {
        this.$ransformerProvider = index;
        this.$filterNode = scrollNode;
    }

    @Override
    public final Object invoke() {
        int index = this.$ransformerProvider;
        ScrollNode scrollNode = this.$filterNode;
        if (index != 0) {
            float value = (float)scrollNode.o.getMaxValue();
            return Float.valueOf(value);
        }
        float value = (float)scrollNode.o.getValue();
        return Float.valueOf(value);
    }
}
