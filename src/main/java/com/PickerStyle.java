/*
 * Lists the two picker styles, Selector and InnerCircle, and exposes them as an EnumEntries list
 * built once from values() in declaration order.
 */
package com;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PickerStyle {
    Selector,
    InnerCircle;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PickerStyle> getEntries() {
        return $ENTRIES;
    }
}
