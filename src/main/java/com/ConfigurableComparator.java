/*
 * Orders pairs of objects in one of several ways picked by mode, using a context object given at
 * construction that each branch casts to the type it needs. Mode 0 compares zero-terminated byte
 * runs read through a FlexBuffersBuilder. Mode 1 ranks camera Sizes by how scaling against a main
 * size changes their width, and mode 2 orders JUnit Descriptions using two maps held by a
 * MaxHistory. Mode 3 ranks aspect ratios by closeness to a target, and any other mode reports
 * every pair as equal.
 */
package com;

import android.util.Rational;

import androidx.camera.core.streamsharing.ResolutionsMerger;
import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;
import androidx.emoji2.text.flatbuffer.Table;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.LegacyPreviewScalingStrategy;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.HashMap;

import org.junit.experimental.max.MaxHistory;
import org.junit.runner.Description;

public final class ConfigurableComparator implements Comparator {
    public final int mode;
    public final Object context;

    /**
     * The context must have the type that this mode's branch casts to, or compare throws
     * ClassCastException.
     */
    public ConfigurableComparator(Object context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * Sets mode 4, which reaches the default branch, so neither argument affects ordering.
     */
    public ConfigurableComparator(Table table, ByteBuffer bb) {
        this.mode = 4;
        this.context = table;
    }

    @Override
    public final int compare(Object left, Object right) {
        int mode = this.mode;
        Object context = this.context;

        switch (mode) {
            /* ================================================================= */
            /*  case 0 – string‑in‑FlexBuffer comparator                         */
            /* ================================================================= */
            case 0: {
                FlexValue  a = (FlexValue) left;
                FlexValue  b = (FlexValue) right;
                FlexBuffersBuilder fb = (FlexBuffersBuilder) context;

                // Starts at each entry's key offset and steps both offsets forward one byte at a
                // time.
                int idxA = a.key;
                int idxB = b.key;
                while (true) {
                    byte ca = fb.a.get(idxA);
                    byte cb = fb.a.get(idxB);

                    // Stops at the left terminator or the first differing byte and returns the
                    // signed byte difference. For example, "ab\0" against "ac\0" returns 'b' - 'c'
                    // = -1, and equal runs return 0 at their shared zero. Java bytes are signed,
                    // so values above 0x7F compare as negative.
                    if (ca == 0 || ca != cb)    return ca - cb;

                    idxA++;
                    idxB++;
                }
            }

            /* ================================================================= */
            /*  case 1 – resolution comparator                                   */
            /* ================================================================= */
            case 1: {
                Size one  = (Size) left;
                Size two  = (Size) right;
                Size mainSize = (Size) context;

                // Each delta is the width after LegacyPreviewScalingStrategy.scale minus the
                // original width, so zero means scaling keeps the width.
                int deltaOne  = LegacyPreviewScalingStrategy.scale(one,  mainSize).width - one.width;
                int deltaTwo  = LegacyPreviewScalingStrategy.scale(two,  mainSize).width - two.width;

                // Sizes with zero delta come first in Size's natural order, then negative deltas
                // in natural order, then positive deltas in reverse natural order. For example,
                // deltas 0 and -5 return -1, which puts the zero-delta size first.
                if (deltaOne == 0L && deltaTwo == 0L) {
                    return one.compareTo(two);
                } else if (deltaOne != 0L) {
                    if (deltaTwo != 0L) {
                        if (deltaOne < 0L && deltaTwo < 0L) {
                            return one.compareTo(two);
                        }
                        if (deltaOne > 0L && deltaTwo > 0L) {
                            return -one.compareTo(two);
                        }
                        if (deltaOne < 0L) {
                            return -1;
                        }
                    }
                    return 1;
                } else {
                    return -1;
                }
            }

            /* ================================================================= */
            /*  case 2 – JUnit Description comparator                            */
            /* ================================================================= */
            case 2: {
                Description e1  = (Description) left;
                Description e2  = (Description) right;
                MaxHistory  hs = (MaxHistory)   context;

                HashMap map = hs.a;
                int result;

                // A description missing from the first map sorts before the other one, whatever
                // the other is, and this check runs before the right-hand one.
                if (!map.containsKey(e1.toString())) {
                    result = -1;
                } else if (!map.containsKey(e2.toString())) {
                    result = 1;
                } else {
                    // Looks up the right-hand description first, so descriptions with larger
                    // values in the second map sort earlier; a missing value counts as 0.
                    Long e1Lm = (Long) hs.b.get(e2.toString());
                    if (e1Lm == null) e1Lm = 0L;

                    Long e2Lm = (Long) hs.b.get(e1.toString());
                    if (e2Lm == null) e2Lm = 0L;

                    int lmCompare = e1Lm.compareTo(e2Lm);
                    if (lmCompare != 0) {
                        result = lmCompare;
                    } else {
                        // Ties are broken by the first map's values in ascending order; both keys
                        // are known to be present here.
                        Long code1 = (Long) map.get(e1.toString());
                        Long code2 = (Long) map.get(e2.toString());
                        result = code1.compareTo(code2);
                    }
                }
                return result;
            }

            /* ================================================================= */
            /*  case 3 – aspect‑ratio comparator                                 */
            /* ================================================================= */
            case 3: {
                Rational r1 = (Rational) left;
                Rational r2 = (Rational) right;
                Rational target = (Rational) context;

                final int i = ResolutionsMerger.i;

                // For positive ratios, each one becomes a score in (0, 1] by dividing the smaller
                // of it and the target by the larger. For example, with target 16/9 ≈ 1.778, the
                // ratio 4/3 ≈ 1.333 scores 0.75 while 16/9 scores 1.0.
                float targetVal = target.floatValue();

                float r2Val = r2.floatValue();
                r2Val = targetVal > r2Val ? r2Val / targetVal : targetVal / r2Val;

                float r1Val = r1.floatValue();
                r1Val = targetVal > r1Val ? r1Val / targetVal : targetVal / r1Val;

                // The arguments are swapped so that higher scores, meaning ratios nearer the
                // target, sort first.
                return Float.compare(r2Val, r1Val);
            }

            /* ================================================================= */
            /*  default – Table-bound comparator, treats all entries as equal    */
            /* ================================================================= */
            default: {
                return 0;
            }
        }
    }
}
