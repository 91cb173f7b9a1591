/*
 * Routes one untyped three-argument call to one of thirty bodies chosen by `$id`. Ids 0 to 2
 * measure and lay out a single child. Ids 3 and 4 pick a checkbox animation spec from a transition
 * segment. The rest emit composable content: icons, a snackbar host, a text label, or a composable
 * handed in by the caller. Each body casts p1 to p3 to the types it needs, so a caller must pair
 * each id with matching arguments or get a ClassCastException. Composable bodies share one order:
 * settle the change flags in the Int, ask the composer whether to run, bracket the work in
 * optional trace events, else skip to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.`ComposableSingletons$BasicTextFieldKt`
import androidx.compose.material.CheckboxKt
import androidx.compose.material.`ComposableSingletons$AppBarKt`
import androidx.compose.material.`ComposableSingletons$BackdropScaffoldKt`
import androidx.compose.material.`ComposableSingletons$BottomSheetScaffoldKt`
import androidx.compose.material.SnackbarHostKt
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import com.galsavik.home.C3HomeWallScreenKt
import com.galsavik.home.`ComposableSingletons$C3HomeWallScreenKt`
import com.galsavik.mobilecode.`ComposableSingletons$C3MobileCodeScreenKt`
import com.ralnotra.compose.feature.account.content.`ComposableSingletons$AccountSecurityKt`
import com.ralnotra.compose.feature.changepassword.`ComposableSingletons$ChangePasswordScreenKt`
import com.ralnotra.compose.ui.figmacomponents.`ComposableSingletons$ActionCardKt`
import com.ralnotra.compose.ui.figmacomponents.`ComposableSingletons$BannerKt`
import com.ralnotra.compose.ui.figmacomponents.`ComposableSingletons$BonusCampaignCarouselKt`
import com.ralnotra.compose.ui.figmacomponents.`ComposableSingletons$CardStackViewKt`
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.ColorsKt
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IconsKt
import com.ralnotra.compose.ui.theme.ColorKt
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import kotlin.jvm.functions.Function3

// Several compiled Compose lambdas merged into one class; `$id` selects the body.
class ComposeLambdaDispatcher8(val `$id`: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The result type depends on the branch. Layout branches return what `layout` returns.
     * Animation branches return the chosen spec. Composable branches return Unit. Any `$id`
     * outside 0 to 28, including negatives, lands in the final else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (`$id`) {
            0 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Converts the Dp value read from AccessibilityUtilKt to whole pixels. The child
                // is then given that many extra pixels on each side horizontally.
                val roundToPx = measureScope.roundToPx_0680j_4(AccessibilityUtilKt.a)
                val w = constraints.unbox_impl()
                // `offset` raises both minimum and maximum width by twice the pixel amount and
                // leaves height alone. With 6 px and incoming widths 0..300, the child is measured
                // against 12..312.
                val placeable = measurable.measure_BRTryo0(ConstraintsKt.offset_NN6Ew_U(w, roundToPx * 2, 0))
                // The reported width takes back the 2 × px that the child was allowed, so a child
                // measured at 312 px reports 300 px. The child can therefore overhang its slot on
                // both sides. The placement block gets the placeable, the pixel amount and 1,
                // where the vertical branch passes 0. The mask 4 lets the third parameter fall
                // back to its default, so the null before the block is only a placeholder.
                MeasureScope.`layout$default`(
                    measureScope,
                    placeable.width - (roundToPx * 2),
                    placeable.height,
                    null,
                    PlacementAction2(placeable, roundToPx, 1),
                    4,
                    null,
                )
            }
            1 -> {
                val measureScope2 = p1 as MeasureScope
                val measurable2 = p2 as Measurable
                val constraints2 = p3 as Constraints
                // Same scheme as id 0 but along the vertical axis: the pixel amount comes from
                // AccessibilityUtilKt's other value.
                val roundToPx2 = measureScope2.roundToPx_0680j_4(AccessibilityUtilKt.b)
                val w2 = constraints2.unbox_impl()
                // Only height limits grow by 2 × px; width limits pass through unchanged.
                val placeable2 = measurable2.measure_BRTryo0(ConstraintsKt.offset_NN6Ew_U(w2, 0, roundToPx2 * 2))
                MeasureScope.`layout$default`(
                    measureScope2,
                    placeable2.width,
                    placeable2.height - (roundToPx2 * 2),
                    null,
                    PlacementAction2(placeable2, roundToPx2, 0),
                    4,
                    null,
                )
            }
            2 -> {
                val measureScope3 = p1 as MeasureScope
                val measurable3 = p2 as Measurable
                val constraints3 = p3 as Constraints
                // Static reads kept for their class-initialisation effect.
                BadgeKt.a
                // The child is measured with the incoming constraints unchanged, and its size is
                // reported as is.
                val placeable3 = measurable3.measure_BRTryo0(constraints3.unbox_impl())
                // Unlike ids 0 and 1, this call passes two extra objects before the placement
                // block. One is a LambdaDispatcher6 built with 22; the other is a PlacementBlock
                // holding the placeable and 2. Both are handed over as constructed here.
                MeasureScope.`layout$default`(
                    measureScope3,
                    placeable3.width,
                    placeable3.height,
                    null,
                    LambdaDispatcher6(22),
                    PlacementBlock(placeable3, 2),
                    4,
                    null,
                )
            }
            3 -> {
                // The segment tells which ToggleableState the transition starts from and which it
                // goes to; the choice below depends only on those two.
                val animateFloat = p1 as Transition.Segment<*>
                val composer = p2 as Composer
                val intValue = p3 as Int
                CheckboxKt.a
                // The replace group and its trace event share one key, so this body occupies its
                // own slot group in the composition. The group must be closed by endReplaceGroup
                // before returning on every path.
                composer.startReplaceGroup(-1707702900)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1707702900, intValue, -1,
                        "androidx.compose.material.CheckboxImpl.<anonymous> (Checkbox.kt:261)")
                }
                // Leaving Off uses a 100 ms tween. Going to Off from another state snaps after a
                // 100 ms delay. Any other change, such as On to Indeterminate, uses a default
                // spring. A segment from Off to Off takes the first branch.
                val spec: Any = if (animateFloat.initialState == ToggleableState.Off) {
                    // The mask 6 leaves delay and easing at their defaults, so the 0 and null are
                    // placeholders; only the 100 ms duration is applied.
                    AnimationSpecKt.`tween$default`(100, 0, null, 6, null)
                } else if (animateFloat.targetState == ToggleableState.Off) {
                    AnimationSpecKt.snap(100)
                } else {
                    // Mask 7 sends damping ratio, stiffness and visibility threshold to their
                    // defaults; the zeros and null are never used.
                    AnimationSpecKt.`spring$default`(0.0f, 0.0f, null, 7, null)
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                // Closing the group after the trace end keeps the start and end calls properly
                // nested around the spec selection.
                composer.endReplaceGroup()
                spec
            }
            4 -> {
                val animateFloat2 = p1 as Transition.Segment<*>
                val composer = p2 as Composer
                val intValue = p3 as Int
                CheckboxKt.a
                composer.startReplaceGroup(1075283605)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1075283605, intValue, -1,
                        "androidx.compose.material.CheckboxImpl.<anonymous> (Checkbox.kt:278)")
                }
                // Same three-way choice as id 3, but with different specs. Leaving Off snaps at
                // once, going to Off snaps after 100 ms, and other changes tween over 100 ms.
                val spec: Any = if (animateFloat2.initialState == ToggleableState.Off) {
                    // Mask 1 leaves the delay at its default, so this snap has no delay; the 0 is
                    // a placeholder.
                    AnimationSpecKt.`snap$default`(0, 1, null)
                } else if (animateFloat2.targetState == ToggleableState.Off) {
                    AnimationSpecKt.snap(100)
                } else {
                    AnimationSpecKt.`tween$default`(100, 0, null, 6, null)
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                composer.endReplaceGroup()
                spec
            }
            5 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$AccountSecurityKt`
                // Runs the body when the masked flags differ from 16; otherwise the composer
                // decides, given the lowest bit. With 16 in, 16 and 0x11 is 16, so false is passed
                // and a skipping composer jumps to the group end.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-587544612, intValue, -1,
                            "com.ralnotra.compose.feature.account.content.ComposableSingletons\$AccountSecurityKt.lambda\$-587544612.<anonymous> (AccountSecurity.kt:53)")
                    }
                    // Draws the key icon with the final mask 7, which leaves the three placeholder
                    // arguments to their defaults. The else branch at the bottom draws the same
                    // icon.
                    IconsKt.ImSqMKey_ww6aTOc(Icons, null, null, 0L, composer, 6, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val boxScope2 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$AccountSecurityKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1718851740, intValue, -1,
                            "com.ralnotra.compose.feature.account.content.ComposableSingletons\$AccountSecurityKt.lambda\$1718851740.<anonymous> (AccountSecurity.kt:66)")
                    }
                    // Same shape as id 5, drawing the success status icon instead.
                    IconsKt.IcStatusSuccess20_ww6aTOc(Icons, null, null, 0L, composer, 6, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val boxScope3 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$ActionCardKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(814196220, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$ActionCardKt.lambda\$814196220.<anonymous> (ActionCard.kt:160)")
                    }
                    // Builds a square modifier whose width and height both equal the xxlarge
                    // spatial token.
                    val icons = Icons
                    val xxlarge = SpatialSystem.xxlarge
                    val modifier = SizeKt.height_3ABfNKs(
                        SizeKt.width_3ABfNKs(Modifier, Dp.constructor_impl(xxlarge.value)),
                        Dp.constructor_impl(xxlarge.value),
                    )
                    // rememberedValue returns Composer.Empty the first time this slot is read, so
                    // the IndexedChunkTransform(20) is made once and reused on later
                    // recompositions. Without the store, each recomposition would hand
                    // clearAndSetSemantics a new object.
                    var semantics = composer.rememberedValue()
                    if (semantics === Composer.Empty) {
                        semantics = IndexedChunkTransform(20)
                        composer.updateRememberedValue(semantics)
                    }
                    // clearAndSetSemantics drops the icon's own semantics and applies only the
                    // remembered function. The tint comes from the foregroundPrimary colour, and
                    // the final mask 1 defaults only the leading null.
                    IconsKt.IcCloseDefault32_ww6aTOc(
                        icons,
                        null,
                        SemanticsModifierKt.clearAndSetSemantics(modifier, semantics as Function1<*, *>),
                        ColorKt.foregroundPrimary(Colors, null, composer, 6, 1),
                        composer,
                        6,
                        1,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val boxScope4 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$ActionCardKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1190245022, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$ActionCardKt.lambda\$1190245022.<anonymous> (ActionCard.kt:407)")
                    }
                    // Fills the whole box with the icon. The mask here is 5 rather than the 7 used
                    // by plain icons, because this call supplies a modifier.
                    IconsKt.ImSqMCoinsProducts_ww6aTOc(
                        Icons,
                        null,
                        SizeKt.`fillMaxSize$default`(Modifier, 0.0f, 1, null),
                        0L,
                        composer,
                        390,
                        5,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val boxScope5 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$ActionCardKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(884610493, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$ActionCardKt.lambda\$884610493.<anonymous> (ActionCard.kt:427)")
                    }
                    // Same layout as id 8: a box-filling icon, here the points-warning image.
                    IconsKt.ImSqMPointsWarning_ww6aTOc(
                        Icons,
                        null,
                        SizeKt.`fillMaxSize$default`(Modifier, 0.0f, 1, null),
                        0L,
                        composer,
                        390,
                        5,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val boxScope6 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$ActionCardKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(578975964, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$ActionCardKt.lambda\$578975964.<anonymous> (ActionCard.kt:447)")
                    }
                    // Same layout as id 8, with the login image.
                    IconsKt.ImSqMLogin_ww6aTOc(
                        Icons,
                        null,
                        SizeKt.`fillMaxSize$default`(Modifier, 0.0f, 1, null),
                        0L,
                        composer,
                        390,
                        5,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val boxScope7 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$ActionCardKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(273341435, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$ActionCardKt.lambda\$273341435.<anonymous> (ActionCard.kt:466)")
                    }
                    // Same layout as id 8, with the deals image.
                    IconsKt.ImSqMDeals_ww6aTOc(
                        Icons,
                        null,
                        SizeKt.`fillMaxSize$default`(Modifier, 0.0f, 1, null),
                        0L,
                        composer,
                        390,
                        5,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$AppBarKt`
                // Nothing is emitted in this RowScope body. When it runs, it only opens and closes
                // the optional trace event; otherwise the composer skips the group.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(269254275, intValue, -1,
                            "androidx.compose.material.ComposableSingletons\$AppBarKt.lambda\$269254275.<anonymous> (AppBar.kt:88)")
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val rowScope2 = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$AppBarKt`
                // Like id 12, this body emits no content and only brackets an empty span with
                // trace events.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1260131259, intValue, -1,
                            "androidx.compose.material.ComposableSingletons\$AppBarKt.lambda\$1260131259.<anonymous> (AppBar.kt:164)")
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val snackbarHostState = p1 as SnackbarHostState
                val composer = p2 as Composer
                var intValue = p3 as Int
                `ComposableSingletons$BackdropScaffoldKt`
                // Bits 1 and 2 at zero mean the caller left open whether the state changed. The
                // composer is asked, and 2 (same) or 4 (changed) is stored there. Input 16 with an
                // unchanged state becomes 18.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changed(snackbarHostState)) 2 else 4
                }
                // Continuing the example, 18 and 0x13 is 18, so false is passed and a skipping
                // composer may skip. Input 0 with an unchanged state becomes 2, and 2 and 0x13 is
                // 2, so the body runs.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2057676608, intValue, -1,
                            "androidx.compose.material.ComposableSingletons\$BackdropScaffoldKt.lambda\$2057676608.<anonymous> (BackdropScaffold.kt:350)")
                    }
                    // Passes only the bits for the first parameter (intValue and 0xe) on as
                    // SnackbarHost's change flags. With 18 in, SnackbarHost receives 2. The final
                    // 6 leaves its other two arguments at their defaults.
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, intValue and 0xe, 6)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val boxScope8 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$BannerKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1902222974, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$BannerKt.lambda\$1902222974.<anonymous> (Banner.kt:313)")
                    }
                    // Draws the 20-size new-alert status icon with every optional argument
                    // defaulted; id 16 draws the same icon in a separate group.
                    IconsKt.IcStatusAlertNew20_ww6aTOc(Icons, null, null, 0L, composer, 6, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val boxScope9 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$BannerKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1540265909, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$BannerKt.lambda\$1540265909.<anonymous> (Banner.kt:325)")
                    }
                    IconsKt.IcStatusAlertNew20_ww6aTOc(Icons, null, null, 0L, composer, 6, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val boxScope10 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$BannerKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-228900128, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$BannerKt.lambda\$-228900128.<anonymous> (Banner.kt:343)")
                    }
                    // Draws the 16-size new-alert icon; id 18 repeats it under its own group key.
                    IconsKt.IcStatusAlertNew16_ww6aTOc(Icons, null, null, 0L, composer, 6, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val boxScope11 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$BannerKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-590857193, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$BannerKt.lambda\$-590857193.<anonymous> (Banner.kt:354)")
                    }
                    IconsKt.IcStatusAlertNew16_ww6aTOc(Icons, null, null, 0L, composer, 6, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                // p1 is a composable function supplied by the caller. Function instances are
                // compared with changedInstance rather than changed, so the 2 or 4 flag reflects
                // whether the same instance came back.
                val snapshotInitializer = p1 as ((Composer?, Int) -> Unit)
                val composer = p2 as Composer
                var intValue = p3 as Int
                `ComposableSingletons$BasicTextFieldKt`
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changedInstance(snapshotInitializer)) 2 else 4
                }
                // Same gate as id 14: with 16 in and the same instance, the flags become 18 and
                // the composer may skip.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(759698998, intValue, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$759698998.<anonymous> (BasicTextField.kt:775)")
                    }
                    // ComposeUtils runs the supplied composable with the parameter's flag bits.
                    // traceEventEnd is called only when that helper returns true, so the start and
                    // end stay paired only if the helper's result tracks the trace state.
                    if (ComposeUtils.invokeAndCheckTrace(composer, intValue and 0xe, snapshotInitializer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val snapshotInitializer2 = p1 as ((Composer?, Int) -> Unit)
                val composer = p2 as Composer
                var intValue = p3 as Int
                `ComposableSingletons$BasicTextFieldKt`
                if ((intValue and 6) == 0) {
                    // Ids 20 to 22 repeat id 19 exactly and differ only in their group key.
                    intValue = intValue or if (!composer.changedInstance(snapshotInitializer2)) 2 else 4
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(486633673, intValue, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$486633673.<anonymous> (BasicTextField.kt:932)")
                    }
                    if (ComposeUtils.invokeAndCheckTrace(composer, intValue and 0xe, snapshotInitializer2)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val snapshotInitializer3 = p1 as ((Composer?, Int) -> Unit)
                val composer = p2 as Composer
                var intValue = p3 as Int
                `ComposableSingletons$BasicTextFieldKt`
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changedInstance(snapshotInitializer3)) 2 else 4
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(444370233, intValue, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$444370233.<anonymous> (BasicTextField.kt:976)")
                    }
                    if (ComposeUtils.invokeAndCheckTrace(composer, intValue and 0xe, snapshotInitializer3)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val snapshotInitializer4 = p1 as ((Composer?, Int) -> Unit)
                val composer = p2 as Composer
                var intValue = p3 as Int
                `ComposableSingletons$BasicTextFieldKt`
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changedInstance(snapshotInitializer4)) 2 else 4
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-665310900, intValue, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$-665310900.<anonymous> (BasicTextField.kt:1016)")
                    }
                    if (ComposeUtils.invokeAndCheckTrace(composer, intValue and 0xe, snapshotInitializer4)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val boxScope12 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$BonusCampaignCarouselKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-202494363, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$BonusCampaignCarouselKt.lambda\$-202494363.<anonymous> (BonusCampaignCarousel.kt:85)")
                    }
                    // Draws the right-arrow icon tinted with the light foreground-primary colour.
                    // The mask 3 defaults only the two nulls because the tint is supplied.
                    IconsKt.IcArrowRightDefault32_ww6aTOc(
                        Icons,
                        null,
                        null,
                        ColorsKt.lightForegroundPrimary(Colors, composer, 6),
                        composer,
                        6,
                        3,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val snackbarHostState2 = p1 as SnackbarHostState
                val composer = p2 as Composer
                var intValue = p3 as Int
                `ComposableSingletons$BottomSheetScaffoldKt`
                if ((intValue and 6) == 0) {
                    // Same flag completion as id 14, here for a bottom-sheet scaffold's snackbar
                    // slot.
                    intValue = intValue or if (!composer.changed(snackbarHostState2)) 2 else 4
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(937349512, intValue, -1,
                            "androidx.compose.material.ComposableSingletons\$BottomSheetScaffoldKt.lambda\$937349512.<anonymous> (BottomSheetScaffold.kt:324)")
                    }
                    // As in id 14, only the first parameter's flag bits are forwarded, and the two
                    // trailing optional arguments are defaulted.
                    SnackbarHostKt.SnackbarHost(snackbarHostState2, null, null, composer, intValue and 0xe, 6)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                // The product arrives as p1 and is tracked with changed, so a product that
                // compares equal to the last one can let this group be skipped.
                val previewProduct = p1 as PreviewProduct2
                val composer = p2 as Composer
                var intValue = p3 as Int
                `ComposableSingletons$C3HomeWallScreenKt`
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changed(previewProduct)) 2 else 4
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1230623858, intValue, -1,
                            "com.galsavik.home.ComposableSingletons\$C3HomeWallScreenKt.lambda\$1230623858.<anonymous> (C3HomeWallScreen.kt:230)")
                    }
                    // Hands the product to previewProductCell with just its own flag bits; with 18
                    // in, the cell receives 2.
                    C3HomeWallScreenKt.previewProductCell(previewProduct, composer, intValue and 0xe)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val rowScope3 = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$C3MobileCodeScreenKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(680726768, intValue, -1,
                            "com.galsavik.mobilecode.ComposableSingletons\$C3MobileCodeScreenKt.lambda\$680726768.<anonymous> (C3MobileCodeScreen.kt:141)")
                    }
                    // Shows the literal label "Retry". Every argument after it is a placeholder
                    // filled with null, 0 or false, and the trailing flag arguments govern which
                    // of them take defaults.
                    TextKt.Text_Nvy7gAk("Retry", null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val boxScope13 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$CardStackViewKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1901501148, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$CardStackViewKt.lambda\$1901501148.<anonymous> (CardStackView.kt:110)")
                    }
                    // Draws the trash icon tinted with the accent-1 foreground colour. As in id
                    // 23, mask 3 defaults only the two leading nulls.
                    IconsKt.IcTrashDefault32_ww6aTOc(
                        Icons,
                        null,
                        null,
                        ColorKt.foregroundAccent1(Colors, null, composer, 6, 1),
                        composer,
                        6,
                        3,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val boxScope14 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                `ComposableSingletons$CardStackViewKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(430611077, intValue, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$CardStackViewKt.lambda\$430611077.<anonymous> (CardStackView.kt:118)")
                    }
                    // Same tint and mask as id 27, drawing the order-tracking-down image instead.
                    IconsKt.ImMdsOrderTrackingDown_ww6aTOc(
                        Icons,
                        null,
                        null,
                        ColorKt.foregroundAccent1(Colors, null, composer, 6, 1),
                        composer,
                        6,
                        3,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val boxScope15 = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Any id not matched above runs this body, so an out-of-range id draws an icon
                // here instead of failing.
                `ComposableSingletons$ChangePasswordScreenKt`
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1030200286, intValue, -1,
                            "com.ralnotra.compose.feature.changepassword.ComposableSingletons\$ChangePasswordScreenKt.lambda\$1030200286.<anonymous> (ChangePasswordScreen.kt:283)")
                    }
                    // Draws the same key icon as id 5, under a different group key so the two
                    // places keep separate slots.
                    IconsKt.ImSqMKey_ww6aTOc(Icons, null, null, 0L, composer, 6, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
