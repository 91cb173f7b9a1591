/*
 * Closed float interval with inclusive bounds, implementing Kotlin's ClosedFloatingPointRange with
 * primitive float comparisons rather than boxed ones. A range is empty when start is not at most
 * endInclusive. All empty ranges count as equal and share a single hash.
 */
package com;

import kotlin.ranges.ClosedFloatingPointRange;

public final class FloatRange implements ClosedFloatingPointRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean contains(Comparable comparable) {
        float floatValue = ((Number) comparable).floatValue();
        // Both ends are inclusive, so 1.0 lies in 0.0..1.0. A NaN value fails both comparisons and
        // is never contained.
        return floatValue >= this.start && floatValue <= this.endInclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatRange) {
            // Bounds are compared only when at least one side is non-empty. So 2.0..1.0 equals
            // 5.0..0.0, because both are empty.
            if (!isEmpty() || !((FloatRange) other).isEmpty()) {
                FloatRange floatRange = (FloatRange) other;
                if (this.start != floatRange.start || this.endInclusive != floatRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // kotlin.ranges.ClosedFloatingPointRange, kotlin.ranges.ClosedRange
    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override // kotlin.ranges.ClosedFloatingPointRange, kotlin.ranges.ClosedRange
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        // Gives every empty range the hash -1, which keeps hashCode consistent with equals
        // treating all empty ranges as equal.
        if (isEmpty()) {
            return -1;
        }
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean isEmpty() {
        // Written as a negated <= so that a NaN bound also makes the range empty.
        return !(this.start <= this.endInclusive);
    }

    @Override // kotlin.ranges.ClosedFloatingPointRange
    public final boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
