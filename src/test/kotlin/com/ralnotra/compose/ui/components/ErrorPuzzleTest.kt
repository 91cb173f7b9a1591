package com.ralnotra.compose.ui.components

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralnotra.compose.ui.figmacomponents.Tile
import com.ralnotra.compose.ui.figmacomponents.isSolvable
import com.ralnotra.compose.ui.figmacomponents.moveTileToEmpty
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.core.errors.ServerUnavailableException
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server-error puzzle: the error handler's state for an unavailable server, shown by the common error screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp", shadows = [ProcessStart::class])
class ErrorPuzzleTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun anUnavailableServerShowsThePuzzleAndItsStartLaysOutTheBoard() {
        // The handler the view models get from Koin, with the state factory they hand it.
        var error: CommonErrorState? = null
        val handler = GlobalContext.get().get<RevolverErrorHandler<RevolverState, RevolverEffect, Throwable>> {
            parametersOf({ state: CommonErrorState -> error = state; state })
        }
        runBlocking {
            handler.handleError(ServerUnavailableException("unavailable"), object : Emitter<RevolverState, RevolverEffect> {
                override val state: (RevolverState) -> Unit = {}
                override val effect: (RevolverEffect) -> Unit = {}
            })
        }
        val state = error as CommonErrorState.PlexureUnavailableError
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { CommonErrorScreen("error", Modifier, state) {} } }
        ScreenReader.settle()
        val root = activity.window.decorView
        assertEquals(0, tiles(root).size)
        // The start button: the clickable node described by the start text.
        nodes(root).first { SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(state.translations.puzzleStartButtonText) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle()
        assertEquals(9, tiles(root).size)
    }

    @Test
    fun aBoardIsSolvableOnlyWithAnEvenInversionCountAndTheLastMoveReportsTheWin() {
        val piece = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        fun board(vararg ids: Int) = ids.mapIndexed { i, id -> Tile(id, id == 9, i / 3, i % 3, piece) }
        assertFalse(board(2, 1, 3, 4, 5, 6, 7, 8, 9).isSolvable(3))
        assertTrue(board(2, 3, 1, 4, 5, 6, 7, 8, 9).isSolvable(3))
        // One move from solved: tile 8 stands in the blank's corner.
        val tiles = board(1, 2, 3, 4, 5, 6, 7, 9, 8)
        var shown = tiles
        var solved = false
        moveTileToEmpty(tiles[8], tiles, { shown = it }, 3, List(9) { piece }, { solved = it })
        assertTrue(solved)
        assertTrue(shown.none { it.isEmpty })
    }

    /** The puzzle's tiles: every node whose test tag is the puzzle board's. */
    private fun tiles(root: View) = nodes(root).filter { it.config.getOrNull(SemanticsProperties.TestTag)?.contains("/SlidingPuzzleBase") == true }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }
}
