/*
 * Wraps many unrelated one-argument function bodies in one class: each instance pairs a captured
 * `target` with a `kind` number, and invoke casts both `target` and the argument to the types that
 * kind expects before running its body. The kinds cover WorkManager queries, Compose graphics,
 * semantics and text-field logic, fragment UI updates, coroutine test error reporting, serializer
 * descriptors and camera graph creation. A kind must be paired with matching target and argument
 * types, or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.camera.camera2.impl.TorchControl
import androidx.camera.camera2.impl.UseCaseManager
import androidx.camera.camera2.pipe.CameraGraph
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.translateRootToDestination
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material.DismissState
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.IntOffset
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.RawQueries
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensDestination
import com.galsavik.figma.tokens.android.tokens.showcase.LocalIsDarkMode
import com.galsavik.figma.tokens.android.tokens.showcase.SectionHeader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.mlkit.vision.text.Text
import com.ralnotra.compose.feature.scanner.TextImageAnalyzer
import com.ralnotra.compose.ui.figmacomponents.TabData
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.mds.delegates.TimePickerItem
import com.ralnotra.mds.R
import com.ralnotra.mds.scheduleorder.TimePickerBottomSheetFragment
import com.ralnotra.mds.scheduleorder.UiState
import com.ralnotra.ordering.R as OrderingR
import com.ralnotra.ordering.databinding.FragmentTemporaryClosedBinding
import com.ralnotra.ordering.delegates.TippingDelegate
import com.ralnotra.ordering.onboarding.TemporaryClosedFragment
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListViewModel
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.atomicfu.locks.ThreadParker
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.UnicodeFormat
import kotlinx.datetime.format.a
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.TaxIdentificationNumberManager

// Runs one of several small function bodies, chosen by `kind`, with `target` as captured state.
class SwitchLambda(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The value returned depends on kind: a work-info object or list, a String, a Float, a
     * Boolean, a graph or the captured value, while branches that only cause side effects end in
     * Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The UUID is turned into its string form because the DAO lookup takes a string id;
            // when no row matches, mapping is null and the branch returns null.
            0 -> (target as java.util.UUID).toString().let { strUuid ->
                val mapping = (p1 as WorkDatabase).workSpecDao().getWorkStatusPojoForId(strUuid)
                mapping?.toWorkInfo()
            }
            // The WorkQuery is converted to a raw SQL query and run on the database's raw DAO, and
            // the resulting rows are mapped to work-info objects by the shared mapper.
            1 -> WorkSpec.WORK_INFO_MAPPER.apply((p1 as WorkDatabase).rawWorkInfoDao().getWorkInfoPojos(RawQueries.toRawQuery(target as WorkQuery))) as List<*>
            2 -> (target as StorybookComponentListViewModel).onSearchQueryChanged(p1 as String)
            3 -> (target as StorybookDetailViewModel).setFontScale(p1 as Float)
            // Ignores the argument and always returns the captured value, acting as a constant
            // function.
            4 -> target
            // Formats the matched digits as a number; for example, a match of "1234567" with a
            // US-style grouping format gives "1,234,567". A match that is not a valid Long, or
            // that exceeds Long range, throws NumberFormatException.
            5 -> (target as NumberFormat).format((p1 as MatchResult).value.toLong())
            6 -> {
                val node = target as StyleOuterNode
                val scope = p1 as GraphicsLayerScope
                // Copies each listed layer property from the node's resolved style onto the
                // graphics layer scope, so the layer follows the animated style each time this
                // block runs.
                val animated = node.resolveAnimatedStyleFor(4)
                scope.alpha = animated.alpha
                scope.scaleX = animated.scaleX
                scope.scaleY = animated.scaleY
                scope.translationX = animated.translationX
                scope.translationY = animated.translationY
                scope.rotationX = animated.rotationX
                scope.rotationY = animated.rotationY
                scope.rotationZ = animated.rotationZ
                scope.transformOrigin = animated.transformOrigin
                scope.clip = animated.clip
                scope.shape = animated.shape
                Unit
            }
            7 -> {
                val state = target as DismissState
                // Moves the content only horizontally, by the dismiss offset rounded to whole
                // pixels; the vertical offset is always 0.
                IntOffset(MathUtils.roundToInt(state.offset.value), 0)
            }
            // Sets the selected semantics flag from the tab's current selected state.
            8 -> (target as TabData).selected.let { selected ->
                (p1 as SemanticsPropertyReceiver).selected = selected
            }
            9 -> (target as TemporaryClosedFragment).let { fragment ->
                (p1 as FragmentTemporaryClosedBinding).let { binding ->
                    val orientation = fragment.resources.configuration.orientation
                    binding.toolbar.title = fragment.getString(OrderingR.string.order_temporarily_disabled_view_title)
                    binding.toolbar.setNoneNavigationIcon()

                    // The image shows in portrait and undefined orientations and is hidden only in
                    // landscape.
                    binding.image.isVisible = orientation != Configuration.ORIENTATION_LANDSCAPE

                    binding.headline.text = fragment.getString(OrderingR.string.order_temporarily_disabled_headline)
                    // Marks the headline as a heading for accessibility services.
                    binding.headline.setRoleDescription(Role.HEADING)

                    binding.message.text = fragment.getString(OrderingR.string.order_temporarily_disabled_message)
                }
            }
            10 -> {
                val scope = target as TestScopeImpl
                val exception = p1 as Throwable
                // Cancellation ends a test scope's work normally, so only other throwables are
                // reported to the scope.
                if (exception !is CancellationException) {
                    scope.reportException(exception)
                }
                Unit
            }
            11 -> {
                val drawable = target as Drawable
                val scope = p1 as DrawScope
                val receiver = scope.drawContext.canvas as Canvas
                // Sizes the drawable to the draw area before drawing, truncating fractional sizes:
                // for example, 100.7 by 50.2 becomes 100 by 50. Without setBounds, the drawable
                // would draw at whatever bounds it had before.
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(receiver.nativeCanvas)
            }
            // Calls the supplied builder lambda with the captured scope as its receiver, which
            // lets the caller add menu items to it.
            12 -> (target as TextContextMenuBuilderScope).let { builder ->
                (p1 as Function1<TextContextMenuBuilderScope, Unit>).invoke(builder)
            }
            13 -> {
                val node = target as TextFieldCoreModifierNode
                val destinationCoordinates = p1 as LayoutCoordinates
                // Falls back to an empty rect when no visible bounds are known, whereas missing
                // layout coordinates throw IllegalStateException from checkNotNull.
                val sourceBounds = node.u.derivedVisibleContentBounds ?: Rect.Zero
                val sourceCoordinates = checkNotNull(node.s.textLayoutNodeCoordinates)
                // Returns the bounds mapped from the text layout's coordinates into the
                // destination's coordinate space.
                sourceBounds.translateRootToDestination(sourceCoordinates, destinationCoordinates)
            }
            14 -> (target as ContentType?).let { contentType ->
                val node = p1 as SemanticsPropertyReceiver
                // A null content type leaves the receiver's semantics untouched.
                if (contentType != null) node.contentType = contentType
            }
            15 -> (target as TextFieldScrollerPosition).let { state ->
                val delta = p1 as Float
                // Clamps the scroll so that offset stays within 0..maximum. With offset 10 and
                // maximum 50, a delta of 45 gives 55, so 40 is applied and offset ends at 50; a
                // delta of -15 gives -5, so -10 is applied and offset ends at 0.
                val updatedOffset = state.offset + delta
                val adjustedDelta = if (updatedOffset > state.maximum) {
                    state.maximum - state.offset
                } else if (updatedOffset < 0) {
                    -state.offset
                } else {
                    delta
                }

                // Returning the consumed amount rather than the requested delta lets a caller see
                // how much of the scroll was not used.
                state.offset += adjustedDelta

                adjustedDelta
            }
            // Forwards the recognized text unchanged to the analyzer's callback.
            16 -> (target as TextImageAnalyzer).let { analyzer ->
                (p1 as Text).let { text ->
                    analyzer.callback.invoke(text)
                }
            }
            // Same as kind 16, but for the analyzer class from the other scanner package.
            17 -> (target as com.galsavik.scanner.utils.TextImageAnalyzer).let { analyzer ->
                (p1 as Text).let { text ->
                    analyzer.callback.invoke(text)
                }
            }
            18 -> (target as ThreadParker).let { parker ->
                (p1 as Thread).let { thread ->
                    parker.a.wait(thread, IndexedLambda(parker, 1))
                    Unit
                }
            }
            // Reacts to each UI state: Loading changes nothing, Data shows the time picker, and
            // Error and Dismiss both report a result and close the sheet.
            19 -> (target as TimePickerBottomSheetFragment).let { fragment ->
                (p1 as UiState).let { state ->
                    when (state) {
                        is UiState.Loading -> Unit
                        is UiState.Data -> {
                            // The list starts with a spacer sized from the grid dimension, with
                            // the picker after it. Once the items are set, the sheet is expanded
                            // only if its dialog is a BottomSheetDialog; any other dialog is left
                            // as it is.
                            val items = mutableListOf<Any>(SpaceItem(fragment.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
                            items.add(TimePickerItem(state.time))

                            (fragment.adapterLazy.value as McdDelegatesAdapter).setItems(items)

                            (fragment.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        is UiState.Error -> {
                            // Error and Dismiss post the same key with the same true flag, so a
                            // listener on that key cannot tell the two cases apart.
                            fragment.setFragmentResult("TimePickerBottomSheetFragment.key", bundleOf("TimePickerBottomSheetFragment.data" to true))
                            fragment.dismiss()
                        }
                        is UiState.Dismiss -> {
                            fragment.setFragmentResult("TimePickerBottomSheetFragment.key", bundleOf("TimePickerBottomSheetFragment.data" to true))
                            fragment.dismiss()
                        }
                    }
                    Unit
                }
            }

            // Returns true when the given identification number has the same uuid as the captured
            // one, whatever its other fields hold.
            20 -> (target as TaxIdentificationNumberManager.Tin).let { currentTin ->
                (p1 as TaxIdentificationNumberManager.Tin).let { it.uuid == currentTin.uuid }
            }
            21 -> (target as TippingDelegate).let {
                val option = p1 as TippingOption
                // Wraps the tapped option in a click action and passes it to the delegate's
                // callback.
                it.actionCallback.onAction(TippingDelegate.Action.TippingOptionClicked(option))
            }
            22 -> (target as DesignTokensDestination).let { destination ->
                (p1 as LazyListScope).item {
                    SectionHeader(title = destination.title, isDarkMode = LocalIsDarkMode.current)
                }
            }
            23 -> (target as TorchControl).let { torchControl ->
                (p1 as Throwable).let {
                    // Any throwable clears the control's `k` field, and the throwable itself is
                    // not inspected.
                    torchControl.k = null
                }
            }
            // Passes the offset to the node's scroll handler and returns its Boolean result; a
            // result that is not a Boolean throws at the cast.
            24 -> (target as ScrollableNode2).let { node ->
                (p1 as Offset).let { offset ->
                    node.scrollHandler.invoke(offset) as Boolean
                }
            }
            // Adds the three element descriptors in the order first, second, third. Descriptor
            // element indices follow this order, so it has to match the order in which values are
            // encoded and decoded.
            25 -> (target as TripleSerializer).let { serializer ->
                (p1 as ClassSerialDescriptorBuilder).let { builder ->
                    serializer.a.descriptor.let { descriptor ->
                        builder.element("first", descriptor)
                        serializer.b.descriptor.let { descriptor ->
                            builder.element("second", descriptor)
                            serializer.c.descriptor.let { descriptor ->
                                builder.element("third", descriptor)
                            }
                        }
                    }
                }
            }
            // Renders one type argument as text: a null variance is a star projection and gives
            // "*". Otherwise the type's text is prefixed with "in " or "out ", or left bare when
            // invariant; for example, an OUT projection of a type rendered as X gives "out X".
            26 -> (target as TypeReference).let { type ->
                (p1 as KTypeProjection).let { projection ->
                    projection.variance.let { variance ->
                        if (variance == null) "*" else {
                            // A nested TypeReference is rendered through its own `a` with true,
                            // and any other type uses toString.
                            projection.type.let { projectionType ->
                                (projectionType as? TypeReference)?.a(true) ?: projectionType.toString()
                            }.let<String, String> { s ->
                                when (variance) {
                                    KVariance.INVARIANT -> s

                                    KVariance.IN -> "in $s"
                                    KVariance.OUT -> "out $s"
                                }
                            }
                        }
                    }
                }
            }
            // Hands the group's inner format to the builder's `a`.
            27 -> (target as UnicodeFormat.OptionalGroup).let { format ->
                (p1 as DateTimeFormatBuilder).let { builder ->
                    builder.a(format.format)
                }
            }
            // Ignores the config and always returns the captured graph. Every kind other than 0 to
            // 28, including negative values, falls through to the branch below, which builds a new
            // graph from the config through the manager's `a`.
            28 -> (target as CameraGraph).let { cameraGraph ->
                (p1 as CameraGraph.Config).let {
                    cameraGraph
                }
            }
            else -> (target as UseCaseManager).a.createCameraGraph(p1 as CameraGraph.Config)
        }
    }
}
