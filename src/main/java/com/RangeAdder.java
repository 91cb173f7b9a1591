/*
 * Collects annotated-string ranges while remapping offsets through a TextStyleBuffer. For each
 * (item, start, end) call, any offset at or past buffer.b is reduced by buffer.c(), and the
 * resulting Range is appended to the shared list.
 */
package com;

import androidx.compose.foundation.text.input.internal.TextStyleBuffer;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RangeAdder
implements Function3 {
    public final int variant;
    public final ArrayList ranges;
    public final TextStyleBuffer buffer;

    public RangeAdder(ArrayList arrayList, TextStyleBuffer textStyleBuffer, int n) {
        this.variant = n;
        this.ranges = arrayList;
        this.buffer = textStyleBuffer;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int variant = this.variant;
        // Start and end arrive boxed; a null or non-Integer argument throws here, before the list
        // is changed.
        int n = (Integer)object2;
        int n2 = (Integer)object3;
        switch (variant) {
            case 0: {
                TextStyleBuffer buffer = this.buffer;
                // Start and end are shifted separately, so with b = 10 and c() = 3 the range (4,
                // 12) becomes (4, 9) and only its end moves.
                AnnotatedString.Range range = new AnnotatedString.Range(object, n >= buffer.b ? n - buffer.c() : n, n2 >= buffer.b ? n2 - buffer.c() : n2);
                this.ranges.add(range);
                return Unit.INSTANCE;
            }
            // Computes the same range as case 0.
            default: {
                TextStyleBuffer buffer = this.buffer;
                AnnotatedString.Range range = new AnnotatedString.Range(object, n >= buffer.b ? n - buffer.c() : n, n2 >= buffer.b ? n2 - buffer.c() : n2);
                this.ranges.add(range);
                return Unit.INSTANCE;
            }
        }
    }
}
