/*
 * Adapts a wrapped comparator to other kinds of input, with kind choosing the adaptation. Kinds 0
 * and 1 add null handling, placing nulls last or first. Kind 2 compares map entries by key, kind 3
 * compares peeking iterators by their next element, and any other kind compares track selection
 * pairs by their track Format.
 */
package com;

import androidx.media3.ui.TrackSelectionView;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import com.google.common.collect.PeekingIterator;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class OrderingComparator implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public OrderingComparator(int i, Comparator comparator) {
        this.kind = i;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.kind) {
            case 0:
                // nulls sort last
                if (obj != obj2) {
                    if (obj == null) {
                        // A null left operand ranks after any non-null value: compare(null, x)
                        // gives 1 and compare(x, null) gives -1.
                        result = 1;
                    } else if (obj2 == null) {
                        result = -1;
                    } else {
                        // Reached only with two non-null operands, so the wrapped comparator never
                        // sees null here.
                        result = this.comparator.compare(obj, obj2);
                    }
                    break;
                } else {
                    result = 0;
                    return result;
                }
            case 1:
                // nulls sort first
                if (obj != obj2) {
                    // Mirror of kind 0: compare(null, x) gives -1 and compare(x, null) gives 1.
                    result = obj == null ? -1 : obj2 == null ? 1 : this.comparator.compare(obj, obj2);
                    break;
                } else {
                    result = 0;
                    return result;
                }
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                Ordering ordering = ImmutableSortedMap.i;
                // A null entry throws NullPointerException. Null keys inside entries are passed on
                // to the wrapped comparator.
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                return this.comparator.compare(entry.getKey(), entry2.getKey());
            case 3:
                PeekingIterator peekingIterator = (PeekingIterator) obj;
                PeekingIterator peekingIterator2 = (PeekingIterator) obj2;
                // peek does not advance either iterator. An exhausted iterator throws from peek.
                return this.comparator.compare(peekingIterator.peek(), peekingIterator2.peek());
            default:
                TrackSelectionPair trackSelectionPair = (TrackSelectionPair) obj;
                TrackSelectionPair trackSelectionPair2 = (TrackSelectionPair) obj2;
                int i = TrackSelectionView.o;
                // Each pair is compared by the Format of its chosen track within its group.
                return this.comparator.compare(trackSelectionPair.group.getTrackFormat(trackSelectionPair.trackIndex), trackSelectionPair2.group.getTrackFormat(trackSelectionPair2.trackIndex));
        }
        return result;
    }
}
