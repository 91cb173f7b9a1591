/*
 * Combines two partial results of the same Guava immutable-collection type, and kind selects the
 * type both arguments are cast to. Most kinds fold the second argument into the first and return
 * the first, so the first argument is the one that changes. Kinds 2 and 4 instead return whatever
 * the called method on the first builder returns. Kind 10 never merges and always throws.
 */
package com;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.BinaryOperator;

public final class ImmutableBuilderMerger implements BinaryOperator {
    /**
     * Fixed at construction; any value outside 0 through 10, including negatives, falls to the
     * ImmutableTable.Builder branch.
     */
    public final int kind;

    public ImmutableBuilderMerger(int i) {
        this.kind = i;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ImmutableBiMap.Builder biMapBuilder = (ImmutableBiMap.Builder) obj;
                biMapBuilder.e((ImmutableBiMap.Builder) obj2);
                return biMapBuilder;
            case 1:
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) obj;
                ImmutableRangeSet.Builder builder2 = (ImmutableRangeSet.Builder) obj2;
                // getClass is called only so that a null first builder raises NullPointerException
                // before builder2's a is added to it.
                builder.getClass();
                builder.addAll(builder2.a);
                return builder;
            case 2:
                Object mergedSet = ((ImmutableSet.Builder) obj).d((ImmutableSet.Builder) obj2);
                return mergedSet;
            case 3:
                ImmutableRangeMap.Builder builder3 = (ImmutableRangeMap.Builder) obj;
                ImmutableRangeMap.Builder builder4 = (ImmutableRangeMap.Builder) obj2;
                builder3.a.addAll(builder4.a);
                return builder3;
            case 4:
                Object mergedMap = ((ImmutableMap.Builder) obj).b((ImmutableMap.Builder) obj2);
                return mergedMap;
            case 5:
                ImmutableSortedSet.Builder sortedSetBuilder = (ImmutableSortedSet.Builder) obj;
                sortedSetBuilder.e((ImmutableSortedSet.Builder) obj2);
                return sortedSetBuilder;
            case 6:
                ImmutableMultimap.Builder listMultimapBuilder = (ImmutableListMultimap.Builder) obj;
                listMultimapBuilder.a((ImmutableListMultimap.Builder) obj2);
                return listMultimapBuilder;
            case 7:
                ImmutableMultimap.Builder setMultimapBuilder = (ImmutableSetMultimap.Builder) obj;
                setMultimapBuilder.a((ImmutableSetMultimap.Builder) obj2);
                return setMultimapBuilder;
            case 8:
                ImmutableSortedMap.Builder builder5 = (ImmutableSortedMap.Builder) obj;
                ImmutableSortedMap.Builder other = (ImmutableSortedMap.Builder) obj2;
                // Example: if this builder has c of 3 and f of length 4, and other has c of 2,
                // then length is 5. Both f and g grow to the capacity returned by
                // ImmutableCollection.Builder.a, other's first 2 elements of each array land at
                // indices 3 and 4, and c becomes 5.
                int length = builder5.c + other.c;
                Object[] keys = builder5.f;
                if (length > keys.length) {
                    // f and g are resized to the same capacity so their indexes stay aligned for
                    // the paired copies below.
                    int capacity = ImmutableCollection.Builder.a(keys.length, length);
                    builder5.f = Arrays.copyOf(builder5.f, capacity);
                    builder5.g = Arrays.copyOf(builder5.g, capacity);
                }
                // Elements are appended in their existing order, with no comparison or check
                // between the contents of the two builders.
                System.arraycopy(other.f, 0, builder5.f, builder5.c, other.c);
                System.arraycopy(other.g, 0, builder5.g, builder5.c, other.c);
                builder5.c += other.c;
                return builder5;
            case 9:
                Collection multiset = (Multiset) obj;
                Multiset multiset2 = (Multiset) obj2;
                int i2 = ImmutableSortedMultiset.f;
                // Multiset addAll adds every occurrence from the second multiset, so the counts of
                // equal elements are summed into the first.
                multiset.addAll(multiset2);
                return multiset;
            case 10:
                // Every call with kind 10 throws IllegalStateException naming both arguments,
                // whatever they are.
                throw new IllegalStateException("Conflicting values " + obj + " and " + obj2);
            default:
                ImmutableTable.Builder builder6 = (ImmutableTable.Builder) obj;
                builder6.a.addAll(((ImmutableTable.Builder) obj2).a);
                return builder6;
        }
    }
}
