/*
 * Runs one of five bodies chosen by kind, reading its captured inputs from the six constructor
 * slots and casting each to the type that body expects. Kinds 0, 1 and 2 and the fallback branch
 * treat the two call arguments as a Composer and a change bitmask and emit UI. These are a banner
 * with texts, an image and a gradient strip; a daypart details row; dropdown menu content; and a
 * Street View panorama node whose settings follow State values. Kind 3 instead takes a Path and
 * its file attributes, delegates to FileTreeVisitor.visitDirectory and appends the path to the
 * captured list when the visit continues. Callers must fill the slots in the positions and types
 * the chosen kind casts to, or invoke fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.MenuKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.galsavik.ui.customcomponents.DaypartDetails
import com.galsavik.ui.customcomponents.DaypartRowState
import com.galsavik.ui.customcomponents.camelCaseRegex
import com.google.maps.android.compose.streetview.StreetViewCameraPositionState
import com.google.maps.android.compose.streetview.StreetViewKt
import com.google.maps.android.compose.streetview.StreetViewPanoramaApplier
import com.google.maps.android.compose.streetview.StreetViewPanoramaEventListeners
import com.google.maps.android.compose.streetview.`StreetViewPanoramaUpdaterKt$StreetViewUpdater$1$1`
import com.google.maps.android.compose.streetview.`StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$1`
import com.google.maps.android.compose.streetview.`StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$2`
import com.google.maps.android.compose.streetview.`StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$3`
import com.google.maps.android.compose.streetview.`StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$4`
import com.google.maps.android.compose.streetview.`StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$5`
import com.ralnotra.compose.ui.components.AppImageKt
import com.ralnotra.compose.ui.components.text.Headline3Kt
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegularKt
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.compose.ui.theme.Dimensions
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shared two-argument lambda whose behaviour is chosen by [kind]. */
public class ComposeLambdaDispatcher9(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Builds a kind 1 instance by placing the DaypartRowState in first and the five strings in
     * second to sixth, which is the layout branch 1 casts back out.
     */
    constructor(
        firstText: String,
        secondText: String,
        thirdText: String,
        state: DaypartRowState,
        fourthText: String,
        fifthText: String,
    ) : this(state, firstText, secondText, thirdText, fourthText, fifthText, 1)

    /**
     * Every slot is typed Any?, so each branch casts to its own types; a mismatched slot only
     * fails at the cast inside that branch, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Only 0 to 3 have their own branches; any other kind, for example 4 or -1, runs the
        // Street View branch.
        when (kind) {
            0 -> {
                val onDismiss = first as Function0<*>
                val bannerImageUrl = second as String
                val offerList = third as String
                val cornerRadiusOfBanner = fourth as String
                val getImageName = fifth as String
                val banner = sixth as String
                val `$composer` = p0 as Composer
                val `$changed` = p1 as Int

                // The low two bits of $changed equal to 2 mean the inputs are known unchanged, so
                // $changed 2 passes false and $changed 0 passes true; bit 0 forces execution. When
                // shouldExecute returns false, the else branch skips the group and keeps the
                // earlier output.
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    // Tracing costs nothing unless a trace is running; each traceEventStart here
                    // is paired with the traceEventEnd at the end of the same branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            428878132, `$changed`, -1,
                            "com.ralnotra.compose.ui.figmacomponents.BonusCampaignBanner.<anonymous> (BonusCampaignBanner.kt:71)"
                        )
                    }
                    // The effect block is rebuilt only when onDismiss changes, or on first
                    // composition when the slot still holds Composer.Empty; otherwise the stored
                    // instance is reused.
                    val changed = `$composer`.changed(onDismiss)
                    var effect = `$composer`.rememberedValue()
                    if (changed || effect === Composer.Empty) {
                        effect = EffectBlock(onDismiss, null, 1)
                        `$composer`.updateRememberedValue(effect)
                    }
                    // Because the key is Unit, the effect launches once when this content enters
                    // composition; a rebuilt block does not restart a running effect.
                    EffectsKt.LaunchedEffect(
                        Unit,
                        effect as Function2<CoroutineScope, Continuation<Unit>, Any?>,
                        `$composer`,
                        6
                    )

                    val companion = Modifier
                    val arrangement = Arrangement
                    val alignment = Alignment
                    val node = ComposeUiNode

                    // Outer column
                    val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, `$composer`, 0)
                    // The key hash is read before the node starts and later written onto the node
                    // by applyCompositeKeyHash, so the node records its position in the
                    // composition.
                    val columnHash = ComposablesKt.getCurrentCompositeKeyHashCode(`$composer`, 0).hashCode()
                    val columnLocals = `$composer`.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.materializeModifier(`$composer`, companion)
                    val columnConstructor = node.Constructor
                    if (`$composer`.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // The three nested nodes open in order: outer column, row and text column.
                    // They close in reverse order: the text column at the first endNode, the row
                    // at the second and the outer column at the third; dropping or reordering an
                    // endNode would break this nesting.
                    `$composer`.startReusableNode()
                    // A new node is created only while inserting for the first time; on
                    // recomposition useNode moves onto the existing node, and the setters below
                    // update it.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(columnConstructor)
                    } else {
                        `$composer`.useNode()
                    }
                    // Updater wraps the composer so the measure policy, composition locals and
                    // modifier can be applied to the node that was just created or reused.
                    val columnComposer = Updater.constructor_impl(`$composer`)
                    SharedHelpers.setMeasurePolicyAndLocals(node, columnComposer, columnPolicy, columnComposer, columnLocals)
                    Updater.set_impl_2(
                        columnComposer,
                        columnModifier,
                        ComposeUtils.applyCompositeKeyHash(node, columnComposer, columnHash, columnComposer)
                    )

                    // Row holding the texts and the image
                    val small = SpatialSystem.small
                    // Children of the row are separated by the small spacing token and centred
                    // vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        arrangement.spacedBy(Dp(small.value)),
                        alignment.CenterVertically,
                        `$composer`,
                        48
                    )
                    val rowHash = ComposablesKt.getCurrentCompositeKeyHashCode(`$composer`, 0).hashCode()
                    val rowLocals = `$composer`.currentCompositionLocalMap
                    val rowModifier = ComposedModifierKt.materializeModifier(`$composer`, companion)
                    val rowConstructor = node.Constructor
                    if (`$composer`.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(rowConstructor)
                    } else {
                        `$composer`.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(`$composer`)
                    SharedHelpers.setMeasurePolicyAndLocals(node, rowComposer, rowPolicy, rowComposer, rowLocals)
                    Updater.set_impl_2(
                        rowComposer,
                        rowModifier,
                        ComposeUtils.applyCompositeKeyHash(node, rowComposer, rowHash, rowComposer)
                    )

                    // Text column
                    val instance = RowScopeInstance
                    // The weight of 0.6 pairs with the image's 0.4, so the two share the row's
                    // width after spacing at 60 to 40; with 300 dp left, the texts get 180 dp and
                    // the image 120 dp.
                    val textColumnModifier = MessageFormatter.padded(
                        small,
                        with(instance) { companion.weight(0.6f) },
                        Dp(SpatialSystem.large.value),
                        Dp(small.value),
                        Dp(0f)
                    ).wrapContentHeight()
                    // Centres the headline and the secondary text vertically inside their column,
                    // aligned to the start edge.
                    val textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Center, alignment.Start, `$composer`, 6)
                    val textColumnHash = ComposablesKt.getCurrentCompositeKeyHashCode(`$composer`, 0).hashCode()
                    val textColumnLocals = `$composer`.currentCompositionLocalMap
                    val materializedTextColumn = ComposedModifierKt.materializeModifier(`$composer`, textColumnModifier)
                    val textColumnConstructor = node.Constructor
                    if (`$composer`.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(textColumnConstructor)
                    } else {
                        `$composer`.useNode()
                    }
                    val textColumnComposer = Updater.constructor_impl(`$composer`)
                    SharedHelpers.setMeasurePolicyAndLocals(
                        node,
                        textColumnComposer,
                        textColumnPolicy,
                        textColumnComposer,
                        textColumnLocals
                    )
                    Updater.set_impl_2(
                        textColumnComposer,
                        materializedTextColumn,
                        ComposeUtils.applyCompositeKeyHash(node, textColumnComposer, textColumnHash, textColumnComposer)
                    )
                    val xsmall = SpatialSystem.xsmall
                    // The headline sits above the smaller text and gets extra space below it from
                    // the xsmall bottom padding.
                    Headline3Kt.Headline3_zklgkvI(
                        offerList,
                        companion.padding(bottom = Dp(xsmall.value)),
                        getImageName,
                        0L, 4, 0, 0L, 0, 0, false,
                        `$composer`, 24576, 1000
                    )
                    // The secondary text is coloured with the theme's secondary foreground colour,
                    // resolved through the composer so it follows the current theme.
                    TextExtraSmallRegularKt.TextExtraSmallRegular_tjbCMG4(
                        offerList,
                        null,
                        banner,
                        ColorKt.foregroundSecondary(Colors, null, `$composer`, 6, 1),
                        1, 0, 0, false,
                        `$composer`, 24576, 226
                    )
                    // Closes the text column, so the image below becomes the row's second child.
                    `$composer`.endNode()

                    // Padding comes before weight and the size modifiers, so it is part of the
                    // weighted slot. aspectRatio 1 makes the image square within that slot, and
                    // the clip comes last so the rounded corners cut the drawn content.
                    val imageModifier = with(instance) {
                        companion.padding(Dp(xsmall.value)).weight(0.4f)
                    }
                        .fillMaxSize()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(Dimensions.cornerRadiusLarge))
                    // The semantics lambda is remembered per bannerImageUrl and rebuilt only when
                    // the URL changes or on first composition.
                    val urlChanged = `$composer`.changed(bannerImageUrl)
                    var imageSemantics = `$composer`.rememberedValue()
                    if (urlChanged || imageSemantics === Composer.Empty) {
                        imageSemantics = TextSemanticsBlock(bannerImageUrl, 12)
                        `$composer`.updateRememberedValue(imageSemantics)
                    }
                    AppImageKt.AppImage(
                        offerList,
                        imageModifier.semantics(properties = imageSemantics as Function1<SemanticsPropertyReceiver, Unit>),
                        cornerRadiusOfBanner,
                        null, 0, null, null, null,
                        `$composer`, 0, 248
                    )
                    // Closes the row, so the gradient image below becomes the outer column's
                    // second child, under the row.
                    `$composer`.endNode()

                    // Gradient strip below the row
                    val painter = PainterResources_androidKt.painterResource(
                        quavaza.platform_compose.R.drawable.mym_gradient_right,
                        `$composer`,
                        0
                    )
                    val fillBounds = ContentScale.FillBounds
                    // This remember has no key, so the semantics lambda is created once for this
                    // slot and reused on every recomposition.
                    var gradientSemantics = `$composer`.rememberedValue()
                    if (gradientSemantics === Composer.Empty) {
                        gradientSemantics = SemanticsBlock(17)
                        `$composer`.updateRememberedValue(gradientSemantics)
                    }
                    // FillBounds stretches the gradient to the full width and to a height of the
                    // small spacing token, ignoring its own aspect ratio; the content description
                    // is empty.
                    ImageKt.Image(
                        painter,
                        "",
                        companion
                            .semantics(properties = gradientSemantics as Function1<SemanticsPropertyReceiver, Unit>)
                            .height(Dp(small.value)),
                        null,
                        fillBounds,
                        0f,
                        null,
                        `$composer`,
                        Painter.`$stable` or 0x6030,
                        104
                    )
                    // Closes the outer column opened first in this branch.
                    `$composer`.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the nodes and remembered values from the last composition of
                    // this group unchanged.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val dayPartName = first as DaypartRowState
                val timeRange = second as String
                val handleToggleClick = third as String
                val handledayPartClick = fourth as String
                val customImageUrl = fifth as String
                val isExpanded = sixth as String
                val `$composer` = p0 as Composer
                val `$changed` = p1 as Int
                val regex = camelCaseRegex

                // Uses the same skip rule as branch 0: a $changed whose low two bits are 2 lets
                // the composer skip unless bit 0 forces a run.
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            714728986, `$changed`, -1,
                            "com.galsavik.ui.customcomponents.DaypartRow.<anonymous> (DaypartRow.kt:83)"
                        )
                    }
                    // The arguments are not passed in slot order. timeRange from second goes
                    // first, then third and fourth, then the DaypartRowState from first, then
                    // fifth and sixth, with a change mask of 0.
                    DaypartDetails(
                        timeRange,
                        handleToggleClick,
                        handledayPartClick,
                        dayPartName,
                        customImageUrl,
                        isExpanded,
                        `$composer`,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, DaypartDetails is not called and its earlier output stays in
                    // place.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val expanded = first as MutableTransitionState<Boolean>
                val coordinates = second as MutableState<TransformOrigin>
                val scrollState = third as ScrollState
                val menuWidth = fourth as ExposedDropdownMenuBoxScope
                val weight = fifth as Modifier
                val space4XL = sixth as Function3<ColumnScope, Composer, Int, Unit>
                // Here textStyle holds the Composer and rotation holds the change bitmask, and
                // both go into the same skip check as the other composable branches.
                val textStyle = p0 as Composer
                val rotation = p1 as Int

                if (textStyle.shouldExecute((rotation and 3) != 2, rotation and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1604457564, rotation, -1,
                            "androidx.compose.material.ExposedDropdownMenuBoxScope.ExposedDropdownMenu.<anonymous> (ExposedDropdownMenu.kt:211)"
                        )
                    }
                    // Forwards the transition state, the transform origin holder, the scroll state
                    // and the content lambda from sixth to DropdownMenuContent, with this
                    // composer.
                    MenuKt.DropdownMenuContent(
                        expanded,
                        coordinates,
                        scrollState,
                        with(menuWidth) { weight.exposedDropdownSize() },
                        space4XL,
                        textStyle,
                        MutableTransitionState.`$stable` or 0x30,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, the menu content keeps its previous layout and state.
                    textStyle.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // This branch has no composer; p0 is the visited Path and p1 its attributes, and
                // the attributes are not passed on.
                val potentialVideoFiles = first as ArrayList<Path>
                val space4XL = second as Function3<*, *, *, *>
                val localPathToBeCompared = third as Path
                val cacheFolder = fourth as Path
                val destination = fifth as Path
                val secondFilter = sixth as Function3<*, *, *, *>
                val file = p0 as Path
                val attrs = p1 as BasicFileAttributes
                // Passes the six captured values and the current path to visitDirectory, which
                // decides how the walk proceeds for this entry.
                val result = FileTreeVisitor.visitDirectory(
                    potentialVideoFiles,
                    space4XL,
                    localPathToBeCompared,
                    cacheFolder,
                    destination,
                    secondFilter,
                    file
                )
                // Only a CONTINUE result adds the path; SKIP_SUBTREE, SKIP_SIBLINGS or TERMINATE
                // leave the list as it is. Because the list is the captured instance, it keeps
                // growing across calls during one walk.
                if (result == FileVisitResult.CONTINUE) {
                    potentialVideoFiles.add(file)
                }
                // The visit result is returned unchanged, so the caller's walk continues, skips or
                // stops exactly as visitDirectory decided.
                return result
            }

            else -> {
                // All six inputs are State holders; they are read below, so reading them inside
                // this lambda ties recomposition of the node to their changes.
                val streetViewPanoramaCameraPosition = first as State<StreetViewCameraPositionState>
                val compassFlag = second as State<Boolean>
                val zoomFlag = third as State<Boolean>
                val navigationFlag = fourth as State<Boolean>
                val gestureForStreetFlag = fifth as State<Boolean>
                val onStreetViewListeners = sixth as State<StreetViewPanoramaEventListeners>
                val `$composer` = p0 as Composer
                val `$changed` = p1 as Int

                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1039809540, `$changed`, -1,
                            "com.google.maps.android.compose.streetview.StreetView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StreetView.kt:101)"
                        )
                    }
                    // Each accessor reads the current value out of its State, giving the camera
                    // position state, four feature flags and the event listeners.
                    val cameraPosition = StreetViewKt.`_access$StreetView$lambda$6`(streetViewPanoramaCameraPosition)
                    val compassEnabled = StreetViewKt.`_access$StreetView$lambda$7`(compassFlag)
                    val zoomGesturesEnabled = StreetViewKt.`_access$StreetView$lambda$8`(zoomFlag)
                    val navigationEnabled = StreetViewKt.`_access$StreetView$lambda$9`(navigationFlag)
                    val panningGesturesEnabled = StreetViewKt.`_access$StreetView$lambda$10`(gestureForStreetFlag)
                    val listeners = StreetViewKt.`_access$StreetView$lambda$12`(onStreetViewListeners)

                    // The applier must be a StreetViewPanoramaApplier, or this cast fails before
                    // the applier check below; it supplies the panorama the node is bound to.
                    val streetViewPanorama = (`$composer`.applier as StreetViewPanoramaApplier).streetViewPanorama
                    // Uses the non-short-circuit or so all three change checks run every time;
                    // each call records its current value in the slot table, which a
                    // short-circuited check would skip.
                    val inputsChanged = `$composer`.changedInstance(cameraPosition) or
                        `$composer`.changedInstance(streetViewPanorama) or
                        `$composer`.changed(listeners)
                    var factory = `$composer`.rememberedValue()
                    // The factory is rebuilt when the camera position, panorama or listeners
                    // change, but it is only used when the node is first inserted.
                    if (inputsChanged || factory === Composer.Empty) {
                        factory = `StreetViewPanoramaUpdaterKt$StreetViewUpdater$1$1`(
                            cameraPosition,
                            streetViewPanorama,
                            listeners
                        )
                        `$composer`.updateRememberedValue(factory)
                    }
                    val nodeFactory = factory as () -> Any?
                    if (`$composer`.applier !is StreetViewPanoramaApplier) {
                        ComposablesKt.invalidApplier()
                    }
                    // Starts a plain node that must be closed by the endNode after the five
                    // setters.
                    `$composer`.startNode()
                    if (`$composer`.inserting) {
                        // createNode runs the factory only while inserting; on later compositions
                        // useNode reuses the existing node, so a new factory does not replace it.
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(`$composer`)
                    // Each setter runs its block only when inserting or when the value differs
                    // from the one recorded last time; a compass flag that stays true does
                    // nothing, while true to false calls the block with false.
                    Updater.set_impl_2(
                        nodeComposer,
                        compassEnabled,
                        `StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$1`(compassEnabled)
                    )
                    Updater.set_impl_2(
                        nodeComposer,
                        zoomGesturesEnabled,
                        `StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$2`(zoomGesturesEnabled)
                    )
                    Updater.set_impl_2(
                        nodeComposer,
                        navigationEnabled,
                        `StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$3`(navigationEnabled)
                    )
                    Updater.set_impl_2(
                        nodeComposer,
                        panningGesturesEnabled,
                        `StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$4`(panningGesturesEnabled)
                    )
                    // Listeners go through a shared update block that receives the node and the
                    // new listeners whenever they differ from the last recorded value.
                    Updater.set_impl_2(
                        nodeComposer,
                        listeners,
                        `StreetViewPanoramaUpdaterKt$StreetViewUpdater$2$5`.INSTANCE
                    )
                    // Closes the panorama node started above, keeping the node start and end calls
                    // balanced.
                    `$composer`.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, the node and its recorded settings stay as they were.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
