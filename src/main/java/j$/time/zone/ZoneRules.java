/*
 * Answers offset questions for one zone in two modes: backed by a java.util.TimeZone, or by arrays
 * of transition seconds and offsets. getOffset picks the mode by whether timeZone is null, and
 * with a TimeZone it simply converts that zone's millisecond offset. transitionsForYear builds
 * per-year arrays of change records by probing the TimeZone and memoizes some years in cache;
 * isFixedOffset and the array path of getOffset both read those arrays. isFixedOffset treats a
 * TimeZone-backed zone as fixed only when it reports no daylight time, no DST savings and no
 * change before the current moment.
 */
package j$.time.zone;

import j$.time.Instant;
import j$.time.ZoneOffset;
import j$.time.e;
import j$.time.f;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ZoneRules implements Serializable {
    private static final long[] EMPTY_LONG_ARRAY = new long[0];
    private static final b[] EMPTY_LASTRULES = new b[0];
    private static final f[] EMPTY_LOCAL_DATES = new f[0];
    private static final a[] EMPTY_TRANSITIONS = new a[0];
    /**
     * Per-year results of transitionsForYear, keyed by boxed year. The cache is left out of equals
     * and hashCode and is not serialized. putIfAbsent keeps whichever array was stored first when
     * threads race.
     */
    private final transient ConcurrentMap cache = new ConcurrentHashMap();

    /**
     * Returns the cached array when one is present. Otherwise, with a TimeZone, it probes
     * getOffset across the year and records each change it finds.
     */
    private a[] transitionsForYear(int year) {
        Integer yearKey = year;
        a[] cached = (a[]) this.cache.get(yearKey);
        if (cached != null) {
            return cached;
        }
        if (this.timeZone != null) {
            // Years before 1800 yield the shared empty array and are never cached.
            if (year < 1800) {
                return EMPTY_TRANSITIONS;
            }
            // The scan starts from the point derived from (year - 1, 12, 31, 0, 0) and the first
            // standard offset, so a change right at the year boundary is still probed. It runs to
            // 31968000 seconds (370 days) past that point.
            long epochSecond = f.y(year - 1, 12, 31, 0, 0).C(this.standardOffsets[0]);
            int offset = this.timeZone.getOffset(epochSecond * 1000L);
            long end = epochSecond + 31968000L;
            a[] transitions = EMPTY_TRANSITIONS;
            // step through the year in 90-day windows and locate each offset change
            while (epochSecond < end) {
                long next = epochSecond + 7776000L;
                if (offset != this.timeZone.getOffset(next * 1000L)) {
                    // narrow the change down to a single second
                    while (next - epochSecond > 1L) {
                        long mid = Math.floorDiv(next + epochSecond, 2L);
                        if (this.timeZone.getOffset(mid * 1000L) == offset) {
                            epochSecond = mid;
                        } else {
                            next = mid;
                        }
                    }
                    // The recorded change second is the first second reporting the new offset, so
                    // the start moves on to next.
                    if (this.timeZone.getOffset(epochSecond * 1000L) == offset) {
                        epochSecond = next;
                    }
                    ZoneOffset offsetBefore = toOffset(offset);
                    offset = this.timeZone.getOffset(epochSecond * 1000L);
                    ZoneOffset offsetAfter = toOffset(offset);
                    // Changes found in the overlap with neighbouring years are dropped, with the
                    // year judged by the new offset. The array grows by one slot for each kept
                    // change.
                    if (yearForEpochSecond(epochSecond, offsetAfter) == year) {
                        transitions = Arrays.copyOf(transitions, transitions.length + 1);
                        transitions[transitions.length - 1] = new a(epochSecond, offsetBefore, offsetAfter);
                    }
                } else {
                    epochSecond = next;
                }
            }
            // Only years 1916 to 2099 are memoized; any other year is recomputed on every call.
            if (1916 <= year && year < 2100) {
                this.cache.putIfAbsent(yearKey, transitions);
            }
            return transitions;
        }
        // Without a TimeZone the result has one slot per entry of lastRules, so an empty lastRules
        // gives an empty array.
        b[] rules = this.lastRules;
        a[] ruleTransitions = new a[rules.length];
        for (int index = 0; index < rules.length; index++) {
            b rule = rules[index];
            // transitions from rules are not computed here
            throw null;
        }
        // Here every year below 2100 is memoized, with no lower bound.
        if (year < 2100) {
            this.cache.putIfAbsent(yearKey, ruleTransitions);
        }
        return ruleTransitions;
    }

    /**
     * Without a TimeZone the answer is true only when there are no standard transitions. With one,
     * a zone that uses daylight time or reports nonzero DST savings is not fixed. Otherwise the
     * search below looks for any change before the current second, and finding none makes the zone
     * fixed.
     */
    public boolean isFixedOffset() {
        boolean fixed = false;
        if (this.timeZone != null) {
            if (!this.timeZone.useDaylightTime() && this.timeZone.getDSTSavings() == 0) {
                Instant epochInstant = Instant.c_3;
                ZoneOffset zoneOffset = ZoneOffset.e;
                Instant now = Instant.ofEpochMilli(System.currentTimeMillis());
                a previous = null;
                // look for the last transition before now; a zone without one is fixed
                search: {
                    if (this.timeZone != null) {
                        // When t() is positive the second is raised by one, guarded against
                        // overflow at Long.MAX_VALUE.
                        long epochSecond = now.s();
                        if (now.t() > 0 && epochSecond < Long.MAX_VALUE) {
                            epochSecond++;
                        }
                        // The year is taken under the current offset, and its records are scanned
                        // newest first for one whose v() is strictly before the second.
                        int year = yearForEpochSecond(epochSecond, getOffset(now));
                        a[] transitions = transitionsForYear(year);
                        for (int index = transitions.length - 1; index >= 0; index--) {
                            if (epochSecond > transitions[index].v()) {
                                previous = transitions[index];
                                break search;
                            }
                        }
                        // The previous year is tried next, but only above 1800, since earlier
                        // years produce no records.
                        if (year > 1800) {
                            a[] lastYearTransitions = transitionsForYear(year - 1);
                            for (int index = lastYearTransitions.length - 1; index >= 0; index--) {
                                if (epochSecond > lastYearTransitions[index].v()) {
                                    previous = lastYearTransitions[index];
                                    break search;
                                }
                            }
                            // The backward walk starts at the lesser of 31104000 seconds (360
                            // days) before now and a bound built from j$.time.a.b().a(). It ends
                            // at lowerBound, which is e.E(1800, 1, 1).m() scaled by 86400.
                            long searchSecond = Math.min(epochSecond - 31104000L, j$.time.a.b().a() / 1000L + 31968000L);
                            // The reference offset is read one second before the rounded second.
                            int offset = this.timeZone.getOffset((epochSecond - 1L) * 1000L);
                            long lowerBound = e.E(1800, 1, 1).m() * 86400L;
                            // walk backwards in 90-day steps until the offset differs
                            for (; lowerBound <= searchSecond; searchSecond -= 7776000L) {
                                int offset2 = this.timeZone.getOffset(searchSecond * 1000L);
                                if (offset != offset2) {
                                    // At the first sample carrying another offset, the year after
                                    // the sample's year is checked first; failing that, the last
                                    // record of the sample's year is taken.
                                    int changeYear = yearForEpochSecond(searchSecond, toOffset(offset2));
                                    a[] nextYearTransitions = transitionsForYear(changeYear + 1);
                                    for (int index = nextYearTransitions.length - 1; index >= 0; index--) {
                                        if (epochSecond > nextYearTransitions[index].v()) {
                                            previous = nextYearTransitions[index];
                                            break search;
                                        }
                                    }
                                    a[] changeYearTransitions = transitionsForYear(changeYear);
                                    previous = changeYearTransitions[changeYearTransitions.length - 1];
                                    break;
                                }
                            }
                        }
                    } else if (this.standardTransitions.length != 0) {
                        long epochSecond = now.s();
                        if (now.t() > 0 && epochSecond < Long.MAX_VALUE) {
                            epochSecond++;
                        }
                        long lastTransition = this.standardTransitions[this.standardTransitions.length - 1];
                        if (this.lastRules.length > 0 && epochSecond > lastTransition) {
                            ZoneOffset lastOffset = this.wallOffsets[this.wallOffsets.length - 1];
                            int year = yearForEpochSecond(epochSecond, lastOffset);
                            a[] transitions = transitionsForYear(year);
                            for (int index = transitions.length - 1; index >= 0; index--) {
                                if (epochSecond > transitions[index].v()) {
                                    previous = transitions[index];
                                    break search;
                                }
                            }
                            if (yearForEpochSecond(lastTransition, lastOffset) < year - 1) {
                                a[] lastYearTransitions = transitionsForYear(year - 1);
                                previous = lastYearTransitions[lastYearTransitions.length - 1];
                                break search;
                            }
                        }
                        int binarySearch = Arrays.binarySearch(this.standardTransitions, epochSecond);
                        if (binarySearch < 0) {
                            binarySearch = -binarySearch;
                            binarySearch--;
                        }
                        if (binarySearch > 0) {
                            int before = binarySearch - 1;
                            previous = new a(this.standardTransitions[before], this.wallOffsets[before], this.wallOffsets[binarySearch]);
                        }
                    }
                }
                if (previous == null) {
                    fixed = true;
                }
            }
            return fixed;
        }
        return this.standardTransitions.length == 0 ? true : fixed;
    }

    /**
     * The field initializer has already made standardOffsets a one-slot array, so slot 0 can be
     * set here. wallOffsets shares that same array, and both transition arrays are the shared
     * empty one. As a result getOffset returns this offset and isFixedOffset returns true.
     */
    private ZoneRules(ZoneOffset zoneOffset) {
        this.standardOffsets[0] = zoneOffset;
        this.savingsInstantTransitions = EMPTY_LONG_ARRAY;
        this.standardTransitions = this.savingsInstantTransitions;
        this.wallOffsets = this.standardOffsets;
        this.lastRules = EMPTY_LASTRULES;
        this.timeZone = null;
    }

    /**
     * The TimeZone's raw offset becomes the single standard offset, which transitionsForYear uses
     * for its scan start. Offset queries themselves go straight to the TimeZone.
     */
    ZoneRules(TimeZone timeZone) {
        this.standardOffsets[0] = toOffset(timeZone.getRawOffset());
        this.savingsInstantTransitions = EMPTY_LONG_ARRAY;
        this.standardTransitions = this.savingsInstantTransitions;
        this.wallOffsets = this.standardOffsets;
        this.lastRules = EMPTY_LASTRULES;
        this.timeZone = timeZone;
    }

    /**
     * Adds the offset's total seconds, then floor-divides by 86400 so seconds before midnight stay
     * on the earlier day: -1 with a zero offset gives day -1, not 0. That day number then goes
     * through e.F and A().
     */
    private int yearForEpochSecond(long epochSecond, ZoneOffset zoneOffset) {
        return e.F(Math.floorDiv(epochSecond + ((long) zoneOffset.getTotalSeconds()), 86400)).A();
    }

    public static ZoneRules of(ZoneOffset zoneOffset) {
        return new ZoneRules(zoneOffset);
    }

    private final TimeZone timeZone;
    private final long[] savingsInstantTransitions;
    private final ZoneOffset[] standardOffsets = new ZoneOffset[1];
    private final long[] standardTransitions;
    private final ZoneOffset[] wallOffsets;
    private final b[] lastRules;


    /**
     * Integer division truncates toward zero before ZoneOffset.y is applied: 19800000 ms gives
     * 19800, and -1500 ms gives -1.
     */
    private static ZoneOffset toOffset(int millis) {
        return ZoneOffset.y(millis / 1000);
    }

    @Override
    public boolean equals(Object obj) {
        // Rules are equal when their TimeZones match by Objects.equals and every array matches
        // element by element; the cache is ignored.
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoneRules)) {
            return false;
        }
        ZoneRules zoneRules = (ZoneRules) obj;
        if (!(Objects.equals(this.timeZone, zoneRules.timeZone) && Arrays.equals(this.savingsInstantTransitions, zoneRules.savingsInstantTransitions) && Arrays.equals(this.standardOffsets, zoneRules.standardOffsets) && Arrays.equals(this.standardTransitions, zoneRules.standardTransitions) && Arrays.equals(this.wallOffsets, zoneRules.wallOffsets) && Arrays.equals(this.lastRules, zoneRules.lastRules))) {
            equal = false;
        }
        return equal;
    }

    public ZoneOffset getOffset(Instant instant) {
        if (this.timeZone != null) {
            // instant.A() is passed to TimeZone.getOffset, which takes milliseconds, and the
            // result goes through toOffset.
            return toOffset(this.timeZone.getOffset(instant.A()));
        }
        if (this.standardTransitions.length == 0) {
            return this.standardOffsets[0];
        }
        long epochSecond = instant.s();
        // Past the last standard transition, and only when lastRules is present, the year's
        // records are walked in order. The first record whose v() is after the second supplies
        // s(); if none is after it, the last record supplies q().
        if (this.lastRules.length > 0 && epochSecond > this.standardTransitions[this.standardTransitions.length - 1]) {
            a[] transitionsArray = transitionsForYear(yearForEpochSecond(epochSecond, this.wallOffsets[this.wallOffsets.length - 1]));
            a transition = null;
            for (a candidate : transitionsArray) {
                transition = candidate;
                if (epochSecond < transition.v()) {
                    return transition.s();
                }
            }
            return transition.q();
        }
        // The binary search maps the second onto wallOffsets. With transitions {100, 200}, second
        // 150 gives -2, then 2, then 0, so wallOffsets[1]. An exact hit on 200 at index 1 gives
        // wallOffsets[2], and 50 gives wallOffsets[0].
        int binarySearch = Arrays.binarySearch(this.standardTransitions, epochSecond);
        if (binarySearch < 0) {
            binarySearch = -binarySearch;
            binarySearch -= 2;
        }
        return this.wallOffsets[binarySearch + 1];
    }

    @Override
    public int hashCode() {
        // XORs the hashes of the same six components that equals compares, so equal rules hash
        // alike.
        return Objects.hashCode(this.timeZone) ^ ((((Arrays.hashCode(this.savingsInstantTransitions) ^ Arrays.hashCode(this.standardOffsets)) ^ Arrays.hashCode(this.standardTransitions)) ^ Arrays.hashCode(this.wallOffsets)) ^ Arrays.hashCode(this.lastRules));
    }

    @Override
    public String toString() {
        // Shows the TimeZone ID when there is one, otherwise the last standard offset, which is
        // slot 0 of the one-slot array.
        StringBuilder stringBuilder;
        if (this.timeZone != null) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("ZoneRules[timeZone=");
            stringBuilder.append(this.timeZone.getID());
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append("ZoneRules[currentStandardOffset=");
            stringBuilder.append(this.standardOffsets[this.standardOffsets.length - 1]);
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
