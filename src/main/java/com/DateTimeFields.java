/*
 * Defines shared field specifications for formatting and parsing the hour, minute, second,
 * fraction of a second, AM/PM marker and month. Each one ties a property accessor to its allowed
 * range or default value.
 */
package com;

import kotlinx.datetime.internal.DecimalFraction;
import kotlinx.datetime.internal.format.GenericFieldSpec;
import kotlinx.datetime.internal.format.PropertyAccessor;
import kotlinx.datetime.internal.format.UnsignedFieldSpec;

// The trailing int/null pairs are Kotlin default-argument masks.
public abstract class DateTimeFields {
    /**
     * Hour accepts 0 to 23 and minute accepts 0 to 59, both with no default.
     */
    public static final UnsignedFieldSpec HOUR = new UnsignedFieldSpec<>(new PropertyAccessor(TimeHourProperty.INSTANCE, null, 2, null), 0, 23,
            null, null, null, 56, null);
    public static final UnsignedFieldSpec MINUTE = new UnsignedFieldSpec<>(new PropertyAccessor(TimeFieldMinuteProperty.INSTANCE, null, 2, null), 0, 59,
            null, null, null, 56, null);
    /**
     * Second is the only unsigned field here that passes an explicit value, 0, in the
     * default-value slot, which is why its mask is 40 rather than 56.
     */
    public static final UnsignedFieldSpec SECOND = new UnsignedFieldSpec<>(new PropertyAccessor(SecondPropertyReference.INSTANCE, null, 2, null), 0, 59,
            null, Integer.valueOf(0), null, 40, null);
    public static final GenericFieldSpec FRACTION_OF_SECOND = new GenericFieldSpec<>(new PropertyAccessor(FractionOfSecondProperty.INSTANCE, "nanosecond"), null,
            new DecimalFraction(0, 9), null, 10, null);
    public static final GenericFieldSpec AM_PM = new GenericFieldSpec<>(new PropertyAccessor(AmPmProperty.INSTANCE, null, 2, null), null,
            null, null, 14, null);
    /**
     * Month accepts 1 to 12, not 0 to 11.
     */
    public static final UnsignedFieldSpec MONTH = new UnsignedFieldSpec<>(new PropertyAccessor(MonthAccessor.INSTANCE, null, 2, null), 1, 12,
            null, null, null, 56, null);
}
