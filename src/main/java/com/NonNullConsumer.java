/*
 * Consumer whose only effect is to throw, through Guava's checkNotNull, when it is given a null
 * value.
 */
package com;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NonNullConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        Preconditions.checkNotNull(value);
    }
}
