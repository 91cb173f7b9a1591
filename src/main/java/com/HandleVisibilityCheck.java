/*
 * Reports on each invoke, as a Boolean, whether the offset provider currently gives a position
 * other than one fixed sentinel value. Both modes run the same test.
 */
package com;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class HandleVisibilityCheck implements Function0 {
    public final int mode;
    public final OffsetProvider offsetProvider;

    public HandleVisibilityCheck(OffsetProvider offsetProvider, int i) {
        this.mode = i;
        this.offsetProvider = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The mask clears bit 31 and bit 63, the top bit of each 32-bit half. A value that
                // differs from the sentinel only in those bits still compares equal and yields
                // false.
                return Boolean.valueOf((this.offsetProvider.provide_F1C5BW0() & 0x7fffffff7fffffffL) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.offsetProvider.provide_F1C5BW0() & 0x7fffffff7fffffffL) != 9205357640488583168L);
        }
    }
}
