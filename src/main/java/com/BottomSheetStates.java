/*
 * Shared constants for a bottom sheet: one color built from a packed ARGB long, and two separate
 * lists that each hold the three sheet states in the order minimized, half, expanded.
 */
package com;

import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

import shared.ui.components.BottomSheetState;

public abstract class BottomSheetStates {
    public static final long lightGrayColor = ColorKt.Color(4294309365L);
    public static final List sheetStates = CollectionsKt__CollectionsKt.listOf(BottomSheetState.MINIMIZED, BottomSheetState.HALF, BottomSheetState.EXPANDED);
    public static final List sheetStateOrder = CollectionsKt__CollectionsKt.listOf(BottomSheetState.MINIMIZED, BottomSheetState.HALF, BottomSheetState.EXPANDED);
}
