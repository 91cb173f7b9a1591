@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ralnotra.mobileapp

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import com.ComposeLambda
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test

/** Layout helpers of the shared compose screens, run on plain input. */
@OptIn(ExperimentalMaterialApi::class)
class ComposeLayoutTest {

    @Test
    fun backdropFrontLayerRestsOnTheBackLayerHeightWhenRevealed() {
        val backLayerHeight = Ref.FloatRef().apply { element = 300f }
        val result = ComposeLambda(56f, BackdropScaffoldState(BackdropValue.Revealed), backLayerHeight, 0)
            .invoke(IntSize(400, 800), Constraints()) as Pair<DraggableAnchors<BackdropValue>, BackdropValue>
        assertEquals(300f, result.first.positionOf(BackdropValue.Revealed))
        assertEquals(56f, result.first.positionOf(BackdropValue.Concealed))
    }
}
