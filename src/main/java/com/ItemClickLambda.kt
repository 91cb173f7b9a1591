/*
 * Packs two captured values and an index into one Function0, so many different parameterless
 * actions can share this class. invoke switches on index and casts first and second to the types
 * that branch needs. It then either performs a side effect and returns Unit (true for navigation),
 * or returns a computed value. Both captured values are fixed at construction. Cases 1 and 9 also
 * advance a Ref.IntRef they were given, so repeated invokes of those cases return different
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import androidx.camera.camera2.config.UseCaseGraphContext
import androidx.camera.camera2.pipe.CameraStream
import androidx.camera.camera2.pipe.StreamId
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.toVisualText
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import com.braze.support.WebContentUtils
import com.braze.ui.actions.UriAction
import com.braze.ui.support.ViewUtils
import com.aldabex.mobile.fortersdk.W2
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration
import com.galsavik.figma.tokens.android.tokens.showcase.MenuItem
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.ordering.tipping.TippingOptionState
import com.ralnotra.presentation.update.UpdateEvent
import com.ralnotra.presentation.update.UpdateViewModel
import com.ralnotra.presentation.userReview.UserReviewEvent
import com.ralnotra.presentation.userReview.UserReviewViewModel
import com.ralnotra.presentation.video.VideoEvent
import com.ralnotra.presentation.video.VideoViewModel
import io.ktor.http.Url
import io.ktor.websocket.WebSocketExtension
import io.ktor.websocket.WebSocketExtensionFactory
import java.io.File
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

// Shared no-argument lambda; the index selects which captured action runs.
public class ItemClickLambda(
    val first: Any?,
    val second: Any?,
    val index: Int
) : Function0<Any?> {
    /**
     * Each index expects first and second to have exactly the types its branch casts to. A
     * mismatch throws ClassCastException, and a null reaching a non-null cast throws
     * NullPointerException. Any index outside 0 to 28, negative ones included, falls through to
     * the else branch.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                TextClassificationHelperApi28.sendLegacyIntent(
                    first as Context, second as TextClassification
                )
                return Unit
            }
            1 -> {
                val node = first as TextFieldCoreModifierNode
                val ref = second as Ref.IntRef
                node.t.visualText
                val multiplier: Int
                // The && skips currentValueOf when the node is detached, so window focus is read
                // only from an attached node. A node that is detached or unfocused doubles the
                // result.
                if (node.isAttached && node.currentValueOf(LocalWindowInfo).isWindowFocused) {
                    multiplier = 1
                } else {
                    multiplier = 2
                }
                // Returns the counter scaled by the multiplier and flips its sign for the next
                // call. With element 5, a focused call returns 5 and leaves -5; an unfocused call
                // after it returns -10 and leaves 5.
                val newValue = ref.element
                ref.element = newValue * -1
                return multiplier * newValue
            }
            2 -> {
                val state = first as TextFieldSelectionState
                val decorator = second as TextFieldDecoratorModifierNode
                // Focus is requested only while the selection state reports no focus, so invokes
                // on a focused field do nothing.
                if (!state.isFocused) {
                    decorator.requestFocus()
                }
                return Unit
            }
            3 -> {
                // The size is read from the MutableState at each invoke, so the result uses the
                // size current at that moment rather than at construction.
                return (first as TextFieldSelectionManager).calculateSelectionMagnifierCenterAndroid(
                    (second as MutableState<IntSize>).value
                )
            }
            4 -> {
                val function = first as Function1<Any?, Unit>
                val optionState = second as TippingOptionState
                // Only the option is passed to the callback, not the whole TippingOptionState.
                function.invoke(optionState.option)
                return Unit
            }
            5 -> {
                val toggleItem = first as ToggleableAppBarItem
                val menuState = second as AppBarMenuState
                // Passes the negation of a to b, then dismisses the menu right after that call.
                toggleItem.b.invoke(!toggleItem.a)
                menuState.dismiss()
                return Unit
            }
            6 -> {
                val callback = first as Function1<MenuItem, Unit>
                val item = second as MenuItem
                callback.invoke(item)
                return Unit
            }
            7 -> {
                val state = first as TransformedTextFieldState
                val transformation = second as OutputTransformation
                // Maps the current value of a through the output transformation with the selection
                // wedge affinity of the state.
                val newText = state.a.value
                val affinity = state.selectionWedgeAffinity
                return TextTransformMapper.mapOutput(newText, transformation, affinity)
            }
            8 -> {
                val state = first as TransformedTextFieldState
                val codepointTransformation = second as CodepointTransformation
                // Takes the text from the value of e when that is non-null, otherwise from the
                // value of a.
                val latestChain = state.e?.value as TransformedTextValue?
                val inputText = latestChain?.text ?: state.a.value
                val affinity = state.selectionWedgeAffinity
                val offsetMappingCalculator = OffsetMappingCalculator()
                val outputText = inputText.toVisualText(codepointTransformation, offsetMappingCalculator)
                // The comparison is by identity. When toVisualText hands back the same object, the
                // branch returns null and skips all offset mapping.
                if (outputText === inputText) {
                    return null
                }
                // Selection and composition go through the same calculator that toVisualText was
                // given, so both ranges are mapped consistently. A null composition stays null.
                val mappedSelection = TextTransformMapper.mapOffset(inputText.selection, offsetMappingCalculator, affinity)
                val compositionRange = inputText.composition
                var mappedComposition: TextRange? = null
                if (compositionRange != null) {
                    mappedComposition = TextTransformMapper.mapOffset(compositionRange, offsetMappingCalculator, affinity)
                }
                return TransformedTextValue(
                    TextFieldCharSequence(outputText, mappedSelection, mappedComposition),
                    offsetMappingCalculator
                )
            }
            9 -> {
                val list = first as List<Any?>
                val counter = second as Ref.IntRef
                // Round-robin pick: the counter is read, then incremented, and the read value is
                // reduced modulo the size. With 3 items and counter 4, item 1 is returned and the
                // counter becomes 5. An empty list throws ArithmeticException from the modulo.
                return list[counter.element++ % list.size]
            }
            10 -> {
                val viewModel = first as UpdateViewModel
                val locationId = second as String
                // Cases 10, 14 and 15 each emit the ViewAppeared event of their view model,
                // carrying the captured string.
                viewModel.emit(UpdateEvent.ViewAppeared(locationId))
                return Unit
            }
            11 -> {
                return UriAction.g(first as Uri, second as Bundle)
            }
            12 -> {
                val segments = first as List<*>
                val url = second as Url
                // segments is only tested for emptiness. When it is empty, the branch returns the
                // empty string without reading the URL.
                if (!segments.isEmpty()) {
                    val urlString = url.h
                    // The search for '/' starts after the length of the name of m plus three
                    // characters. The result runs from that slash up to the first '?' or '#' after
                    // it, or to the end of h. With the slash at index 8 and '?' at 13, characters
                    // 8 to 12 are returned; no slash gives the empty string.
                    val pathStart = urlString.indexOf('/', url.m.name.length + 3)
                    if (pathStart != -1) {
                        val pathEnd = url.h.indexOfAny(charArrayOf('?', '#'), pathStart)
                        if (pathEnd == -1) {
                            return urlString.substring(pathStart)
                        }
                        return urlString.substring(pathStart, pathEnd)
                    }
                }
                return ""
            }
            13 -> {
                val inputMap = first as Map<*, *>?
                val graphContext = second as UseCaseGraphContext
                // A non-null map is returned unchanged. Only a null one leads to building the
                // surface-to-stream map from the graph context.
                if (inputMap == null) {
                    val map = LinkedHashMap<DeferrableSurface, StreamId>()
                    val cameraConfig = graphContext.d.get() as Map<CameraStream.Config, DeferrableSurface>
                    for (entry in cameraConfig.entries) {
                        val config = entry.key
                        val surface = entry.value
                        // Configs with no stream in the graph are skipped, so the result may hold
                        // fewer entries than the map from d. LinkedHashMap keeps the iteration
                        // order of that map.
                        val streamConfig = graphContext.graph.streams.get(config)
                        if (streamConfig != null) {
                            map.put(surface, streamConfig.id)
                        }
                    }
                    return MapUtils.toMap(map)
                }
                return inputMap
            }
            14 -> {
                val viewModel = first as UserReviewViewModel
                val locationId = second as String
                viewModel.emit(UserReviewEvent.ViewAppeared(locationId))
                return Unit
            }
            15 -> {
                val viewModel = first as VideoViewModel
                val locationId = second as String
                viewModel.emit(VideoEvent.ViewAppeared(locationId))
                return Unit
            }
            16 -> {
                val navController = first as NavController
                val instance = second as RouteInstance
                navController.navigate(instance.route)
                // Returns true, while the other side-effect branches return Unit.
                return true
            }
            17 -> {
                return ViewUtils.f(first as View, second as ViewGroup)
            }
            18 -> {
                return (first as W2).e(second as String)
            }
            19 -> {
                return WebContentUtils.i(first as File, second as String)
            }
            20 -> {
                return (first as WebSocketExtensionFactory<Any, WebSocketExtension<Any>>)
                    .install(second as Function1<Any?, Unit>)
            }
            21 -> {
                val value = first as WideNavigationRailValue
                val animSpec = second as FiniteAnimationSpec<Float>
                // A new state object is built on every invoke from the captured value and
                // animation spec.
                return WideNavigationRailStateImpl(value, animSpec)
            }
            22 -> {
                val layoutChangeListener = first as WindowInfoTrackerImpl
                val tracker = second as ChannelForwarder
                // Cases 22 and 23 both remove the captured ChannelForwarder from the layout change
                // callbacks of b.
                layoutChangeListener.b.unregisterLayoutChangeCallback(tracker)
                return Unit
            }
            23 -> {
                val layoutChangeListener = first as WindowInfoTrackerImpl
                val tracker = second as ChannelForwarder
                layoutChangeListener.b.unregisterLayoutChangeCallback(tracker)
                return Unit
            }
            24 -> {
                val workManagerImpl = first as WorkManagerImpl
                val workRequest = second as WorkRequest
                // The processor, database, configuration and schedulers of the manager are passed
                // along with the work spec and tags of the request.
                val processor = workManagerImpl.processor
                val workDatabase = workManagerImpl.workDatabase
                val configuration = workManagerImpl.configuration
                val schedulers = workManagerImpl.schedulers
                return WorkerUpdater.a(
                    processor,
                    workDatabase,
                    configuration,
                    schedulers,
                    workRequest.workSpec,
                    workRequest.tags
                )
            }
            25 -> {
                return (first as Y2).a(second as AldabexSDKConfiguration)
            }
            26 -> {
                return com.braze.storage.a_2.a(first as Context, second as com.braze.storage.a_2)
            }
            27 -> {
                return bo.app.a0.a(first as String, second as View)
            }
            28 -> {
                return bo.app.a0.a(first as bo.app.x, second as String)
            }
            else -> {
                return com.braze.storage.b.a(first as Context, second as com.braze.storage.b)
            }
        }
    }
}
