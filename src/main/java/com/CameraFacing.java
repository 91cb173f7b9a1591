/*
 * Two camera directions, Back and Front, with an EnumEntries list built once from values().
 */
package com;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CameraFacing {
    Back,
    Front;

    private static final EnumEntries<CameraFacing> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CameraFacing> getEntries() {
        return $ENTRIES;
    }
}
