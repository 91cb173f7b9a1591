/*
 * On each invocation, returns one daylight-saving boundary from the given time zone rules as a
 * local date-time. The mode chosen at construction picks the boundary and the zone it is viewed
 * in.
 */
package com;

import app.gmal.mop.time.McdTimeZoneRules;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.TimeZoneKt;

public final class LocalDateTimeProvider implements Function0 {
    public final int mode;
    public final McdTimeZoneRules rules;

    public LocalDateTimeProvider(McdTimeZoneRules rules, int mode) {
        this.mode = mode;
        this.rules = rules;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 gives the DST end instant as seen in the DST zone.
            case 0:
                McdTimeZoneRules mcdTimeZoneRules = this.rules;
                return TimeZoneKt.toLocalDateTime(mcdTimeZoneRules.getDstEnd(), mcdTimeZoneRules.getDstTimeZone());
            // Every mode other than 0, not just 1, lands here and gives the DST start instant as
            // seen in the standard zone.
            default:
                McdTimeZoneRules mcdTimeZoneRules2 = this.rules;
                return TimeZoneKt.toLocalDateTime(mcdTimeZoneRules2.getDstStart(), mcdTimeZoneRules2.getStandardTimeZone());
        }
    }
}
