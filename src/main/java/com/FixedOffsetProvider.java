/*
 * Supplies an offset that never changes, given once at construction.
 */
package com;

import androidx.compose.foundation.text.selection.OffsetProvider;

public final class FixedOffsetProvider implements OffsetProvider {
    public final long offset;

    public FixedOffsetProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public final long provide_F1C5BW0() {
        return this.offset;
    }
}
