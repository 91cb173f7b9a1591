/*
 * Builds, once at class load, unsigned field specs for the hours, minutes and seconds of a UTC
 * offset, each reading through one property reference and all three sharing a single sign object.
 */
package com;

import kotlinx.datetime.format.OffsetFields$sign$1;
import kotlinx.datetime.internal.format.PropertyAccessor;
import kotlinx.datetime.internal.format.UnsignedFieldSpec;

public abstract class OffsetFormatFields {

    public static final UnsignedFieldSpec offsetHours;

    public static final UnsignedFieldSpec offsetMinutes;

    public static final UnsignedFieldSpec offsetSeconds;

    static {
        OffsetFields$sign$1 plusOrMinus = new OffsetFields$sign$1();
        // Hours accept only 0 to 18 and minutes and seconds 0 to 59; the sign is kept apart in
        // plusOrMinus.
        offsetHours = new UnsignedFieldSpec<>(new PropertyAccessor(OffsetHoursReference.INSTANCE, null, 2, null), 0, 18, null, 0, plusOrMinus, 8, null);
        offsetMinutes = new UnsignedFieldSpec<>(new PropertyAccessor(OffsetMinutesOfHourReference.INSTANCE, null, 2, null), 0, 59, null, 0, plusOrMinus, 8, null);
        offsetSeconds = new UnsignedFieldSpec<>(new PropertyAccessor(OffsetSecondsOfMinuteReference.INSTANCE, null, 2, null), 0, 59, null, 0, plusOrMinus, 8, null);
    }
}
