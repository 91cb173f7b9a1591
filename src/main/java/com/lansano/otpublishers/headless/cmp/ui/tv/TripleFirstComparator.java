/*
 * Orders kotlin Triples by their first component, cast to Integer and compared with
 * ComparisonUtils.compareValues; a first component of another type throws ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import com.ComparisonUtils;

import java.util.Comparator;

import kotlin.Triple;

public final class TripleFirstComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compareValues((Integer) ((Triple) obj).getFirst(), (Integer) ((Triple) obj2).getFirst());
    }
}
