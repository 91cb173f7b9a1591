/*
 * Returns a new Set of int arrays from BaseFragment; DoNotInline keeps the call in its own method
 * rather than inlined into callers.
 */
package com;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Set;

public abstract class IntArraySetHelper {
    @DoNotInline
    @NonNull
    public static Set<int[]> createIntArraySet() {
        return BaseFragment.newIntArraySet();
    }
}
