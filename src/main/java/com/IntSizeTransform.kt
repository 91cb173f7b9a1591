package com

import androidx.compose.ui.unit.IntSize

/**
 * Usable wherever an (IntSize) -> IntSize is expected; e.g. transform { it / 2 } turns 100x40 into
 * 50x40.
 */
public class IntSizeTransform(public val transform: (Int) -> Int) : (IntSize) -> IntSize {
    // Replaces the width with the transformed one and keeps the height.
    public override operator fun invoke(size: IntSize): IntSize {
        return IntSize(transform(size.width), size.height);
    }
}
