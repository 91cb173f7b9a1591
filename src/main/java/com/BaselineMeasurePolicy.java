/*
 * Measures every child with the incoming constraints, tracking the topmost first baseline and the
 * bottommost last baseline among them. The result is as wide as the maximum constraint width. Its
 * height is the larger of the tallest child and a minimum height, picked by whether the baselines
 * show one line or several. Placement of all measured children is handed to PlaceableListPlacement
 * with that height.
 */
package com;

import androidx.compose.material.SnackbarKt;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;
import java.util.List;

public final class BaselineMeasurePolicy implements MeasurePolicy {
    public static final BaselineMeasurePolicy INSTANCE = new BaselineMeasurePolicy();

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope Layout, List<? extends Measurable> measurables, long constraints) {
        ArrayList<Placeable> placeables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        // Integer.MIN_VALUE is what Placeable.get returns for an absent alignment line, so it also
        // serves as "none found yet".
        int firstBaseline = Integer.MIN_VALUE;
        int lastBaseline = Integer.MIN_VALUE;
        int maxHeight = 0;
        for (int index = 0; index < size; index++) {
            Placeable placeable = measurables.get(index).measure_BRTryo0(constraints);
            placeables.add(placeable);
            // Keeps the smallest first baseline, e.g. children reporting 14 and 10 leave
            // firstBaseline at 10.
            if (placeable.get(AlignmentLineKt.getFirstBaseline()) != Integer.MIN_VALUE && (firstBaseline == Integer.MIN_VALUE || placeable.get(AlignmentLineKt.getFirstBaseline()) < firstBaseline)) {
                firstBaseline = placeable.get(AlignmentLineKt.getFirstBaseline());
            }
            // Keeps the largest last baseline; a single child reporting 14 for both lines leaves
            // first and last equal, so the smaller minimum height is used.
            if (placeable.get(AlignmentLineKt.getLastBaseline()) != Integer.MIN_VALUE && (lastBaseline == Integer.MIN_VALUE || placeable.get(AlignmentLineKt.getLastBaseline()) > lastBaseline)) {
                lastBaseline = placeable.get(AlignmentLineKt.getLastBaseline());
            }
            maxHeight = Math.max(maxHeight, placeable.getHeight());
        }
        boolean hasFirstBaseline = firstBaseline != Integer.MIN_VALUE;
        boolean hasLastBaseline = lastBaseline != Integer.MIN_VALUE;
        // Distinct first and last baselines mean more than one line, which takes the larger minimum height
        final int max = Math.max(Layout.roundToPx_0680j_4(firstBaseline != lastBaseline && hasFirstBaseline && hasLastBaseline ? SnackbarKt.i : SnackbarKt.h), maxHeight);
        // Width ignores the children's widths and takes the constraints' maximum width.
        return MeasureScope.layout$default(Layout, Constraints.getMaxWidth_impl(constraints), max, null, new PlaceableListPlacement(placeables, max, 1), 4, null);
    }
}
