/*
 * Maps an IntSize by passing only its height through mapFrame; the width is kept as is.
 */
package com

import androidx.compose.ui.unit.IntSize

class IntSizeTransform2(private val mapFrame: Function1<Int, Int>) : Function1<IntSize, IntSize> {
    override fun invoke(size: IntSize): IntSize {
        return IntSize(size.width, mapFrame(size.height))
    }
}
