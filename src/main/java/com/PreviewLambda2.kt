/*
 * Implements a two-argument function whose behaviour is chosen by the index fixed at construction,
 * so one class can stand in for many separate lambdas. Indices 0 to 6 copy one value onto a map
 * CircleNode, and index 7 folds coroutine context elements into a comma-separated string. Index 8
 * onward treats the arguments as a Composer and an Int change mask and renders preview content for
 * UI components. Every composable branch runs the same sequence: ask the composer whether to
 * execute, open a trace section if tracing, emit content while caching callbacks in remembered
 * slots, then close the trace, or else skip the group. Only index 7 returns something other than
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.home.C3HomeWallScreenKt
import com.galsavik.loyalty.C3OffersScreenKt
import com.galsavik.ui.AppImageKt
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.BadgeData
import com.galsavik.ui.BadgeIcon
import com.galsavik.ui.BadgeType
import com.galsavik.ui.components.AlertInlineKt
import com.galsavik.ui.components.BadgeKt
import com.galsavik.ui.components.ButtonDefaultKt
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.ButtonGroupDefaults
import com.galsavik.ui.components.ButtonIcon
import com.galsavik.ui.components.ButtonIconKt
import com.galsavik.ui.components.`ComposableSingletons$ButtonGroupKt`
import com.galsavik.ui.components.Size
import com.galsavik.ui.components.Type
import com.galsavik.ui.customcomponents.AddOnQuantityStepperKt
import com.galsavik.ui.customcomponents.BonusTileKt
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.CircleNode
import com.ralnotra.compose.ui.components.ButtonContainerKt
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IconsKt
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3deals.models.C3DealOfferState
import com.ralnotra.presentation.c3deals.models.C3DealsFilter
import com.ralnotra.presentation.c3deals.models.C3DealsFilterVariant
import com.ralnotra.presentation.c3deals.models.C3DealsOfferFilters
import com.ralnotra.presentation.c3deals.models.C3DealsRestaurant
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentData
import com.ralnotra.presentation.c3deals.models.C3OfferData
import kotlin.coroutines.CoroutineContext

// Several two-argument lambdas merged into one class; the index picks which one runs
// (map circle updates, coroutine context formatting and composable preview content).
@Suppress("UNCHECKED_CAST")
class PreviewLambda2(@JvmField val index: Int) : (Any?, Any?) -> Any? {

    /**
     * Casts p1 and p2 to the types the selected branch expects, so a null or wrongly typed
     * argument makes that cast throw before any work is done. The caller must pair each instance
     * with arguments of the matching shape: a CircleNode and a value for 0 to 6, a String and a
     * context element for 7, and a Composer and an Int for every other index.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The index never changes after construction, so a given instance takes the same branch on
        // every call; indices 26 and 28 hand off to private helpers and any index not listed falls
        // to the else branch.
        when (index) {
            // Branches 0 to 6 each copy a single property; they return nothing, so the call ends
            // at the shared return Unit at the bottom.
            0 -> {
                // Branches 0 and 2 to 6 write through circle.circle, the map's own Circle object,
                // so the new value goes straight onto the drawn shape rather than being staged on
                // the node.
                val circle = p1 as CircleNode
                // A boxed Float is required here: passing a Double such as 1.0 instead of 1.0f
                // makes this cast throw, even though the number would fit.
                val zIndex = p2 as Float
                circle.circle.zIndex = zIndex
            }
            1 -> {
                val circle = p1 as CircleNode
                // The cast checks only that p2 is a one-argument function, because generic
                // parameter types are erased at runtime; a function expecting some other parameter
                // type would only fail later, when it is called with a Circle.
                val onCircleClick = p2 as (Circle) -> Unit
                // Unlike the sibling branches this one stores the handler on the node itself and
                // leaves the map Circle untouched.
                circle.onCircleClick = onCircleClick
            }
            2 -> {
                val circle = p1 as CircleNode
                // The position is replaced as a whole LatLng value; there is no partial update of
                // latitude or longitude.
                val center = p2 as LatLng
                circle.circle.center = center
            }
            3 -> {
                val circle = p1 as CircleNode
                // Must be a boxed Boolean; a null p2 makes the cast throw instead of being treated
                // as false.
                val isClickable = p2 as Boolean
                circle.circle.isClickable = isClickable
            }
            4 -> {
                val circle = p1 as CircleNode
                // The Maps Circle radius is a Double in metres, so a Float such as 50f makes this
                // cast throw.
                val radius = p2 as Double
                circle.circle.radius = radius
            }
            5 -> {
                val circle = p1 as CircleNode
                // The cast checks only that p2 is a List, not what it contains, so a list holding
                // other element types passes here and only fails when the map reads the pattern; a
                // null p2 throws.
                val strokePattern = p2 as List<PatternItem>
                circle.circle.strokePattern = strokePattern
            }
            6 -> {
                val circle = p1 as CircleNode
                // As in branch 0, the width must arrive as a boxed Float.
                val strokeWidth = p2 as Float
                circle.circle.strokeWidth = strokeWidth
            }
            7 -> {
                // Works as a fold step over coroutine context elements: acc is the text built so
                // far and starts out empty.
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Only the first element is written without a separator. For example, folding
                // elements A then B gives "" → "A" → "A, B"; an acc of "" at any step drops
                // whatever was accumulated before.
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            8 -> {
                // From here on, each branch uses p1 as the active Composer and p2 as the change
                // mask that the caller passes into this content lambda.
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                // shouldExecute gets false as its first argument only when the low two bits of
                // changed are exactly 2, and gets the low bit as flags. For example, changed = 2
                // gives (false, 0), changed = 0 gives (true, 0) and changed = 3 gives (true, 1).
                // When it returns false the else branch skips the whole group.
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // The trace section is opened only while a trace is being recorded; the key
                    // and label passed in identify this lambda in the trace and must match the
                    // traceEventEnd further down.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            618964754,
                            changed,
                            -1,
                            "com.ralnotra.compose.feature.account.content.ComposableSingletons" + "\$AccountSecurityKt.lambda\$618964754.<anonymous> (AccountSecurity.kt:84)"
                        )
                    }
                    // Emits one icon through IcChevronRightDefault32_ww6aTOc, tinted with the
                    // colour that ColorKt.foregroundPrimary resolves in the same composer. The
                    // colour call runs first as an argument, so it occupies its place in the group
                    // ahead of the icon.
                    IconsKt.IcChevronRightDefault32_ww6aTOc(
                        Icons,
                        null,
                        null,
                        ColorKt.foregroundPrimary(Colors, null, restartableCompositionGroup, 6, 1),
                        restartableCompositionGroup,
                        6,
                        3
                    )
                    // Closes the trace section opened above; it is guarded by the same check so
                    // that starts and ends stay paired.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping to the group end leaves the content emitted by the previous
                    // composition in place, which keeps the composer's group structure consistent
                    // without re-running the body.
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            9 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1184978851,
                            changed,
                            -1,
                            "com.galsavik.ui.customcomponents.ComposableSingletons" + "\$AddOnQuantityStepperKt.lambda\$-1184978851.<anonymous> (AddOnQuantityStepper.kt:90)"
                        )
                    }
                    // rememberedValue reads the next slot in this group in call order. On the
                    // first composition it returns Composer.Empty, so the callback is created once
                    // and stored; later compositions read the same instance back. Reordering or
                    // removing any of these remember steps would shift every later slot and hand
                    // callbacks to the wrong component.
                    var onIncrease1 = restartableCompositionGroup.rememberedValue()
                    if (onIncrease1 == Composer.Empty) {
                        // Created only on the first composition; later passes reuse the stored
                        // IndexedCallbackLambda instead of allocating a new one.
                        onIncrease1 = IndexedCallbackLambda(28)
                        restartableCompositionGroup.updateRememberedValue(onIncrease1)
                    }
                    // The second slot in this group; it must follow the first remember step,
                    // because slots are matched by position, not by variable name.
                    var onDecrease1 = restartableCompositionGroup.rememberedValue()
                    if (onDecrease1 == Composer.Empty) {
                        onDecrease1 = IndexedCallbackLambda(29)
                        restartableCompositionGroup.updateRememberedValue(onDecrease1)
                    }
                    // The first of four steppers. Only the second argument changes across them (1,
                    // 3, 5, 2) while the third stays 5. The trailing ints are passed as they
                    // stand; the fourth call uses a different pair than the first three.
                    AddOnQuantityStepperKt.AddOnQuantityStepper(
                        "preview",
                        1,
                        5,
                        onIncrease1 as () -> Unit,
                        onDecrease1 as () -> Unit,
                        null,
                        1,
                        false,
                        "Increase",
                        "Decrease",
                        "Remove",
                        restartableCompositionGroup,
                        907570614,
                        6,
                        160
                    )
                    // Each stepper gets its own pair of callback instances, so the four steppers
                    // never share a handler object.
                    var onIncrease2 = restartableCompositionGroup.rememberedValue()
                    if (onIncrease2 == Composer.Empty) {
                        onIncrease2 = PreviewActionLambda(0)
                        restartableCompositionGroup.updateRememberedValue(onIncrease2)
                    }
                    var onDecrease2 = restartableCompositionGroup.rememberedValue()
                    if (onDecrease2 == Composer.Empty) {
                        onDecrease2 = PreviewActionLambda(1)
                        restartableCompositionGroup.updateRememberedValue(onDecrease2)
                    }
                    // The third stepper passes 5 for both the second and third arguments, so the
                    // two values are equal here.
                    AddOnQuantityStepperKt.AddOnQuantityStepper(
                        "preview",
                        3,
                        5,
                        onIncrease2 as () -> Unit,
                        onDecrease2 as () -> Unit,
                        null,
                        1,
                        false,
                        "Increase",
                        "Decrease",
                        "Remove",
                        restartableCompositionGroup,
                        907570614,
                        6,
                        160
                    )
                    var onIncrease3 = restartableCompositionGroup.rememberedValue()
                    if (onIncrease3 == Composer.Empty) {
                        onIncrease3 = PreviewActionLambda(2)
                        restartableCompositionGroup.updateRememberedValue(onIncrease3)
                    }
                    var onDecrease3 = restartableCompositionGroup.rememberedValue()
                    if (onDecrease3 == Composer.Empty) {
                        onDecrease3 = PreviewActionLambda(3)
                        restartableCompositionGroup.updateRememberedValue(onDecrease3)
                    }
                    AddOnQuantityStepperKt.AddOnQuantityStepper(
                        "preview",
                        5,
                        5,
                        onIncrease3 as () -> Unit,
                        onDecrease3 as () -> Unit,
                        null,
                        1,
                        false,
                        "Increase",
                        "Decrease",
                        "Remove",
                        restartableCompositionGroup,
                        907570614,
                        6,
                        160
                    )
                    var onIncrease4 = restartableCompositionGroup.rememberedValue()
                    if (onIncrease4 == Composer.Empty) {
                        onIncrease4 = PreviewActionLambda(4)
                        restartableCompositionGroup.updateRememberedValue(onIncrease4)
                    }
                    var onDecrease4 = restartableCompositionGroup.rememberedValue()
                    if (onDecrease4 == Composer.Empty) {
                        onDecrease4 = PreviewActionLambda(5)
                        restartableCompositionGroup.updateRememberedValue(onDecrease4)
                    }
                    // The last stepper's trailing ints (920153526, 32) differ from the first three
                    // calls; keep them with this call if the arguments are reordered.
                    AddOnQuantityStepperKt.AddOnQuantityStepper(
                        "preview",
                        2,
                        5,
                        onIncrease4 as () -> Unit,
                        onDecrease4 as () -> Unit,
                        null,
                        1,
                        false,
                        "Increase",
                        "Decrease",
                        "Remove",
                        restartableCompositionGroup,
                        920153526,
                        6,
                        32
                    )
                    // Closes the trace for the stepper group; it runs only after all four steppers
                    // have been emitted.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Renders four inline alerts, covering two types in two sizes, with a divider between
            // each pair.
            10 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1743801736,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$AlertInlineKt.lambda\$-1743801736.<anonymous> (AlertInline.kt:161)"
                        )
                    }
                    // Each call passes the same leading argument, a title naming the type and
                    // size, the Type and Size values, and a label; only the title, Type and Size
                    // change from call to call.
                    AlertInlineKt.AlertInline(
                        "path",
                        null,
                        "Error - Small size",
                        Type.Error,
                        Size.Small,
                        "Error: Alert",
                        restartableCompositionGroup,
                        224646,
                        2
                    )
                    // Three dividers in all, each placed between two alerts; every call passes
                    // null and zero values together with the same trailing ints.
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    AlertInlineKt.AlertInline(
                        "path",
                        null,
                        "Error - Medium size",
                        Type.Error,
                        Size.Medium,
                        "Error: Alert",
                        restartableCompositionGroup,
                        224646,
                        2
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    AlertInlineKt.AlertInline(
                        "path",
                        null,
                        "Warning  - Small size",
                        Type.Warning,
                        Size.Small,
                        "Warning: Alert",
                        restartableCompositionGroup,
                        224646,
                        2
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    AlertInlineKt.AlertInline(
                        "path",
                        null,
                        "Warning - Medium size",
                        Type.Warning,
                        Size.Medium,
                        "Warning: Alert",
                        restartableCompositionGroup,
                        224646,
                        2
                    )
                    // The trace closes only after the fourth alert, so every alert and divider
                    // falls inside one trace section.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Shows two full-width images, one from a local resource name and one from a remote
            // address, with a fixed spacer between them.
            11 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1231051496,
                            changed,
                            -1,
                            "com.galsavik.ui.ComposableSingletons" + "\$AppImageKt.lambda\$-1231051496.<anonymous> (AppImage.kt:106)"
                        )
                    }
                    // AppImageSource.Local takes a resource name rather than a resource id, so a
                    // misspelt name fails only when the image is resolved.
                    AppImageKt.AppImage(
                        "",
                        AppImageSource.Local("im_wide_location"),
                        Modifier.fillMaxWidth(),
                        0,
                        "Sample image",
                        null,
                        restartableCompositionGroup,
                        24966,
                        40
                    )
                    // The gap uses Dimensions.M from the design tokens, so changing that token
                    // changes the spacing here too.
                    SpacerKt.Spacer(Modifier.height(Dimensions.M), restartableCompositionGroup, 0)
                    // The remote image depends on network access while the preview runs, unlike
                    // the local one above, so it may render differently offline.
                    AppImageKt.AppImage(
                        "",
                        AppImageSource.Remote("https://picsum.photos/id/23/367/267"),
                        Modifier.fillMaxWidth(),
                        0,
                        "Sample URL image",
                        null,
                        restartableCompositionGroup,
                        24966,
                        40
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Emits eight badges with seven dividers between them: six use BadgeData.Custom, one
            // is Locked and one is Unavailable.
            12 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -172597320,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$BadgeKt.lambda\$-172597320.<anonymous> (Badge.kt:144)"
                        )
                    }
                    // A Custom badge takes a text, a BadgeType and an optional BadgeIcon; the
                    // second one below passes null for the icon.
                    BadgeKt.Badge(
                        "",
                        BadgeData.Custom("1,500 pts", BadgeType.LoyaltyGradient, BadgeIcon.Lock),
                        null,
                        restartableCompositionGroup,
                        6,
                        4
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    BadgeKt.Badge(
                        "",
                        BadgeData.Custom("Limited time", BadgeType.BrandGold, null),
                        null,
                        restartableCompositionGroup,
                        6,
                        4
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    BadgeKt.Badge(
                        "",
                        BadgeData.Custom("My rewards", BadgeType.White, BadgeIcon.LoyaltyHalfcoinActive),
                        null,
                        restartableCompositionGroup,
                        6,
                        4
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    BadgeKt.Badge(
                        "",
                        BadgeData.Custom("Just for you", BadgeType.Green, BadgeIcon.Checkmark),
                        null,
                        restartableCompositionGroup,
                        6,
                        4
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    BadgeKt.Badge(
                        "",
                        BadgeData.Custom("In bag", BadgeType.Gray, BadgeIcon.Checkmark),
                        null,
                        restartableCompositionGroup,
                        6,
                        4
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    // The embedded newline gives this badge a two-line label, so it shows how the
                    // badge handles text that spans more than one line.
                    BadgeKt.Badge(
                        "",
                        BadgeData.Custom("Example of text\nwrapping on badge", BadgeType.Green, BadgeIcon.Checkmark),
                        null,
                        restartableCompositionGroup,
                        6,
                        4
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    // Locked and Unavailable take only a text; no type or icon is passed for these
                    // two.
                    BadgeKt.Badge("", BadgeData.Locked("Locked"), null, restartableCompositionGroup, 6, 4)
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, restartableCompositionGroup, 0, 7)
                    BadgeKt.Badge("", BadgeData.Unavailable("Unavailable"), null, restartableCompositionGroup, 6, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Renders a single BonusTile with a title, a subtitle and a click callback kept in a
            // remembered slot.
            13 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1806203671,
                            changed,
                            -1,
                            "com.galsavik.ui.customcomponents.ComposableSingletons" + "\$BonusTileKt.lambda\$-1806203671.<anonymous> (BonusTile.kt:135)"
                        )
                    }
                    // Only one remembered slot in this group, so the stored callback persists
                    // across recompositions of the tile.
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(6)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    BonusTileKt.BonusTile(
                        "",
                        null,
                        "Earn more points, faster",
                        "View available bonuses here!",
                        onClick as () -> Unit,
                        restartableCompositionGroup,
                        28038,
                        2
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Branches 14 and 15 emit nothing inside their trace section: when shouldExecute
            // allows it they only open and close the trace, and otherwise they skip the group.
            14 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -505419337,
                            changed,
                            -1,
                            "androidx.compose.material.ComposableSingletons" + "\$BottomSheetScaffoldKt.lambda\$-505419337.<anonymous> (BottomSheetScaffold.kt:473)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            15 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            687232378,
                            changed,
                            -1,
                            "androidx.compose.material.ComposableSingletons" + "\$BottomSheetScaffoldKt.lambda\$687232378.<anonymous> (BottomSheetScaffold.kt:476)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Renders two ButtonContainer variants: the first passes null as the third argument,
            // the second passes "Apply Filter" there.
            16 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -470768871,
                            changed,
                            -1,
                            "com.ralnotra.compose.ui.components.ComposableSingletons" + "\$ButtonContainerKt.lambda\$-470768871.<anonymous> (ButtonContainer.kt:73)"
                        )
                    }
                    // Four remembered slots in this group, taken in order: clear then apply for
                    // the first container, then clear then apply for the second.
                    var onClear1 = restartableCompositionGroup.rememberedValue()
                    if (onClear1 == Composer.Empty) {
                        onClear1 = PreviewActionLambda(7)
                        restartableCompositionGroup.updateRememberedValue(onClear1)
                    }
                    var onApply1 = restartableCompositionGroup.rememberedValue()
                    if (onApply1 == Composer.Empty) {
                        onApply1 = PreviewActionLambda(8)
                        restartableCompositionGroup.updateRememberedValue(onApply1)
                    }
                    // Both containers pass false in all five boolean positions and the same
                    // trailing ints, so the third argument is the only difference between them.
                    ButtonContainerKt.ButtonContainer(
                        "",
                        "Clear",
                        null,
                        onClear1 as () -> Unit,
                        onApply1 as () -> Unit,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        restartableCompositionGroup,
                        28086,
                        0,
                        4064
                    )
                    var onClear2 = restartableCompositionGroup.rememberedValue()
                    if (onClear2 == Composer.Empty) {
                        onClear2 = PreviewActionLambda(9)
                        restartableCompositionGroup.updateRememberedValue(onClear2)
                    }
                    var onApply2 = restartableCompositionGroup.rememberedValue()
                    if (onApply2 == Composer.Empty) {
                        onApply2 = PreviewActionLambda(10)
                        restartableCompositionGroup.updateRememberedValue(onApply2)
                    }
                    ButtonContainerKt.ButtonContainer(
                        "",
                        "Clear",
                        "Apply Filter",
                        onClear2 as () -> Unit,
                        onApply2 as () -> Unit,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        restartableCompositionGroup,
                        28086,
                        0,
                        4064
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Branches 17 to 24 each render one button with a remembered click callback. The
            // PreviewActionLambda numbers are not in branch order (11, 15, 18, 12, 14, 17, 13,
            // 16), so trace a callback by its number, not by the branch it sits in.
            17 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            969336265,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$969336265.<anonymous> (ButtonGroup.kt:339)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(11)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    // The button text and the last string argument are the same here; each sibling
                    // branch also repeats its own label in both places.
                    ButtonDefaultKt.ButtonDefault(
                        "Test",
                        "Primary Action",
                        onClick as () -> Unit,
                        null,
                        ButtonDefaults.Primary.Medium,
                        null,
                        null,
                        false,
                        false,
                        "Primary Action",
                        restartableCompositionGroup,
                        805331382,
                        488
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            18 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1141750346,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$1141750346.<anonymous> (ButtonGroup.kt:348)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(15)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    ButtonDefaultKt.ButtonDefault(
                        "Test",
                        "Secondary Action",
                        onClick as () -> Unit,
                        null,
                        ButtonDefaults.Secondary.Medium,
                        null,
                        null,
                        false,
                        false,
                        "Secondary Action",
                        restartableCompositionGroup,
                        805331382,
                        488
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            19 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1513228125,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$1513228125.<anonymous> (ButtonGroup.kt:378)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(18)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    ButtonDefaultKt.ButtonDefault(
                        "Test",
                        "Save Changes",
                        onClick as () -> Unit,
                        null,
                        ButtonDefaults.Primary.Medium,
                        null,
                        null,
                        false,
                        false,
                        "Save Changes",
                        restartableCompositionGroup,
                        805331382,
                        488
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            20 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1833249442,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$-1833249442.<anonymous> (ButtonGroup.kt:369)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(12)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    ButtonDefaultKt.ButtonDefault(
                        "Test",
                        "Cancel",
                        onClick as () -> Unit,
                        null,
                        ButtonDefaults.Secondary.Medium,
                        null,
                        null,
                        false,
                        false,
                        "Cancel",
                        restartableCompositionGroup,
                        805331382,
                        488
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Unlike its neighbours, this branch renders a ButtonIcon rather than a ButtonDefault.
            21 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -528922403,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$-528922403.<anonymous> (ButtonGroup.kt:392)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(14)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    // The change mask shifts the icon's $stable value left by three bits and ORs
                    // it with a fixed constant. For example, a $stable of 1 shifts to 8, which is
                    // added into that constant's bits.
                    ButtonIconKt.ButtonIcon(
                        "path",
                        Assets.MonotoneIconsComponents.ArrowLeft,
                        onClick as () -> Unit,
                        null,
                        ButtonIcon.Type.Secondary,
                        ButtonIcon.Size.Medium,
                        true,
                        false,
                        "Add",
                        restartableCompositionGroup,
                        (Assets.MonotoneIconsComponents.ArrowLeft.`$stable` shl 3) or 0x61b6186,
                        136
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            22 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -335991202,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$-335991202.<anonymous> (ButtonGroup.kt:403)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(17)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    // This is the only ButtonDefault here that passes
                    // ButtonDefaults.IconPlacement.Leading in the sixth slot, and its two trailing
                    // ints also differ from the siblings' pair.
                    ButtonDefaultKt.ButtonDefault(
                        "Test",
                        "Next",
                        onClick as () -> Unit,
                        null,
                        ButtonDefaults.Primary.Medium,
                        ButtonDefaults.IconPlacement.Leading,
                        null,
                        false,
                        false,
                        "Next",
                        restartableCompositionGroup,
                        805527990,
                        456
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            23 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -872945297,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$-872945297.<anonymous> (ButtonGroup.kt:418)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(13)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    ButtonDefaultKt.ButtonDefault(
                        "Test",
                        "Save",
                        onClick as () -> Unit,
                        null,
                        ButtonDefaults.Primary.Medium,
                        null,
                        null,
                        false,
                        false,
                        "Save",
                        restartableCompositionGroup,
                        805331382,
                        488
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            24 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1534534770,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$-1534534770.<anonymous> (ButtonGroup.kt:427)"
                        )
                    }
                    var onClick = restartableCompositionGroup.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = PreviewActionLambda(16)
                        restartableCompositionGroup.updateRememberedValue(onClick)
                    }
                    ButtonDefaultKt.ButtonDefault(
                        "Test",
                        "Cancel",
                        onClick as () -> Unit,
                        null,
                        ButtonDefaults.Secondary.Medium,
                        null,
                        null,
                        false,
                        false,
                        "Cancel",
                        restartableCompositionGroup,
                        805331382,
                        488
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // Renders three labelled button groups, each preceded by a Text header, in the order
            // Inline Default, Inline Icon and Fill, Stacked Default.
            25 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1512573304,
                            changed,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonGroupKt.lambda\$1512573304.<anonymous> (ButtonGroup.kt:365)"
                        )
                    }
                    // The header is passed with every optional Text parameter left null or zero;
                    // only the string and the composer carry values.
                    TextKt.Text_Nvy7gAk(
                        "Inline Default",
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        restartableCompositionGroup,
                        6,
                        0,
                        262142
                    )
                    // The two content slots come from shared singleton lambdas on
                    // `ComposableSingletons$ButtonGroupKt`, so every composition passes the same
                    // instances.
                    ButtonGroupDefaults.InlineDefault(
                        null,
                        "Test",
                        `ComposableSingletons$ButtonGroupKt`.lambdaThree,
                        `ComposableSingletons$ButtonGroupKt`.lambdaFour,
                        null,
                        restartableCompositionGroup,
                        200112,
                        17
                    )
                    TextKt.Text_Nvy7gAk(
                        "Inline Icon and Fill",
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        restartableCompositionGroup,
                        6,
                        0,
                        262142
                    )
                    // Uses lambdaFive and lambdaSix, the next pair after the first group; each
                    // group takes its own consecutive pair.
                    ButtonGroupDefaults.InlineIconAndFill(
                        null,
                        "Test",
                        `ComposableSingletons$ButtonGroupKt`.lambdaFive,
                        `ComposableSingletons$ButtonGroupKt`.lambdaSix,
                        null,
                        restartableCompositionGroup,
                        200112,
                        17
                    )
                    TextKt.Text_Nvy7gAk(
                        "Stacked Default",
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        restartableCompositionGroup,
                        6,
                        0,
                        262142
                    )
                    // Uses lambdaSeven and lambdaEight, so the three groups together use the six
                    // lambdas from lambdaThree to lambdaEight.
                    ButtonGroupDefaults.StackedDefault(
                        null,
                        "Test",
                        `ComposableSingletons$ButtonGroupKt`.lambdaSeven,
                        `ComposableSingletons$ButtonGroupKt`.lambdaEight,
                        null,
                        restartableCompositionGroup,
                        200112,
                        17
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // The body for this index lives in previewButtonIcons; its Unit result is returned
            // straight from here.
            26 -> {
                return previewButtonIcons(p1, p2)
            }
            // Renders one screen section by calling C3HomeWallScreenKt.braizeContent with the same
            // composer and a zero mask.
            27 -> {
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            940005968,
                            changed,
                            -1,
                            "com.galsavik.home.ComposableSingletons" + "\$C3HomeWallScreenKt.lambda\$940005968.<anonymous> (C3HomeWallScreen.kt:140)"
                        )
                    }
                    C3HomeWallScreenKt.braizeContent(restartableCompositionGroup, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
            // The body for this index lives in previewOffersScreen; its Unit result is returned
            // straight from here.
            28 -> {
                return previewOffersScreen(p1, p2)
            }
            else -> {
                // Reached for any index not listed above, including negative ones. The body emits
                // nothing between the trace start and end, so an unexpected index renders an empty
                // group rather than throwing, unless p1 or p2 has the wrong type.
                val restartableCompositionGroup = p1 as Composer
                val changed = p2 as Int
                if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -555372949,
                            changed,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons" + "\$CardStackViewKt.lambda\$-555372949.<anonymous> (CardStackView.kt:55)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    restartableCompositionGroup.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here except 7, which returns its string, and 26 and 28, which return
        // their helper's Unit.
        return Unit
    }

    /**
     * Emits seven ButtonIcon calls, each with its own remembered callback (PreviewActionLambda 19
     * to 25) claimed in call order. Shared icon, type, size and mask values are read once into
     * locals and reused across calls.
     */
    private fun previewButtonIcons(p1: Any?, p2: Any?): Any? {
        val restartableCompositionGroup = p1 as Composer
        val changed = p2 as Int
        if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    260552804,
                    changed,
                    -1,
                    "com.galsavik.ui.components.ComposableSingletons" + "\$ButtonIconKt.lambda\$260552804.<anonymous> (ButtonIcon.kt:199)"
                )
            }
            // Reused by the first, second and fourth buttons; the icon is read once rather than on
            // each call.
            val arrowLeft = Assets.MonotoneIconsComponents.ArrowLeft
            var onPrimaryBack = restartableCompositionGroup.rememberedValue()
            if (onPrimaryBack == Composer.Empty) {
                onPrimaryBack = PreviewActionLambda(19)
                restartableCompositionGroup.updateRememberedValue(onPrimaryBack)
            }
            val primaryType = ButtonIcon.Type.Primary
            val mediumSize = ButtonIcon.Size.Medium
            // Computed once and shared by the three arrow buttons, because their mask depends only
            // on the arrow icon's $stable value.
            val arrowLeftChanged = (Assets.MonotoneIconsComponents.ArrowLeft.`$stable` shl 3) or 0x61b6186
            ButtonIconKt.ButtonIcon(
                "path",
                arrowLeft,
                onPrimaryBack as () -> Unit,
                null,
                primaryType,
                mediumSize,
                true,
                false,
                "Go Back",
                restartableCompositionGroup,
                arrowLeftChanged,
                136
            )
            var onSecondaryBack = restartableCompositionGroup.rememberedValue()
            if (onSecondaryBack == Composer.Empty) {
                onSecondaryBack = PreviewActionLambda(20)
                restartableCompositionGroup.updateRememberedValue(onSecondaryBack)
            }
            val secondaryType = ButtonIcon.Type.Secondary
            ButtonIconKt.ButtonIcon(
                "path",
                arrowLeft,
                onSecondaryBack as () -> Unit,
                null,
                secondaryType,
                mediumSize,
                true,
                false,
                "Go Back",
                restartableCompositionGroup,
                arrowLeftChanged,
                136
            )
            var onError = restartableCompositionGroup.rememberedValue()
            if (onError == Composer.Empty) {
                onError = PreviewActionLambda(21)
                restartableCompositionGroup.updateRememberedValue(onError)
            }
            // This button passes false in the seventh slot where the arrow buttons pass true, and
            // it builds its mask from the Error icon's $stable value.
            ButtonIconKt.ButtonIcon(
                "path",
                Assets.MonotoneIconsComponents.Error,
                onError as () -> Unit,
                null,
                primaryType,
                mediumSize,
                false,
                false,
                "Error",
                restartableCompositionGroup,
                (Assets.MonotoneIconsComponents.Error.`$stable` shl 3) or 0x61b6186,
                136
            )
            // The fourth button repeats the second button's arguments but claims a new slot, so it
            // gets a distinct callback instance.
            var onSecondaryBackAgain = restartableCompositionGroup.rememberedValue()
            if (onSecondaryBackAgain == Composer.Empty) {
                onSecondaryBackAgain = PreviewActionLambda(22)
                restartableCompositionGroup.updateRememberedValue(onSecondaryBackAgain)
            }
            ButtonIconKt.ButtonIcon(
                "path",
                arrowLeft,
                onSecondaryBackAgain as () -> Unit,
                null,
                secondaryType,
                mediumSize,
                true,
                false,
                "Go Back",
                restartableCompositionGroup,
                arrowLeftChanged,
                136
            )
            var onGoogle = restartableCompositionGroup.rememberedValue()
            if (onGoogle == Composer.Empty) {
                onGoogle = PreviewActionLambda(23)
                restartableCompositionGroup.updateRememberedValue(onGoogle)
            }
            // The last three buttons switch to the small size and use vendor icons instead of the
            // monotone set.
            val smallSize = ButtonIcon.Size.Small
            ButtonIconKt.ButtonIcon(
                "path",
                Assets.VendorIconsComponents.Google,
                onGoogle as () -> Unit,
                null,
                primaryType,
                smallSize,
                true,
                false,
                "Add",
                restartableCompositionGroup,
                (Assets.VendorIconsComponents.Google.`$stable` shl 3) or 0x61b6186,
                136
            )
            val facebook = Assets.VendorIconsComponents.Facebook
            var onFacebook = restartableCompositionGroup.rememberedValue()
            if (onFacebook == Composer.Empty) {
                onFacebook = PreviewActionLambda(24)
                restartableCompositionGroup.updateRememberedValue(onFacebook)
            }
            // The shifted $stable value is kept so that the last two buttons can OR it with
            // different constants.
            val facebookStable = Assets.VendorIconsComponents.Facebook.`$stable` shl 3
            ButtonIconKt.ButtonIcon(
                "path",
                facebook,
                onFacebook as () -> Unit,
                null,
                secondaryType,
                smallSize,
                true,
                false,
                "Add",
                restartableCompositionGroup,
                facebookStable or 0x61b6186,
                136
            )
            var onFacebookSelected = restartableCompositionGroup.rememberedValue()
            if (onFacebookSelected == Composer.Empty) {
                onFacebookSelected = PreviewActionLambda(25)
                restartableCompositionGroup.updateRememberedValue(onFacebookSelected)
            }
            // The last button passes true in the eighth slot, and its mask constant and trailing
            // int (8) differ from the earlier calls; keep them together if the arguments change.
            ButtonIconKt.ButtonIcon(
                "path",
                facebook,
                onFacebookSelected as () -> Unit,
                null,
                secondaryType,
                smallSize,
                true,
                true,
                "Selected",
                restartableCompositionGroup,
                facebookStable or 0x6db6186,
                8
            )
            // The trace closes only after all seven buttons, so the whole set falls inside one
            // section.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            restartableCompositionGroup.skipToGroupEnd()
        }
        // Returns Unit whether the group ran or was skipped.
        return Unit
    }

    /**
     * Builds a fixed list of three deals, wraps it in segment data with two filters, remembers two
     * callbacks, and renders DealsScreenContent with them.
     */
    private fun previewOffersScreen(p1: Any?, p2: Any?): Any? {
        val restartableCompositionGroup = p1 as Composer
        val changed = p2 as Int
        if (restartableCompositionGroup.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -313253412,
                    changed,
                    -1,
                    "com.galsavik.loyalty.ComposableSingletons" + "\$C3OffersScreenKt.lambda\$-313253412.<anonymous> (C3OffersScreen.kt:551)"
                )
            }
            // The first deal is Available with a two-line title, the second is Unavailable with a
            // reason, and the third has every text field blank and is Unavailable, so the screen
            // is shown with full, partial and empty data.
            val deals = listOf(
                C3OfferData.Deal(
                    C3OfferId("43214"),
                    "Buy Two With Fixed Price With Any Purchase" + "\n" +
                            "Buy Two With Fixed Price With Any Purchase",
                    "",
                    "",
                    "McDelivery",
                    C3DealOfferState.Available
                ),
                C3OfferData.Deal(
                    C3OfferId("43199"),
                    "Just a Big Mac!",
                    "<invalid-url>",
                    "",
                    "Pickup",
                    C3DealOfferState.Unavailable("Available during dinner")
                ),
                C3OfferData.Deal(
                    C3OfferId("43165"),
                    "",
                    "",
                    "",
                    "",
                    C3DealOfferState.Unavailable("Unavailable now")
                )
            )
            // The restaurant is the Empty variant with blank strings; the filters list two
            // variants, and the first variant is passed again as the second argument of
            // C3DealsOfferFilters.
            val dealsData = C3DealsSegmentData.Deals(
                C3DealsRestaurant.Empty("", "", ""),
                C3DealsOfferFilters(
                    listOf(
                        C3DealsFilter("McDelivery", C3DealsFilterVariant.McDelivery),
                        C3DealsFilter("Pickup", C3DealsFilterVariant.Pickup)
                    ),
                    C3DealsFilterVariant.McDelivery
                ),
                "1337 found",
                null,
                deals,
                true
            )
            // Two remembered slots are taken in order, the filter callback first and then the deal
            // callback; swapping them would swap the stored instances on later compositions.
            var onFilterApplied = restartableCompositionGroup.rememberedValue()
            if (onFilterApplied == Composer.Empty) {
                // The filter callback is an IndexedChunkTransform rather than a
                // PreviewActionLambda, because DealsScreenContent takes it as a one-argument
                // function.
                onFilterApplied = IndexedChunkTransform(21)
                restartableCompositionGroup.updateRememberedValue(onFilterApplied)
            }
            var onDealSelected = restartableCompositionGroup.rememberedValue()
            if (onDealSelected == Composer.Empty) {
                onDealSelected = PreviewActionLambda(26)
                restartableCompositionGroup.updateRememberedValue(onDealSelected)
            }
            // The filter callback is cast to (Any?) -> Any?; the cast checks only its arity, so
            // its argument type is not verified here.
            C3OffersScreenKt.DealsScreenContent(
                "",
                dealsData,
                "Show all",
                onFilterApplied as (Any?) -> Any?,
                onDealSelected as () -> Unit,
                restartableCompositionGroup,
                28038
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            restartableCompositionGroup.skipToGroupEnd()
        }
        // Returns Unit whether the group ran or was skipped, matching every branch in invoke
        // except index 7.
        return Unit
    }
}
