/*
 * Holds an Accessor together with an associated value; one shared companion instance is created
 * when the class loads.
 */
package com;

import kotlinx.datetime.internal.format.Accessor;
import kotlinx.datetime.internal.format.OptionalFormatStructure$PropertyWithDefault$Companion;

public final class FormatProperty {
    public static final OptionalFormatStructure$PropertyWithDefault$Companion companion = new OptionalFormatStructure$PropertyWithDefault$Companion(null);
    public final Accessor accessor;
    public final Object value;

    public FormatProperty(Accessor accessor, Object obj) {
        this.accessor = accessor;
        this.value = obj;
    }
}
