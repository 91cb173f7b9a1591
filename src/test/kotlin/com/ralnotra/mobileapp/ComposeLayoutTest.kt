@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ralnotra.mobileapp

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import com.ComposeLambda
import com.DockedSearchBarContentHolder
import com.ralnotra.compose.ui.figmacomponents.TextArea
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.airbnb.lottie.model.LottieCompositionCache
import com.ralnotra.compose.ui.figmacomponents.qas.UserReviewContent
import com.ralnotra.presentation.userReview.UserReviewState
import kotlin.jvm.internal.Ref
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Layout helpers of the shared compose screens, run on plain input. */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeLayoutTest {

    @Test
    fun backdropFrontLayerRestsOnTheBackLayerHeightWhenRevealed() {
        val backLayerHeight = Ref.FloatRef().apply { element = 300f }
        val result = ComposeLambda(56f, BackdropScaffoldState(BackdropValue.Revealed), backLayerHeight, 0)
            .invoke(IntSize(400, 800), Constraints()) as Pair<DraggableAnchors<BackdropValue>, BackdropValue>
        assertEquals(300f, result.first.positionOf(BackdropValue.Revealed))
        assertEquals(56f, result.first.positionOf(BackdropValue.Concealed))
    }

    @Test
    fun expandedDockedSearchBarComposesItsContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown = false
        activity.setContent {
            DockedSearchBarContentHolder({}, true, SearchBarDefaults.colors(), { shown = true })()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown)
    }

    @Test
    fun userReviewContentLoadsItsTypesAnimation() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UserReviewContent("review", "Rate us", UserReviewState.UserReviewType.REVIEW, "Tell us", {}) }
        val cache = LottieCompositionCache.getInstance()
        repeat(30) { if (cache.get("asset_lottie_fries_full.json") == null) { Thread.sleep(100); ScreenReader.runFor(100) } }
        assertTrue(cache.get("asset_lottie_fries_full.json") != null)
    }

    @Test
    fun textAreaShowsItsSupportingText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TextArea("form", label = "Comments", supportingText = "At most 200 characters", clearButtonContentDescription = "Clear") }
        ScreenReader.runFor(500)
        val texts = ScreenReader.texts(activity.window.decorView)
        assertTrue(texts.toString(), "At most 200 characters" in texts)
    }

    @Test
    fun multiLineTextFieldIsTallerThanASingleLineOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { TextField("a", label = "Note", multiLine = true); TextField("b", label = "Name") } }
        ScreenReader.runFor(500)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val heights = all(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsProperties.EditableText in it.config }.map { it.size.height }
        assertTrue(heights.toString(), heights[0] > heights[1])
    }
}
