/*
 * Packs up to seven captured values and one int, changed, into a single Function2 whose invoke
 * branches on lambdaKind. Most kinds read p1 as a Composer and call one composable again with the
 * stored values, passing changed or 1 through updateChangedFlags; kind 4 instead forwards to a
 * stored ComposableLambdaImpl. Kind 8 reads p1 and p2 as a SubcomposeMeasureScope and Constraints
 * and runs a scaffold measure pass, and kind 10 reads them as a PointerInputChange and a drag
 * Offset for a sliding puzzle. Four constructors hard-code 8, 7, 6 or 10, and two take lambdaKind
 * as an argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.material3.FabPlacement
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController

import com.galsavik.consent.C3ConsentScreenKt
import com.galsavik.loyalty.C3OfferDetailsOversheetKt
import com.galsavik.mobilecode.C3MobileCodeScreenKt
import com.ralnotra.compose.feature.account.content.AccountContentKt
import com.ralnotra.compose.feature.loyaltyfollowup.LoyaltyFollowUpContentKt
import com.ralnotra.compose.ui.figmacomponents.Direction
import com.ralnotra.compose.ui.figmacomponents.ExplainerItemKt
import com.ralnotra.compose.ui.figmacomponents.InfoBoxKt
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.ShortcutCardKt
import com.ralnotra.compose.ui.figmacomponents.SlidingPuzzleKt
import com.ralnotra.compose.ui.figmacomponents.Tile
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountState
import com.ralnotra.presentation.account.AccountViewModel
import com.ralnotra.presentation.c3consent.C3ConsentState
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsState
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeState
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpState

import kotlinx.coroutines.CoroutineScope

/**
 * Shared two-argument lambda: [lambdaKind] selects which composable is restarted,
 * the scaffold measure pass or the sliding puzzle drag handler.
 */
class ScaffoldContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Read only by invoke: values 0 to 11 select named branches, and any other value, negative
     * ones included, falls to the SlotContainer branch, so a wrong kind shows up as a
     * ClassCastException on the first cast.
     */
    val lambdaKind: Int
    /**
     * The seven slots have no fixed meaning; each kind casts them to what its callee expects, and
     * changed is reused too, as the FabPosition in kind 8 and as moveTile's int argument in kind
     * 10.
     */
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?
    val changed: Int
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?

    constructor(
        second: WindowInsets,
        first: Function2<*, *, *>,
        third: Function2<*, *, *>,
        fourth: Function2<*, *, *>,
        changed: Int,
        fifth: Function2<*, *, *>,
        sixth: `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`,
        seventh: Function2<*, *, *>
    ) {
        // Kind 8 constructor: changed carries the FabPosition value, and sixth is the holder that
        // the measure pass writes the content padding into.
        this.lambdaKind = 8
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.changed = changed
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Takes lambdaKind from the caller; it lists second before first while the next constructor
     * lists first before second, yet both store each argument in the field of the same name.
     */
    constructor(
        second: Any?,
        first: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        changed: Int,
        lambdaKind: Int
    ) {
        this.lambdaKind = lambdaKind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.changed = changed
    }

    /**
     * Same fields as the previous constructor; overload resolution picks this one when sixth and
     * seventh are statically typed as functions.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Function<*>,
        seventh: Function<*>,
        changed: Int,
        lambdaKind: Int
    ) {
        this.lambdaKind = lambdaKind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.changed = changed
    }

    constructor(
        first: String,
        second: LoyaltyFollowUpState.LoyaltyFollowUp,
        fifth: NavigationButton,
        third: Function0<*>,
        fourth: Function0<*>,
        sixth: Function1<*, *>,
        seventh: Function0<*>,
        changed: Int
    ) {
        // Kind 7 constructor: parameters follow LoyaltyFollowUpContent's order, with fifth (the
        // NavigationButton) before third and fourth, so invoke passes them straight through.
        this.lambdaKind = 7
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
        this.sixth = sixth
        this.seventh = seventh
        this.changed = changed
    }

    constructor(
        first: String,
        third: String,
        fourth: String,
        fifth: String,
        sixth: Function3<*, *, *, *>,
        seventh: Function0<*>,
        second: Modifier,
        changed: Int
    ) {
        // Kind 6 constructor: the Modifier arrives last, where InfoBox expects it, but is kept in
        // second.
        this.lambdaKind = 6
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.second = second
        this.changed = changed
    }

    constructor(
        second: List<*>,
        first: Tile,
        third: Function1<*, *>,
        changed: Int,
        fourth: List<*>,
        fifth: Function1<*, *>,
        sixth: CoroutineScope,
        seventh: Animatable<*, *>
    ) {
        // Kind 10 constructor: sixth and seventh are the coroutine scope and Animatable used to
        // shake a tile that cannot move.
        this.lambdaKind = 10
        this.second = second
        this.first = first
        this.third = third
        this.changed = changed
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Every composable kind returns Unit; kind 8 returns the MeasureResult from layout, and kind
     * 10 returns Unit on each of its paths.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (lambdaKind) {
            0 -> {
                // ORs 1 into changed before updateChangedFlags converts it; kinds 1 to 3, 5 to 7,
                // 9, 11 and the fallback repeat this pattern with their own argument order.
                AccountContentKt.AccountContent(
                    second as Modifier,
                    first as String,
                    third as AccountViewModel,
                    fourth as NavController,
                    fifth as NavigationButton,
                    sixth as AccountState.AccountScreen,
                    seventh as SelectedMarketAndLanguage,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            1 -> {
                // Consent content takes three Function0 callbacks followed by a Function2 and a
                // Function1, in the slot order they were stored.
                C3ConsentScreenKt.C3ConsentContent(
                    first as String,
                    second as C3ConsentState.C3Consent,
                    third as Function0<*>,
                    fourth as Function0<*>,
                    fifth as Function0<*>,
                    sixth as Function2<*, *, *>,
                    seventh as Function1<*, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            2 -> {
                // Only a Loaded state is accepted here; a stored state of another
                // C3MobileCodeState subtype fails this cast.
                C3MobileCodeScreenKt.C3MobileCodeContent(
                    first as String,
                    second as C3MobileCodeState.Loaded,
                    third as Function1<*, *>,
                    fourth as Function0<*>,
                    fifth as Function0<*>,
                    sixth as Function1<*, *>,
                    seventh as Function0<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            3 -> {
                // Takes five Function0 callbacks, third through seventh, after the String and the
                // OfferDetails state.
                C3OfferDetailsOversheetKt.C3OfferDetailsContent(
                    first as String,
                    second as C3DealDetailsState.OfferDetails,
                    third as Function0<*>,
                    fourth as Function0<*>,
                    fifth as Function0<*>,
                    sixth as Function0<*>,
                    seventh as Function0<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            4 -> {
                // second holds the lambda itself, so the forwarded arguments are first and then
                // third to seventh, six in all, in that order.
                val lambda = second as ComposableLambdaImpl
                val composer = p1 as Composer
                // Unlike the other composable kinds, 1 is ORed in after updateChangedFlags rather
                // than into changed before it.
                val flags = RecomposeScopeImplKt.updateChangedFlags(changed) or 1
                lambda.invoke(first, third, fourth, fifth, sixth, seventh, composer, flags)
                Unit
            }
            5 -> {
                // ExplainerItem takes the Modifier first, so second precedes first; here sixth is
                // a String and fifth is the only Function0.
                ExplainerItemKt.ExplainerItem(
                    second as Modifier,
                    first as String,
                    third as String,
                    fourth as String,
                    fifth as Function0<*>,
                    sixth as String,
                    seventh as Function2<*, *, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            6 -> {
                // Slots are passed in the kind 6 constructor's order, which leaves second, the
                // Modifier, as the last argument.
                InfoBoxKt.InfoBox(
                    first as String,
                    third as String,
                    fourth as String,
                    fifth as String,
                    sixth as Function3<*, *, *, *>,
                    seventh as Function0<*>,
                    second as Modifier,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            7 -> {
                // fifth is passed before third and fourth, matching the kind 7 constructor, so the
                // NavigationButton is the third argument.
                LoyaltyFollowUpContentKt.LoyaltyFollowUpContent(
                    first as String,
                    second as LoyaltyFollowUpState.LoyaltyFollowUp,
                    fifth as NavigationButton,
                    third as Function0<*>,
                    fourth as Function0<*>,
                    sixth as Function1<*, *>,
                    seventh as Function0<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            8 -> {
                // Scaffold measure pass: measures each slot and places them around the insets
                val insets = second as WindowInsets
                // Each of the five content slots is subcomposed once below under its own
                // ScaffoldLayoutContent key, and only the first measurable it emits is used.
                val topBar = first as Function2<*, *, *>
                val snackbar = third as Function2<*, *, *>
                val fab = fourth as Function2<*, *, *>
                val bottomBar = fifth as Function2<*, *, *>
                val contentPadding = sixth as `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
                val content = seventh as Function2<*, *, *>
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val fabSpacing = ScaffoldKt.FabSpacing
                // The scaffold sizes itself to the incoming max width and height; these two values
                // also anchor FAB placement and the final layout call.
                val layoutWidth = Constraints.getMaxWidth_impl(constraints.unbox_impl())
                val layoutHeight = Constraints.getMaxHeight_impl(constraints.unbox_impl())
                // Every slot is measured with looseConstraints instead of the incoming
                // constraints, and the snackbar and FAB are shrunk further by the insets.
                val looseConstraints = Constraints.`copy_Zbe2FdA$default`(constraints.unbox_impl(), 0, 0, 0, 0, 10, null)
                // Left and right are resolved for the current layout direction; all three insets
                // are in pixels.
                val leftInset = insets.getLeft(scope, scope.layoutDirection)
                val rightInset = insets.getRight(scope, scope.layoutDirection)
                val bottomInset = insets.getBottom(scope)
                // first() throws if a slot emits nothing, so each slot must emit at least one
                // node; an absent top bar, FAB or bottom bar is detected later by a 0×0 size.
                val topBarPlaceable: Placeable = scope.subcompose(ScaffoldLayoutContent.TopBar, topBar).first()
                    .measure_BRTryo0(looseConstraints)
                val snackbarMeasurable = scope.subcompose(ScaffoldLayoutContent.Snackbar, snackbar).first()
                // Negative offsets shrink the max size: with insets of 16px left, 24px right and
                // 48px bottom and a 1080×2000 loose max, the snackbar and FAB may be at most
                // 1040×1952.
                val horizontalOffset = -leftInset - rightInset
                val verticalOffset = -bottomInset
                val snackbarPlaceable: Placeable = snackbarMeasurable.measure_BRTryo0(
                    ConstraintsKt.offset_NN6Ew_U(looseConstraints, horizontalOffset, verticalOffset)
                )
                val fabPlaceable: Placeable = scope.subcompose(ScaffoldLayoutContent.Fab, fab).first()
                    .measure_BRTryo0(ConstraintsKt.offset_NN6Ew_U(looseConstraints, horizontalOffset, verticalOffset))
                // For this kind, changed holds the FabPosition value, compared below with
                // equals_impl0.
                val fabPosition = changed
                // A 0×0 FAB counts as none: fabPlacement stays null, which also leaves
                // fabOffsetFromBottom null and bases the snackbar on the bottom bar or inset.
                val fabPlacement: FabPlacement?
                if (fabPlaceable.width == 0 && fabPlaceable.height == 0) {
                    fabPlacement = null
                } else {
                    val fabWidth = fabPlaceable.width
                    val fabHeight = fabPlaceable.height
                    val companion = FabPosition.Companion
                    val fabLeftOffset: Int
                    // Start sits at the leading edge: if the spacing rounds to 42px and there are
                    // no insets, a 168px FAB in a 1080px layout gets 42 in LTR and 1080 - 42 - 168
                    // = 870 in RTL.
                    if (FabPosition.equals_impl0(fabPosition, companion.getStart_ERTFSPs())) {
                        if (scope.layoutDirection == LayoutDirection.Ltr) {
                            fabLeftOffset = scope.roundToPx_0680j_4(fabSpacing) + leftInset
                        } else {
                            fabLeftOffset = layoutWidth - scope.roundToPx_0680j_4(fabSpacing) - fabWidth - rightInset
                        }
                    } else if (!FabPosition.equals_impl0(fabPosition, companion.getEnd_ERTFSPs())
                        && !FabPosition.equals_impl0(fabPosition, companion.getEndOverlay_ERTFSPs())
                    ) {
                        // Any position other than Start, End or EndOverlay is centred between the
                        // insets with integer division: (1080 - 168 + 0 - 0) / 2 = 456.
                        fabLeftOffset = (layoutWidth - fabWidth + leftInset - rightInset) / 2
                    } else if (scope.layoutDirection != LayoutDirection.Ltr) {
                        // End and EndOverlay mirror Start: in RTL the FAB goes to the left edge,
                        // and in LTR to the right edge (870 in the example above).
                        fabLeftOffset = scope.roundToPx_0680j_4(fabSpacing) + leftInset
                    } else {
                        fabLeftOffset = layoutWidth - scope.roundToPx_0680j_4(fabSpacing) - fabWidth - rightInset
                    }
                    // FabPlacement keeps only the left offset and the measured size; the vertical
                    // position is worked out separately below.
                    fabPlacement = FabPlacement(fabLeftOffset, fabWidth, fabHeight)
                }
                val bottomBarPlaceable: Placeable = scope.subcompose(ScaffoldLayoutContent.BottomBar, bottomBar).first()
                    .measure_BRTryo0(looseConstraints)
                // As with the FAB, the bottom bar counts as empty only when both its width and its
                // height are 0.
                val isBottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0
                val fabOffsetFromBottom: Int?
                if (fabPlacement != null) {
                    // With a visible bottom bar and a position other than EndOverlay, the FAB
                    // clears the bar, for example 42 + 168 + 210 = 420 for a 210px bar; otherwise
                    // it clears only the bottom inset, 48 + 42 + 168 = 258.
                    if (!isBottomBarEmpty
                        && !FabPosition.equals_impl0(fabPosition, FabPosition.Companion.getEndOverlay_ERTFSPs())
                    ) {
                        val aboveBottomBar = fabPlacement.height + bottomBarPlaceable.height
                        fabOffsetFromBottom = scope.roundToPx_0680j_4(fabSpacing) + aboveBottomBar
                    } else {
                        val aboveSpacing = scope.roundToPx_0680j_4(fabSpacing) + fabPlacement.height
                        fabOffsetFromBottom = insets.getBottom(scope) + aboveSpacing
                    }
                } else {
                    fabOffsetFromBottom = null
                }
                val snackbarHeight = snackbarPlaceable.height
                var snackbarOffsetFromBottom = 0
                // A zero-height snackbar keeps offset 0; otherwise its height is added to the FAB
                // offset if there is a FAB, else to the bottom bar height, else to the bottom
                // inset, for example 420 + 150 = 570.
                if (snackbarHeight != 0) {
                    val baseOffset: Int
                    if (fabOffsetFromBottom != null) {
                        baseOffset = fabOffsetFromBottom
                    } else {
                        val bottomBarHeight: Int? = if (isBottomBarEmpty) null else bottomBarPlaceable.height
                        baseOffset = bottomBarHeight ?: insets.getBottom(scope)
                    }
                    snackbarOffsetFromBottom = baseOffset + snackbarHeight
                }
                // The insets, as dp padding, always supply the start and end padding, and supply
                // top or bottom padding only when that bar is absent.
                val insetsPadding: PaddingValues = WindowInsetsKt.asPaddingValues(insets, scope)
                // A present top bar replaces the top inset with its own height converted to dp,
                // for example 147px at density 2.625 gives 56dp; the bottom bar does the same just
                // below.
                val topPadding = if (topBarPlaceable.width == 0 && topBarPlaceable.height == 0)
                    insetsPadding.calculateTopPadding_D9Ej5fM() else scope.toDp_u2uoSUM(topBarPlaceable.height)
                val bottomPadding = if (isBottomBarEmpty) insetsPadding.calculateBottomPadding_D9Ej5fM()
                    else scope.toDp_u2uoSUM(bottomBarPlaceable.height)
                // Written before MainContent is subcomposed, so any read of the holder during that
                // composition sees this pass's padding.
                contentPadding.paddingHolder = PaddingKt.PaddingValues_a9UjIt4(
                    PaddingKt.calculateStartPadding(insetsPadding, scope.layoutDirection),
                    topPadding,
                    PaddingKt.calculateEndPadding(insetsPadding, scope.layoutDirection),
                    bottomPadding
                )
                // Main content is not shrunk by the bars or insets here; the space they take is
                // expressed only through the padding set above.
                val bodyPlaceable: Placeable = scope.subcompose(ScaffoldLayoutContent.MainContent, content).first()
                    .measure_BRTryo0(looseConstraints)
                // Lays out at the full size and hands every placeable and computed offset to
                // ScaffoldLayoutPlacement; the MeasureResult is this branch's value.
                MeasureScope.`layout$default`(
                    scope, layoutWidth, layoutHeight, null,
                    ScaffoldLayoutPlacement(
                        bodyPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, scope,
                        layoutHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement,
                        fabPlaceable, fabOffsetFromBottom
                    ),
                    4, null
                )
            }
            9 -> {
                // ShortcutCard takes the String in first before the Modifier in second, the
                // reverse of kinds 0 and 5.
                ShortcutCardKt.ShortcutCard(
                    first as String,
                    second as Modifier,
                    third as String,
                    fourth as String,
                    fifth as String,
                    sixth as Function0<*>,
                    seventh as Function0<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            10 -> {
                // Sliding puzzle drag: move the tile toward the empty one, or shake it when blocked
                val tiles = second as List<*>
                // second is the tile list searched for the empty tile, while fourth and fifth are
                // a further list and callback passed only to moveTile.
                val draggedTile = first as Tile
                val onTilesChange = third as Function1<*, *>
                val secondaryList = fourth as List<*>
                val secondaryCallback = fifth as Function1<*, *>
                val coroutineScope = sixth as CoroutineScope
                val shakeOffset = seventh as Animatable<*, *>
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // Consumed before any check, so the pointer event is consumed even when the drag
                // is ignored or the tile only shakes.
                change.consume()
                // Only the first tile with isEmpty set is used; if there is none, the drag does
                // nothing.
                val emptyTile = tiles.firstOrNull { (it as Tile).isEmpty } as Tile?
                if (emptyTile == null) {
                    Unit
                } else {
                    // A null direction from dominantDragDirection also ends the handler without
                    // moving or shaking anything.
                    val direction: Direction? =
                        SlidingPuzzleKt.`_access$dominantDragDirection_k_4lQ0M`(offset.unbox_impl())
                    if (direction == null) {
                        Unit
                    } else {
                        // A blocked move shakes the dragged tile through shakeOffset in
                        // coroutineScope and leaves the list alone; an allowed move goes to
                        // moveTile, which also receives changed as its int argument.
                        if (SlidingPuzzleKt.`_access$canMoveTile_moWRBKg`(draggedTile, emptyTile, direction, offset.unbox_impl())) {
                            SlidingPuzzleKt.moveTile(draggedTile, tiles, onTilesChange, changed, secondaryList, secondaryCallback)
                        } else {
                            SlidingPuzzleKt.`_access$shakeTile`(coroutineScope, shakeOffset)
                        }
                        Unit
                    }
                }
            }
            // Kind 11 and the fallback both call a Content method with a Modifier and five slot
            // lambdas; they differ in receiver type and in fifth being a ComposableLambda here,
            // and any lambdaKind not listed reaches the fallback.
            11 -> {
                (first as SlotLayout).Content(
                    second as Modifier,
                    third as Function2<*, *, *>,
                    fourth as Function2<*, *, *>,
                    fifth as ComposableLambda,
                    sixth as Function2<*, *, *>,
                    seventh as Function2<*, *, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
            else -> {
                (first as SlotContainer).Content(
                    second as Modifier,
                    third as Function2<*, *, *>,
                    fourth as Function2<*, *, *>,
                    fifth as Function2<*, *, *>,
                    sixth as Function2<*, *, *>,
                    seventh as Function2<*, *, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                )
                Unit
            }
        }
    }
}
