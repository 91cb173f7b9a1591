/*
 * Compares two kotlin Triples by first component only, cast to Integer; the second and third
 * components play no part in the result.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import com.ComparisonUtils;

import java.util.Comparator;

import kotlin.Triple;

public final class TripleFirstOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compareValues((Integer) ((Triple) obj).getFirst(), (Integer) ((Triple) obj2).getFirst());
    }
}
