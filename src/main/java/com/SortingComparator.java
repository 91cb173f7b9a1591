/*
 * Packs many unrelated orderings into one Comparator, and the variant fixed at construction
 * chooses which branch compare runs. Each branch casts both arguments to its own type, so an
 * instance must only be used on elements of that type; a mismatch throws ClassCastException. The
 * branches share no state beyond the variant.
 */
package com;

import android.media.MediaCodec;
import android.util.Pair;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import com.google.common.collect.ComparisonChain;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.measurement.base.payload.internal.PayloadHostApi;
import com.kochava.measurement.base.payload.internal.PayloadManager;

import java.lang.reflect.Field;
import java.util.Comparator;

// Selects one of several orderings by variant.
public final class SortingComparator implements Comparator {
    /**
     * Read on every compare; values outside 0 to 14 fall to the default branch.
     */
    public final int variant;

    public SortingComparator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (this.variant) {
            case 0:
                Config.Option option1 = (Config.Option) o1;
                Config.Option option2 = (Config.Option) o2;
                SortingComparator sortingComparator = OptionsBundle.b;
                // Ascending by option id string.
                return option1.getId().compareTo(option2.getId());
            case 1:
                Pair pair1 = (Pair) o1;
                Pair pair2 = (Pair) o2;
                ClassLoggerApi classLoggerApi = PayloadManager.e;
                // Ascending by the last-used time of each pair's second element; the first element
                // plays no part.
                return Long.compare(((PayloadHostApi) pair1.second).getLastUsedTimeMillis(), ((PayloadHostApi) pair2.second).getLastUsedTimeMillis());
            case 2:
                PayloadHostApi payloadHostApi = (PayloadHostApi) o1;
                PayloadHostApi payloadHostApi2 = (PayloadHostApi) o2;
                // Descending by last-used time: the more recently used host sorts first, and equal
                // times compare as 0.
                if (payloadHostApi.getLastUsedTimeMillis() == payloadHostApi2.getLastUsedTimeMillis()) {
                    return 0;
                }
                return payloadHostApi.getLastUsedTimeMillis() < payloadHostApi2.getLastUsedTimeMillis() ? 1 : -1;
            case 3:
                CrashlyticsReport.CustomAttribute customAttribute = (CrashlyticsReport.CustomAttribute) o1;
                CrashlyticsReport.CustomAttribute customAttribute2 = (CrashlyticsReport.CustomAttribute) o2;
                // Ascending by attribute key, lexicographic per String.compareTo.
                return customAttribute.getKey().compareTo(customAttribute2.getKey());
            case 4:
                ScoredItem scoredItem = (ScoredItem) o1;
                ScoredItem scoredItem2 = (ScoredItem) o2;
                // Ascending by index, e.g. indices 3 and 7 give -4.
                return scoredItem.index - scoredItem2.index;
            case 5:
                ScoredItem scoredItem3 = (ScoredItem) o1;
                ScoredItem scoredItem4 = (ScoredItem) o2;
                // Ascending by score; Float.compare places NaN after all other values and -0.0
                // before 0.0.
                return Float.compare(scoredItem3.score, scoredItem4.score);
            case 6:
                SlowMotionData.Segment segment = (SlowMotionData.Segment) o1;
                SlowMotionData.Segment segment2 = (SlowMotionData.Segment) o2;
                // Orders segments by start time, then end time, then speed divisor, each
                // ascending; a later key decides only on a tie.
                return ComparisonChain.start().compare(segment.startTimeMs, segment2.startTimeMs).compare(segment.endTimeMs, segment2.endTimeMs).compare(segment.speedDivisor, segment2.speedDivisor).result();
            case 7:
                SortKey sortKey1 = (SortKey) o1;
                SortKey sortKey2 = (SortKey) o2;
                // Descending by secondRank because the arguments are swapped, e.g. ranks 5 and 2
                // put the rank-5 key first; ties are broken by firstKey and then by secondKey,
                // both ascending.
                int compare = Integer.compare(sortKey2.secondRank, sortKey1.secondRank);
                if (compare == 0) {
                    compare = sortKey1.firstKey.compareTo(sortKey2.firstKey);
                    if (compare == 0) {
                        return sortKey1.secondKey.compareTo(sortKey2.secondKey);
                    }
                    return compare;
                }
                return compare;
            case 8:
                SortKey sortKey3 = (SortKey) o1;
                SortKey sortKey4 = (SortKey) o2;
                // Fully reversed: firstRank, then firstKey, then secondKey, all descending.
                int compare2 = Integer.compare(sortKey4.firstRank, sortKey3.firstRank);
                if (compare2 == 0) {
                    compare2 = sortKey4.firstKey.compareTo(sortKey3.firstKey);
                    if (compare2 == 0) {
                        return sortKey4.secondKey.compareTo(sortKey3.secondKey);
                    }
                    return compare2;
                }
                return compare2;
            case 9:
                Field field1 = (Field) o1;
                Field field2 = (Field) o2;
                // Ascending by field name, which gives an order that does not depend on the order
                // reflection returns fields in.
                return field1.getName().compareTo(field2.getName());
            case 10:
                SessionConfig.OutputConfig outputConfig1 = (SessionConfig.OutputConfig) o1;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) o2;
                DeferrableSurface surface1 = outputConfig1.getSurface();
                // Each surface gets a rank: 0 for Preview or StreamSharing containers, 2 for
                // MediaCodec, 1 for anything else. Ascending order puts preview surfaces first and
                // MediaCodec surfaces last, e.g. MediaCodec against Preview returns 2.
                int i = 0;
                if (surface1.getContainerClass() == MediaCodec.class) {
                    i = 2;
                } else if (surface1.getContainerClass() != Preview.class && surface1.getContainerClass() != StreamSharing.class) {
                    i = 1;
                }
                DeferrableSurface surface2 = outputConfig2.getSurface();
                int i2 = 0;
                if (surface2.getContainerClass() == MediaCodec.class) {
                    i2 = 2;
                } else if (surface2.getContainerClass() != Preview.class && surface2.getContainerClass() != StreamSharing.class) {
                    i2 = 1;
                }
                return i - i2;
            case 11:
                // Ascending per Double.compareTo, which places NaN last and -0.0 before 0.0.
                return ((Double) o1).compareTo((Double) o2);
            case 12:
                byte[] bArr = (byte[]) o1;
                byte[] bArr2 = (byte[]) o2;
                // The same reference, including both null, compares equal; otherwise null sorts
                // before any array.
                if (bArr != bArr2) {
                    if (bArr == null) {
                        return -1;
                    }
                    if (bArr2 == null) {
                        return 1;
                    }
                    // Compares signed bytes, so a byte of -1 against 1 returns -2. If one array is
                    // a prefix of the other, the shorter one comes first, e.g. {1,2} against
                    // {1,2,3} returns -1.
                    for (int i3 = 0; i3 < Math.min(bArr.length, bArr2.length); i3++) {
                        byte b = bArr[i3];
                        byte b2 = bArr2[i3];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    if (bArr.length != bArr2.length) {
                        return bArr.length - bArr2.length;
                    }
                    return 0;
                }
                return 0;
            case 13:
                RankedEntry rankedEntry1 = (RankedEntry) o1;
                RankedEntry rankedEntry2 = (RankedEntry) o2;
                // Ascending by the rank of each entry's item.
                return Integer.compare(rankedEntry1.item.rank, rankedEntry2.item.rank);
            case 14:
                WebvttCueInfo webvttCueInfo1 = (WebvttCueInfo) o1;
                WebvttCueInfo webvttCueInfo2 = (WebvttCueInfo) o2;
                // Ascending by cue start time in microseconds.
                return Long.compare(webvttCueInfo1.startTimeUs, webvttCueInfo2.startTimeUs);
            default:
                // Any other variant casts both arguments to bo.app.y9 and returns the result of
                // bo.app.ng.a.
                return bo.app.ng.a((bo.app.y9) o1, (bo.app.y9) o2);
        }
    }

    /**
     * Always builds the variant-10 surface ordering, whatever SurfaceSorter is passed.
     */
    public SortingComparator(SurfaceSorter surfaceSorter) {
        this.variant = 10;
    }
}
