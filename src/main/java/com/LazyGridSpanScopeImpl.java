/*
 * Single shared span scope whose two getters read static fields. Callers must set maxLineSpan and
 * maxCurrentLineSpan before using it, and every user sees the same values.
 */
package com;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

public final class LazyGridSpanScopeImpl implements LazyGridItemSpanScope {
    public static final LazyGridSpanScopeImpl INSTANCE = new LazyGridSpanScopeImpl();
    public static int maxCurrentLineSpan;
    public static int maxLineSpan;

    @Override // androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
    public final int getMaxCurrentLineSpan() {
        return maxCurrentLineSpan;
    }

    @Override // androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
    public final int getMaxLineSpan() {
        return maxLineSpan;
    }
}
