@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ralnotra.mobileapp

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import android.util.TypedValue
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.ComposeLambda
import com.DockedSearchBarContentHolder
import com.ralnotra.compose.ui.figmacomponents.TextArea
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.airbnb.lottie.model.LottieCompositionCache
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.compose.ui.components.MiniMap
import com.ralnotra.gmal.design_assets.Assets
import com.ralnotra.compose.ui.figmacomponents.qas.UserReviewContent
import com.ralnotra.presentation.userReview.UserReviewState
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState
import shared.ui.components.MapPinStyle
import shared.ui.components.McdBottomSheet
import shared.ui.components.RestaurantMapPin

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

    @Test
    fun bottomSheetGivenANewControllerStandsAtThatControllersStateAndScrollsWithItsContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var controller by mutableStateOf(BottomSheetController(BottomSheetState.MINIMIZED))
        val content = NestedScrollDispatcher()
        activity.setContent { McdBottomSheet("sheet", controller) { Box(Modifier.nestedScroll(object : NestedScrollConnection {}, content)) } }
        shadowOf(Looper.getMainLooper()).idle()
        val next = BottomSheetController(BottomSheetState.HALF)
        controller = next
        shadowOf(Looper.getMainLooper()).idle()
        val half = next.visibleHeightPx
        assertTrue(half > 0f)
        content.dispatchPreScroll(Offset(0f, -50f), NestedScrollSource.UserInput)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(half + 50f, next.visibleHeightPx, 0.5f)
    }

    @Test
    fun unselectedDefaultMapPinShowsTheDefaultPin() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val loaded = mutableListOf<Int>()
        val res = object : Resources(activity.assets, activity.resources.displayMetrics, activity.resources.configuration) {
            override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) = super.getValue(id, outValue, resolveRefs).also { loaded += id }
        }
        activity.setContent { CompositionLocalProvider(LocalResources provides res) { RestaurantMapPin(mapPinStyle = MapPinStyle.Default, selected = false, alpha = 24.dp) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Assets.MapPinsSingle.MapPinSingleDefault.resourceId), loaded.distinct())
    }

    @Test
    fun miniMapPinSitsOverTheMapsCentre() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MiniMap("mini", Modifier.size(300.dp, 140.dp), LatLng(51.53, -0.12), false, mapPinStyle = com.ralnotra.compose.feature.restaurant.MapPinStyle.Default) }
        shadowOf(Looper.getMainLooper()).idle()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        val root = generateSequence<android.view.View>(activity.findViewById(android.R.id.content)) { (it as? android.view.ViewGroup)?.getChildAt(0) }.firstNotNullOf { it as? RootForTest }
        val miniMap = nodes(root.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null }?.startsWith("mini/") == true }
        val (map, pin) = miniMap.layoutNode.children.map { it.coordinates.boundsInRoot().center }
        assertTrue("$pin is off $map", (map - pin).getDistance() <= 1f)
    }
}
