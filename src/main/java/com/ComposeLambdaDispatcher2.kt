/*
 * Runs one of many lambda bodies, chosen by lambdaId, over two captured values (firstCapture,
 * secondCapture) and the three call arguments p1, p2 and p3. Most branches are composable content:
 * they read p2 as the Composer and p3 as the changed-flags Int, ask shouldExecute whether the body
 * must run, emit UI, and otherwise call skipToGroupEnd. Ids 8 and 23 return a Modifier from inside
 * a replace group. Ids 2, 11, 12, 22 and 25, and the else branch, are not composable: they deliver
 * a coroutine element, unlock a mutex, add a rounded rectangle to a Path, set a typeface span, or
 * run a measure function. The lambdaId and both captures are fixed vals set by the constructors,
 * so an instance always runs the same branch, and an id that does not match the capture types
 * fails at its first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.Indication
import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material.TabKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRectKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.order.location.model.RestaurantListTranslations
import com.galsavik.ui.customcomponents.QuantityPickerState
import com.ralnotra.compose.feature.account.content.`ComposableSingletons$AccountSecurityKt`
import com.ralnotra.compose.feature.more.`ComposableSingletons$MoreScreenKt`
import com.ralnotra.compose.feature.smartwebview.McdWebView
import com.ralnotra.compose.feature.video.PlayerManager
import com.ralnotra.compose.tooling.debugmenu.DebugMenuViewModel
import com.ralnotra.compose.ui.components.AppImageKt
import com.ralnotra.compose.ui.components.text.Headline2Kt
import com.ralnotra.compose.ui.components.text.Headline3Kt
import com.ralnotra.compose.ui.components.text.Headline4Kt
import com.ralnotra.compose.ui.components.text.TextMediumBoldKt
import com.ralnotra.compose.ui.components.text.TextMediumRegularKt
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithSquareIllustrationRightKt
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.PageHeaderKt
import com.ralnotra.compose.ui.figmacomponents.SectionHeaderKt
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallPrimaryKt
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.ColorsKt
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IconsKt
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderViewKt
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryState
import com.ralnotra.ordering.agerestrictedwarning.AgeRestrictedWarningBottomSheetDialogFragment
import com.ralnotra.ordering.recentorderbagoverflow.RecentOrderBagOverflowDialogFragment
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListState
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListState
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.reportanissue.models.ReportAnIssueSection
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreenKt
import com.ralnotra.storybook.ui.componentlist.`StorybookComponentListScreenKt$StoriesList$lambda$0$0$0$1$$inlined$sortedBy$1`
import com.ralnotra.storybook.ui.home.MenuSection
import com.ralnotra.storybook.ui.home.StorybookHomeScreenKt
import com.ralnotra.storybook.ui.home.StorybookHomeViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import kotlinx.coroutines.sync.MutexImpl
import kotlin.coroutines.CoroutineContext

// Runs one of several composable, layout and coroutine lambda bodies, selected by [lambdaId].
class ComposeLambdaDispatcher2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The return type is Any? because the branches return different things: Unit from most
     * branches, a Modifier from ids 8 and 23, and a MeasureResult from the else branch. p1, p2 and
     * p3 are cast differently per branch, so a caller must pass arguments that match the id it was
     * built with. Any id outside 0 through 28, including negative ids, falls through to the
     * measure branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaId) {
            // Id 0 is a lazy-list item that shows the account security page header, using the
            // captured test tag and the title from the security translations.
            0 -> {
                val testTag = firstCapture as String
                val security = secondCapture as AccountDetailsState.AccountSecurity
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The body runs when the masked flags differ from 16, or when shouldExecute
                // decides it must run anyway from bit 0. For example, intValue 16 gives 16 and
                // 0x11 = 16, so the first argument is false and bit 0 is 0, which lets the
                // composer skip. intValue 17 gives 17, which differs from 16, so the body runs.
                // The same test appears in most content branches below.
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    // Tracing is bracketed by isTraceInProgress checks, so when no trace is
                    // running each branch pays for only two boolean checks. Every traceEventStart
                    // must be matched by a traceEventEnd on the same path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1308001185,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.account.content.AccountSecurity.<anonymous>.<anonymous>.<anonymous> (AccountSecurity.kt:47)"
                        )
                    }
                    // The header fills the width and wraps its height. The remaining slot takes a
                    // shared composable singleton from the account security screen, so no new
                    // lambda is allocated per composition.
                    PageHeaderKt.PageHeader(
                        testTag,
                        SizeKt.`wrapContentHeight$default`(
                            SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                            null,
                            false,
                            3,
                            null
                        ),
                        security.translations.accountSecurityTitle,
                        `ComposableSingletons$AccountSecurityKt`.`getLambda$_587544612$platform_compose_release`(),
                        null,
                        composer,
                        3120,
                        16
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When shouldExecute says no work is needed, skipToGroupEnd keeps the
                    // previously emitted UI for this group unchanged. Omitting it would leave the
                    // composer's group position out of step with the slot table.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 1 builds the body of the age-restricted warning sheet: a column that holds a 44
            // dp icon, a headline and a body text, with both strings read from the fragment's
            // translations by resource id.
            1 -> {
                val testTag = firstCapture as String
                val fragment = secondCapture as AgeRestrictedWarningBottomSheetDialogFragment
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1741114552,
                            intValue,
                            -1,
                            "com.ralnotra.ordering.agerestrictedwarning.AgeRestrictedWarningBottomSheetDialogFragment.onViewCreated.<anonymous>.<anonymous> (AgeRestrictedWarningBottomSheetDialogFragment.kt:90)"
                        )
                    }
                    val companion = Modifier.Companion
                    // The 16 dp value is used twice: as the column's vertical padding and as the
                    // headline's bottom padding. Changing it here moves both.
                    val verticalPadding = 16f
                    // Only the vertical padding is given, as 16 dp. Horizontal padding stays 0, so
                    // the column's content lines up with the sheet's left and right edges.
                    val modifier = PaddingKt.`padding_VpY3zN4$default`(
                        companion,
                        0.0f,
                        Dp.constructor_impl(verticalPadding),
                        1,
                        null
                    )
                    // The column measure policy uses top arrangement and start alignment, so
                    // children stack downward in emission order and hug the start edge.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The composite key hash, the composition-local map and the materialized
                    // modifier are all read before the node is started. The updater calls below
                    // write them into the node, whether it was just created or reused.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // A null applier means this code is running outside a real UI composition.
                    // invalidApplier is called before any node operation is attempted.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // During first insertion the composer builds a new layout node from the
                    // constructor. On recomposition it reuses the existing node. Either way the
                    // node stays open until the matching endNode below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes the measure policy and composition locals through
                    // LayoutNodeSetup, then the materialized modifier, together with the key-hash
                    // setup from CompositeKeySetup. All of this happens between starting and
                    // ending the node so the node sees a complete configuration.
                    val updater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(
                        updater,
                        materialized,
                        CompositeKeySetup.applyKeyHash(nodeCompanion, updater, hashCode, updater)
                    )
                    // The icon is 44 dp square. Icons.$stable is combined with a further flag
                    // value and passed as the changed mask.
                    IconsKt.ImSqSStaff_ww6aTOc(
                        Icons,
                        null,
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(44f)),
                        0L,
                        composer,
                        Icons.`$stable` or 0x180,
                        5
                    )
                    // The headline gets 12 dp above and 16 dp below, with 0 start and end. The
                    // title string is looked up in the fragment's translations by its resource id
                    // on every recomposition of this group.
                    Headline2Kt.Headline2_FfRVveA(
                        testTag,
                        fragment.translations.get(com.ralnotra.ordering.R.string.order_age_restricted_pop_up_title),
                        PaddingKt.`padding_qDBjuR0$default`(
                            companion,
                            0.0f,
                            Dp.constructor_impl(12f),
                            0.0f,
                            Dp.constructor_impl(verticalPadding),
                            5,
                            null
                        ),
                        0,
                        0L,
                        0,
                        0,
                        false,
                        composer,
                        384,
                        248
                    )
                    // The body text passes no modifier, so it sits flush inside the column
                    // padding, directly under the headline's 16 dp bottom padding.
                    TextMediumRegularKt.TextMediumRegular_veLr3fA(
                        testTag,
                        fragment.translations.get(com.ralnotra.ordering.R.string.order_age_restricted_pop_up_body),
                        null,
                        0,
                        0,
                        0L,
                        0L,
                        0,
                        0,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        2044
                    )
                    // endNode closes the layout node opened by startReusableNode. The three
                    // children emitted in between become the column's children in top-to-bottom
                    // order: icon, headline, then body.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 2 is not composable: p1 and p2 are ignored. The captured function is passed to
            // callUndeliveredElement together with the captured element and the coroutine context
            // from p3, and the branch returns Unit.
            2 -> {
                val onUndelivered = firstCapture as Function1<Any?, Any?>
                val context = p3 as CoroutineContext
                OnUndeliveredElementKt.callUndeliveredElement(onUndelivered, secondCapture, context)
                Unit
            }

            // Id 3 renders a context menu column. A ContextMenuScope is remembered across
            // recompositions, rebuilt by the captured builder function on each run, and then drawn
            // with the captured colors.
            3 -> {
                val buildMenu = firstCapture as Function1<Any?, Any?>
                val colors = secondCapture as ContextMenuColors
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -250345048,
                            intValue,
                            -1,
                            "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)"
                        )
                    }
                    // The scope is created only on first composition, when the slot holds
                    // Composer.Empty. After that the same scope instance is reused, so its
                    // identity stays stable for the lifetime of this group.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = ContextMenuScope(
                            `ComposableSingletons$ContextMenuUiKt`.`getLambda$_1571120048$foundation`()
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val menuScope = rememberedValue as ContextMenuScope
                    // The scope is cleared before the builder runs. Without this, each
                    // recomposition would append the builder's items to those from the previous
                    // run and the menu would show duplicates.
                    menuScope.`clear$foundation`()
                    buildMenu.invoke(menuScope)
                    // Content draws whatever the builder just added. The builder must run before
                    // Content, or the menu would show the items from the previous recomposition.
                    menuScope.`Content$foundation`(colors, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 4 is a lazy-list item that shows the description text of a loaded
            // scan-loyalty-card state.
            4 -> {
                val state = secondCapture as DealsScanLoyaltyCardState.Loaded
                val testTag = firstCapture as String
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1187620562,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.dealsscan.DealsScanContent.<anonymous>.<anonymous>.<anonymous> (DealsScanContent.kt:94)"
                        )
                    }
                    // The text fills the width, wraps its height and is inset for display cutouts
                    // before any spacing padding is applied. Cutout insets therefore add to, and
                    // do not replace, the spatial padding below.
                    val modifier = WindowInsetsPadding_androidKt.displayCutoutPadding(
                        SizeKt.`wrapContentHeight$default`(
                            SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                            null,
                            false,
                            3,
                            null
                        )
                    )
                    val xxlarge = SpatialSystem.xxlarge
                    val startPadding = Dp.constructor_impl(xxlarge.value)
                    val endPadding = Dp.constructor_impl(xxlarge.value)
                    // Start and end both use SpatialSystem.xxlarge and the top uses
                    // SpatialSystem.large. The bottom is 0, so spacing below the text comes from
                    // the next list item.
                    val padded = PaddingKt.`padding_qDBjuR0$default`(
                        modifier,
                        startPadding,
                        Dp.constructor_impl(SpatialSystem.large.value),
                        endPadding,
                        0.0f,
                        8,
                        null
                    )
                    // The text is aligned to the start explicitly, rather than left to the
                    // component's own default alignment.
                    TextMediumRegularKt.TextMediumRegular_veLr3fA(
                        testTag,
                        state.translations.description,
                        padded,
                        0,
                        0,
                        0L,
                        0L,
                        TextAlign.Companion.getStart_e0LSkKk(),
                        0,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        1912
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 5 is a lazy-grid item that shows the stacked-deals section header with the list's
            // title and subtitle.
            5 -> {
                val list = secondCapture as DealsStackedListState.DealsStackedList
                val testTag = firstCapture as String
                val gridItemScope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2121469646,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.deals.dealsListSection.<anonymous>.<anonymous> (DealsStackedListScreen.kt:147)"
                        )
                    }
                    val title = list.title
                    val subtitle = list.subtitle
                    // The header fills the width and wraps its height. Its padding is
                    // SpatialSystem.xxlarge horizontally and SpatialSystem.medium vertically. The
                    // title and subtitle go to the header's title and subtitle slots, and the
                    // other optional slots stay null.
                    SectionHeaderKt.SectionHeader(
                        testTag,
                        PaddingKt.padding_VpY3zN4(
                            SizeKt.`wrapContentHeight$default`(
                                SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                                null,
                                false,
                                3,
                                null
                            ),
                            Dp.constructor_impl(SpatialSystem.xxlarge.value),
                            Dp.constructor_impl(SpatialSystem.medium.value)
                        ),
                        title,
                        null,
                        subtitle,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        232
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 6 renders one debug-menu section inside a full-width rounded Surface. The section
            // content is a remembered composable lambda that closes over the section and the view
            // model.
            6 -> {
                val section = firstCapture as com.ralnotra.compose.tooling.debugmenu.MenuSection
                val viewModel = secondCapture as DebugMenuViewModel
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1930669617,
                            intValue,
                            -1,
                            "com.ralnotra.compose.tooling.debugmenu.DebugMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DebugMenuScreen.kt:101)"
                        )
                    }
                    // The corners are 14 dp. Tonal and shadow elevation are both 0 dp, so the
                    // Surface draws as a flat rounded card in the theme's surface color.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(14f))
                    val zero = 0f
                    val tonalElevation = Dp.constructor_impl(zero)
                    val shadowElevation = Dp.constructor_impl(zero)
                    val surfaceColor = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`)
                        .getSurface_0d7_KjU()
                    // rememberComposableLambda keeps the same lambda instance across
                    // recompositions and updates the block it runs. The block,
                    // SectionContentLambdas, is built fresh on each run with the current section
                    // and view model.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        shape,
                        surfaceColor,
                        0L,
                        tonalElevation,
                        shadowElevation,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -857759980,
                            true,
                            SectionContentLambdas(section, viewModel, 16),
                            composer,
                            54
                        ) as Function2<Any?, Any?, Any?>,
                        composer,
                        12804102,
                        72
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 7 is a row in the debug panel's log list. It shows an "App Logs" headline in
            // white on one side and a "Clear Logs" button on the other.
            7 -> {
                val testTag = firstCapture as String
                val onClear = secondCapture as Function0<Any?>
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1881986763,
                            intValue,
                            -1,
                            "com.ralnotra.compose.ui.components.DebugPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DebugPanel.kt:163)"
                        )
                    }
                    val companion = Modifier.Companion
                    val modifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                    // SpaceBetween arrangement pushes the two children to opposite ends of the
                    // full-width row, and Alignment.Top aligns their top edges.
                    val policy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(
                        updater,
                        materialized,
                        CompositeKeySetup.applyKeyHash(nodeCompanion, updater, hashCode, updater)
                    )
                    Headline4Kt.Headline4_tjbCMG4(
                        testTag,
                        null,
                        "App Logs",
                        Color.Companion.getWhite_0d7_KjU(),
                        0,
                        0,
                        0,
                        false,
                        composer,
                        3456,
                        242
                    )
                    // The 4 dp padding is applied before the fixed size, so it surrounds the 100
                    // by 44 dp button. When the row has room, the button takes about 108 by 52 dp.
                    val buttonModifier = SizeKt.height_3ABfNKs(
                        SizeKt.width_3ABfNKs(
                            PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(4f)),
                            Dp.constructor_impl(100f)
                        ),
                        Dp.constructor_impl(44f)
                    )
                    // The click handler is rebuilt only when onClear changes identity or nothing
                    // has been remembered yet. Otherwise the same handler instance is passed back,
                    // which keeps the button's input stable between recompositions.
                    val changed = composer.changed(onClear)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = ClickCallbacks(19, onClear)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The remembered handler, of type ClickCallbacks, is cast to a Function0 and
                    // used as the button's click action, with "Clear Logs" as its label.
                    FloatingExtraSmallPrimaryKt.FloatingExtraSmallPrimary(
                        testTag,
                        buttonModifier,
                        false,
                        false,
                        false,
                        "Clear Logs",
                        rememberedValue as Function0<Unit>,
                        composer,
                        196656,
                        28
                    )
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 8 returns a Modifier, not Unit. It has no shouldExecute check: it always runs,
            // inside a replace group, and produces an indication modifier for the captured
            // indication and interaction source.
            8 -> {
                val indication = firstCapture as Indication
                val source = secondCapture as InteractionSource
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The replace group uses the same key as its trace event. It must be closed by
                // endReplaceGroup before the modifier is returned, on every path.
                composer.startReplaceGroup(-353972293)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -353972293,
                        intValue,
                        -1,
                        "androidx.compose.foundation.indication.<anonymous> (Indication.kt:176)"
                    )
                }
                // rememberUpdatedInstance gives the indication instance for the interaction
                // source. The wrapping InstanceIndicationModifier is rebuilt only when that
                // instance changes, so an unchanged instance yields the same modifier object.
                val instance = indication.rememberUpdatedInstance(source, composer, 0)
                val changed = composer.changed(instance)
                var rememberedValue = composer.rememberedValue()
                if (changed || rememberedValue == Composer.Empty) {
                    rememberedValue = InstanceIndicationModifier(instance)
                    composer.updateRememberedValue(rememberedValue)
                }
                val indicationModifier = rememberedValue as InstanceIndicationModifier
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                composer.endReplaceGroup()
                indicationModifier
            }

            // Id 9 is the media toggle button's content: a play icon while paused, a pause icon
            // while playing, and a spinning loader in any other player state.
            9 -> {
                val playerState = secondCapture as PlayerManager.PlayerState
                val testTag = firstCapture as String
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the caller has not said whether the BoxScope changed, its bits (mask 6) are
                // zero. The branch then checks the scope itself and sets 4 if it changed or 2 if
                // not. For example, intValue 0 becomes 2 when the scope is unchanged.
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changed(boxScope)) 4 else 2
                }
                // This branch uses mask 0x13 and compares with 18, because the scope's bits now
                // take part. For example, 18 and 0x13 = 18, so the first argument is false and the
                // body may be skipped. 20 and 0x13 = 16, so the body runs.
                if (composer.shouldExecute(intValue and 0x13 != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -210930661,
                            intValue,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.buttons.MediaToggleButton.<anonymous> (MediaToggleButton.kt:54)"
                        )
                    }
                    // Each state gets its own replace group with a distinct key. Switching between
                    // paused, playing and loading therefore replaces that group's content instead
                    // of trying to reuse the previous icon's slots.
                    when (playerState) {
                        PlayerManager.PlayerState.PAUSED -> {
                            composer.startReplaceGroup(-840899707)
                            IconsKt.IcPlayFilled_ww6aTOc(
                                Icons,
                                null,
                                null,
                                ColorsKt.uiPaletteGreyscaleWhite(Colors, composer, 6),
                                composer,
                                6,
                                3
                            )
                            composer.endReplaceGroup()
                        }

                        PlayerManager.PlayerState.PLAYING -> {
                            composer.startReplaceGroup(-840895642)
                            IconsKt.IcPauseFilled_ww6aTOc(
                                Icons,
                                null,
                                null,
                                ColorsKt.uiPaletteGreyscaleWhite(Colors, composer, 6),
                                composer,
                                6,
                                3
                            )
                            composer.endReplaceGroup()
                        }

                        else -> {
                            // The loader is as tall as SpatialSystem.touchAreaMinimum and is
                            // centered in the box through BoxScope.align. It matches any state
                            // other than PAUSED or PLAYING.
                            composer.startReplaceGroup(-840892524)
                            LottieSpinningLoaderViewKt.LottieSpinningLoaderView(
                                testTag,
                                with(boxScope) {
                                    SizeKt.height_3ABfNKs(
                                        Modifier.Companion,
                                        Dp.constructor_impl(SpatialSystem.touchAreaMinimum.value)
                                    ).align(Alignment.Center)
                                },
                                true,
                                composer,
                                384,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 10 is the More screen's heading item: a headline with the section title and a
            // square illustration on the right taken from a shared composable singleton.
            10 -> {
                val state = secondCapture as MoreState.More
                val testTag = firstCapture as String
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1815010908,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.more.MoreContent.<anonymous>.<anonymous>.<anonymous> (MoreScreen.kt:107)"
                        )
                    }
                    val moreSectionTitle = state.translations.moreSectionTitle
                    val companion = Modifier.Companion
                    // The semantics block, MergedSemanticsBlocks, is remembered once, because it
                    // captures nothing that changes between recompositions.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = MergedSemanticsBlocks(13)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // semantics is called with mergeDescendants true, so the headline and
                    // illustration are merged into a single accessibility node. Vertical padding
                    // of SpatialSystem.medium is then applied, followed by full width and wrapped
                    // height.
                    HeadlineWithSquareIllustrationRightKt.HeadlineWithSquareIllustrationRight(
                        testTag,
                        SizeKt.`wrapContentHeight$default`(
                            SizeKt.`fillMaxWidth$default`(
                                PaddingKt.`padding_VpY3zN4$default`(
                                    SemanticsModifierKt.semantics(
                                        companion,
                                        true,
                                        rememberedValue as Function1<SemanticsPropertyReceiver, Unit>
                                    ),
                                    0.0f,
                                    Dp.constructor_impl(SpatialSystem.medium.value),
                                    1,
                                    null
                                ),
                                0.0f,
                                1,
                                null
                            ),
                            null,
                            false,
                            3,
                            null
                        ),
                        `ComposableSingletons$MoreScreenKt`.`getLambda$1637218291$platform_compose_release`(),
                        moreSectionTitle,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        240
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 11 is not composable. It unlocks the captured MutexImpl, passing secondCapture as
            // the owner argument.
            11 -> {
                val mutex = firstCapture as MutexImpl
                mutex.unlock(secondCapture)
                Unit
            }

            // Id 12 writes holder.owner through MutexImpl.i for this mutex, then unlocks with the
            // same owner. The set happens before unlock, so unlock receives the owner that was
            // just stored.
            12 -> {
                val mutex = firstCapture as MutexImpl
                val holder = secondCapture as LockOwnerHolder
                MutexImpl.i.set(mutex, holder.owner)
                mutex.unlock(holder.owner)
                Unit
            }

            // Id 13 is a lazy-list item that shows the points-history introduction text.
            13 -> {
                val testTag = firstCapture as String
                val state = secondCapture as DealsMyPointsHistoryState.MyPointsHistory
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1950823075,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.points.MyPointsHistoryContent.<anonymous>.<anonymous>.<anonymous> (MyPointsHistoryContent.kt:37)"
                        )
                    }
                    val myPointsHistoryText = state.translations.myPointsHistoryText
                    val modifier = SizeKt.`wrapContentHeight$default`(
                        SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        null,
                        false,
                        3,
                        null
                    )
                    // Start and end both use SpatialSystem.xxlarge. SpatialPadding.padded also
                    // receives SpatialSystem.large and the SpatialSystem.xlarge value alongside
                    // the full-width, wrap-height modifier, and the text draws with the modifier
                    // it returns.
                    val xxlarge = SpatialSystem.xxlarge
                    val startPadding = Dp.constructor_impl(xxlarge.value)
                    val endPadding = Dp.constructor_impl(xxlarge.value)
                    val xlargePadding = Dp.constructor_impl(SpatialSystem.xlarge.value)
                    TextMediumRegularKt.TextMediumRegular_veLr3fA(
                        testTag,
                        myPointsHistoryText,
                        SpatialPadding.padded(SpatialSystem.large, modifier, startPadding, xlargePadding, endPadding),
                        0,
                        0,
                        0L,
                        0L,
                        0,
                        0,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        2040
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 14 fills a quantity picker's dropdown column with one DropdownMenuItem per value
            // from minValue to maxValue, highlighting the currently selected value.
            14 -> {
                val pickerState = firstCapture as QuantityPickerState
                val menuState = secondCapture as MutableState<*>
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            419530079,
                            intValue,
                            -1,
                            "com.galsavik.ui.customcomponents.QuantityPicker.<anonymous>.<anonymous> (QuantityPicker.kt:91)"
                        )
                    }
                    // IntRange is inclusive at both ends, so minValue 1 and maxValue 3 give three
                    // items: 1, 2 and 3. If minValue is greater than maxValue the range is empty
                    // and no items are emitted.
                    for (quantity in IntRange(pickerState.minValue, pickerState.maxValue)) {
                        val selected = quantity == pickerState.selectedValue
                        val companion = Modifier.Companion
                        val background: Long
                        // The selected item's background is the theme's primary color at alpha
                        // 0.15. Every other item is transparent. For example, with selectedValue 2
                        // in the range 1 to 3, only the second item is tinted.
                        if (selected) {
                            composer.startReplaceGroup(422012500)
                            background = Color.`copy_wmQWz5c$default`(
                                MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(),
                                0.15f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                            composer.endReplaceGroup()
                        } else {
                            // An empty replace group is opened and closed even on the unselected
                            // path. Each branch then has its own group key, so the composer can
                            // tell which branch ran when the selection moves between items.
                            composer.startReplaceGroup(422103640)
                            composer.endReplaceGroup()
                            background = Color.Companion.getTransparent_0d7_KjU()
                        }
                        val modifier = BackgroundKt.`background_bw27NRU$default`(companion, background, null, 2, null)
                        // The item's text lambda is remembered per quantity through
                        // QuantityTextLambdas, so each row keeps a stable content lambda that
                        // shows its own number.
                        val text = ComposableLambdaKt.rememberComposableLambda(
                            -1283215801,
                            true,
                            QuantityTextLambdas(quantity, 8),
                            composer,
                            54
                        )
                        // The click handler is rebuilt only when the picker state or this quantity
                        // changes. The handler, QuantitySelectCallbacks, holds the picker state,
                        // the quantity and the captured menu state.
                        val changed = composer.changed(pickerState) or composer.changed(quantity)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue == Composer.Empty) {
                            rememberedValue = QuantitySelectCallbacks(pickerState, quantity, menuState, 5)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            text as Function2<Composer, Int, Unit>,
                            rememberedValue as Function0<Unit>,
                            modifier,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            6,
                            504
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 15 builds the body of the sheet shown when reordered items could not be added to
            // the bag. It uses the same column layout as id 1, with a full-bag icon, a headline
            // and a body text.
            15 -> {
                val testTag = firstCapture as String
                val fragment = secondCapture as RecentOrderBagOverflowDialogFragment
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -494014709,
                            intValue,
                            -1,
                            "com.ralnotra.ordering.recentorderbagoverflow.RecentOrderBagOverflowDialogFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous> (RecentOrderBagOverflowDialogFragment.kt:101)"
                        )
                    }
                    val companion = Modifier.Companion
                    val verticalPadding = 16f
                    val modifier = PaddingKt.`padding_VpY3zN4$default`(
                        companion,
                        0.0f,
                        Dp.constructor_impl(verticalPadding),
                        1,
                        null
                    )
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // As in id 1, a null applier means the code is outside a UI composition, and
                    // invalidApplier is called before any node is created or reused.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(
                        updater,
                        materialized,
                        CompositeKeySetup.applyKeyHash(nodeCompanion, updater, hashCode, updater)
                    )
                    IconsKt.ImSqSBagFull_ww6aTOc(
                        Icons,
                        null,
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(44f)),
                        0L,
                        composer,
                        Icons.`$stable` or 0x180,
                        5
                    )
                    Headline2Kt.Headline2_FfRVveA(
                        testTag,
                        fragment.translations.get(com.ralnotra.ordering.R.string.order_bag_fail_to_add_reorder_title),
                        PaddingKt.`padding_qDBjuR0$default`(
                            companion,
                            0.0f,
                            Dp.constructor_impl(12f),
                            0.0f,
                            Dp.constructor_impl(verticalPadding),
                            5,
                            null
                        ),
                        0,
                        0L,
                        0,
                        0,
                        false,
                        composer,
                        384,
                        248
                    )
                    // The "{max_items}" placeholder in the body text is replaced with the bag's
                    // maximum item quantity. For example, a maximum of 10 turns "up to
                    // {max_items}" into "up to 10". If the translation lacks the placeholder, the
                    // text is shown unchanged.
                    TextMediumRegularKt.TextMediumRegular_veLr3fA(
                        testTag,
                        fragment.translations.get(com.ralnotra.ordering.R.string.order_bag_fail_to_add_reorder_body)
                            .replace("{max_items}", fragment.bagViewModel.bagItemMaxQuantity.toString()),
                        null,
                        0,
                        0,
                        0L,
                        0L,
                        0,
                        0,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        2044
                    )
                    // endNode closes the column node, so the icon, headline and body become its
                    // children in that order.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 16 is a report-an-issue list item that shows the section title in bold text.
            16 -> {
                val testTag = firstCapture as String
                val section = secondCapture as ReportAnIssueSection
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1787695138,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.reportanissue.ReportAnIssueContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReportAnIssueContent.kt:48)"
                        )
                    }
                    val companion = Modifier.Companion
                    // The title has SpatialSystem.xxlarge space above it and SpatialSystem.medium
                    // below it, with 0 at the start and end.
                    val bottomPadding = Dp.constructor_impl(SpatialSystem.medium.value)
                    TextMediumBoldKt.TextMediumBold_tjbCMG4(
                        testTag,
                        PaddingKt.`padding_qDBjuR0$default`(
                            companion,
                            0.0f,
                            Dp.constructor_impl(SpatialSystem.xxlarge.value),
                            0.0f,
                            bottomPadding,
                            5,
                            null
                        ),
                        section.title,
                        0L,
                        0,
                        0,
                        0,
                        false,
                        composer,
                        0,
                        248
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 17 is a restaurant-list item that shows the bottom sheet title in the
            // title-32-bold typography style.
            17 -> {
                val testTag = firstCapture as String
                val translations = secondCapture as RestaurantListTranslations
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            164060107,
                            intValue,
                            -1,
                            "com.galsavik.order.location.components.restaurantlist.RestaurantListContent.<anonymous>.<anonymous>.<anonymous> (RestaurantListContent.kt:54)"
                        )
                    }
                    // The test tag is the captured tag with "/title32Bold" appended. For example,
                    // "restaurantList" becomes "restaurantList/title32Bold". The raw Material Text
                    // is used instead of a tagged wrapper, so the tag is set directly on the
                    // modifier.
                    val modifier = TestTagKt.testTag(Modifier.Companion, "$testTag/title32Bold")
                    TextKt.Text_Nvy7gAk(
                        translations.bottomSheetTitle,
                        modifier,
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
                        GalsaVikTypographyStyles.getTitle32Bold(composer, GalsaVikTypographyStyles.`$stable`),
                        composer,
                        0,
                        0,
                        131068
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 18 is a lazy-grid item that shows the unused-rewards section header with its
            // title and description.
            18 -> {
                val testTag = firstCapture as String
                val content = secondCapture as DealsRewardsListState.Loaded.UnburnedContent
                val gridItemScope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            718138067,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.deals.unusedRewardsSection.<anonymous>.<anonymous> (RewardsListScreen.kt:274)"
                        )
                    }
                    // The header's tag comes from ComparisonIdUtil.concatStrings with the captured
                    // tag and "/unusedRewards".
                    val sectionTag = ComparisonIdUtil.concatStrings(testTag, "/unusedRewards")
                    val title = content.title
                    val description = content.description
                    val modifier = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    val xxlarge = SpatialSystem.xxlarge
                    val startPadding = Dp.constructor_impl(xxlarge.value)
                    val endPadding = Dp.constructor_impl(xxlarge.value)
                    // The header has xxlarge start and end padding and xxxlarge top padding, with
                    // bottom 0. The description goes into the same slot that id 5 uses for its
                    // subtitle.
                    SectionHeaderKt.SectionHeader(
                        sectionTag,
                        PaddingKt.`padding_qDBjuR0$default`(
                            modifier,
                            startPadding,
                            Dp.constructor_impl(SpatialSystem.xxxlarge.value),
                            endPadding,
                            0.0f,
                            8,
                            null
                        ),
                        title,
                        null,
                        description,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        232
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 19 matches id 18 except that the tag suffix is "/rewards" and no description is
            // passed, so that slot stays null.
            19 -> {
                val testTag = firstCapture as String
                val content = secondCapture as DealsRewardsListState.Loaded.RewardsContent
                val gridItemScope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            473418264,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.deals.rewardsSection.<anonymous>.<anonymous> (RewardsListScreen.kt:319)"
                        )
                    }
                    val sectionTag = ComparisonIdUtil.concatStrings(testTag, "/rewards")
                    val title = content.title
                    val modifier = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    val xxlarge = SpatialSystem.xxlarge
                    val startPadding = Dp.constructor_impl(xxlarge.value)
                    val endPadding = Dp.constructor_impl(xxlarge.value)
                    SectionHeaderKt.SectionHeader(
                        sectionTag,
                        PaddingKt.`padding_qDBjuR0$default`(
                            modifier,
                            startPadding,
                            Dp.constructor_impl(SpatialSystem.xxxlarge.value),
                            endPadding,
                            0.0f,
                            8,
                            null
                        ),
                        title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        248
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Id 20 shows the total points in a row, vertically centered, read from the captured
            // rewards-list state.
            20 -> {
                val testTag = firstCapture as String
                val state = secondCapture as MutableState<*>
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // As in id 9, the RowScope's bits are filled in when the caller left them unset: 4
                // if the scope changed and 2 if not. The 0x13 mask and the comparison with 18 then
                // include them in the skip decision.
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 0x13 != 18, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -157435200,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.deals.RewardsListScreen.<anonymous>.<anonymous> (RewardsListScreen.kt:100)"
                        )
                    }
                    val modifier = with(rowScope) { Modifier.align(Alignment.CenterVertically) }
                    // The state is read on every run of this body, so this group recomposes when
                    // the state changes. Any value that is not DealsRewardsListState.Loaded,
                    // including null, shows an empty string.
                    val value = state.value
                    val loaded = if (value is DealsRewardsListState.Loaded) value else null
                    val totalPoints = loaded?.totalPoints ?: ""
                    Headline3Kt.Headline3_zklgkvI(
                        testTag,
                        modifier,
                        totalPoints,
                        0L,
                        0,
                        0,
                        0L,
                        0,
                        0,
                        false,
                        composer,
                        805306368,
                        504
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Ids 21 and 23 through 28 delegate to private methods that read the same captures.
            // Their p1, p2 and p3 keep the same meaning as the inline branches of the same kind.
            21 -> renderRedeemImage(p1, p2, p3)

            // Id 22 is not composable. It adds a rounded rectangle the size of p2 to the Path in
            // p1, and its corner radius shrinks as the captured Animatable's value grows.
            22 -> {
                val density = firstCapture as Density
                val animatable = secondCapture as Animatable<*, *>
                val path = p1 as Path
                val size = p2 as Size
                val cornerSize = SearchBarKt.c
                // The radius is (1 - value) times SearchBarKt.c, taken as dp and converted to
                // pixels with the captured density. A value of 0 gives the full size, 0.5 gives
                // half, and 1 gives square corners.
                val radius = density.toPx_0680j_4(
                    Dp.constructor_impl((1 - (animatable.value as Number).toFloat()) * cornerSize)
                )
                // Both 32-bit halves of the packed CornerRadius hold the raw bits of the same
                // float, so x and y radii are equal. For example, 8 px becomes a circular 8 by 8
                // px corner. The rectangle spans the whole size, starting at the origin.
                Path.`addRoundRect$default`(
                    path,
                    RoundRectKt.RoundRect_sniSvfs(
                        androidx.compose.ui.geometry.SizeKt.toRect_uvyYCjk(size.unbox_impl()),
                        CornerRadius.constructor_impl(
                            (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                        )
                    ),
                    null,
                    2,
                    null
                )
                Unit
            }

            23 -> animatedSelectionMagnifier(p1, p2, p3)

            24 -> renderCloseOrBackIcon(p1, p2, p3)

            25 -> applyTypefaceSpan(p1, p2, p3)

            26 -> renderStoriesList(p1, p2, p3)

            27 -> renderStorybookHomeSection(p1, p2, p3)

            28 -> renderTabContent(p1, p2, p3)

            else -> {
                // The fallback measure branch runs the captured four-argument measure function
                // with the MeasureScope, the Measurable, the Constraints and tabRowScope.a.value.
                // It casts the result to MeasureResult, so the captured function must return one.
                val measure = firstCapture as Function4<Any?, Any?, Any?, Any?, Any?>
                val tabRowScope = secondCapture as `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
                measure.invoke(
                    p1 as MeasureScope,
                    p2 as Measurable,
                    p3 as Constraints,
                    tabRowScope.a.value
                ) as MeasureResult
            }
        }
    }

    /**
     * Renders the scan-to-redeem image for id 21: a square image that fills its box and is cropped
     * to fit, loaded from the captured URL together with the redemption item's image value.
     */
    private fun renderRedeemImage(scope: Any?, composerArg: Any?, flags: Any?): Any {
        val imageUrl = firstCapture as String
        val item = secondCapture as DealRedemptionDetails
        val boxScope = scope as BoxScope
        val composer = composerArg as Composer
        val intValue = flags as Int
        if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -450429062,
                    intValue,
                    -1,
                    "com.ralnotra.compose.feature.deals.ScanToRedeemScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:514)"
                )
            }
            // fillMaxSize is applied first and aspectRatio 1 is applied second, so the image keeps
            // a square shape that fits the available space instead of stretching to both
            // dimensions.
            val modifier = AspectRatioKt.`aspectRatio$default`(
                SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null),
                1.0f,
                false,
                2,
                null
            )
            // The semantics block, SemanticsBlocks, is remembered once. It is applied without
            // merging descendants, so it only adds properties to the image's own node.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                rememberedValue = SemanticsBlocks(6)
                composer.updateRememberedValue(rememberedValue)
            }
            // ContentScale.Crop fills the square and trims any overflow, so an image that is not
            // square keeps its proportions and loses its edges.
            AppImageKt.AppImage(
                imageUrl,
                SemanticsModifierKt.`semantics$default`(
                    modifier,
                    false,
                    rememberedValue as Function1<SemanticsPropertyReceiver, Unit>,
                    1,
                    null
                ),
                item.image,
                null,
                0,
                null,
                null,
                ContentScale.Crop,
                composer,
                12582912,
                120
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Returns the magnifier modifier for id 23. The current position is turned into derived state,
     * an Animatable is made to follow it from a LaunchedEffect, and the captured magnifier factory
     * receives a reader of the animated value. The whole body runs inside one replace group.
     */
    private fun animatedSelectionMagnifier(modifierArg: Any?, composerArg: Any?, flags: Any?): Any {
        val getCurrentPosition = firstCapture as Function0<Offset>
        val magnifier = secondCapture as Function1<Function0<Offset>, Modifier>
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        val intValue = flags as Int
        val companion = Composer.Companion
        composer.startReplaceGroup(759876635)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                759876635,
                intValue,
                -1,
                "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:64)"
            )
        }
        // A second trace span covers the part that remembers the animated position, nested inside
        // the outer span. It is closed before the reader is remembered, and the outer span is
        // closed after the magnifier is built.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1589795249,
                0,
                -1,
                "androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:73)"
            )
        }
        // derivedStateOf wraps the captured position function once. Reads of state.value then
        // recompute only when the snapshot values that function reads change.
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == companion.Empty) {
            rememberedValue = SnapshotStateKt.derivedStateOf(getCurrentPosition)
            composer.updateRememberedValue(rememberedValue)
        }
        val state = rememberedValue as State<*>
        var rememberedValue2 = composer.rememberedValue()
        if (rememberedValue2 == companion.Empty) {
            // The Animatable starts at the position that is current on first composition and is
            // remembered for the life of this group. Later position changes reach it only through
            // the effect below, not by recreating it.
            val created = Animatable(
                Offset.box_impl((state.value as Offset).unbox_impl()),
                SelectionMagnifierKt.b,
                Offset.box_impl(SelectionMagnifierKt.c),
                null,
                8,
                null
            )
            composer.updateRememberedValue(created)
            rememberedValue2 = created
        }
        val animatable = rememberedValue2 as Animatable<*, *>
        val kotlinUnit = Unit
        // The effect is keyed on Unit, so it starts once for this group. Its block, EffectBlocks,
        // holds the derived state and the Animatable, and is rebuilt only if the Animatable
        // instance changes.
        val changed = composer.changedInstance(animatable)
        var rememberedValue3 = composer.rememberedValue()
        if (changed || rememberedValue3 == companion.Empty) {
            rememberedValue3 = EffectBlocks(state, animatable, null, 26)
            composer.updateRememberedValue(rememberedValue3)
        }
        EffectsKt.LaunchedEffect(kotlinUnit, rememberedValue3 as Function2<Any?, Any?, Any?>, composer, 6)
        val asState = animatable.asState()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        // The reader, StateReaders, is remembered against the asState object, and the magnifier
        // factory receives it as a position function. The magnifier therefore follows the animated
        // offset rather than the raw selection position.
        val changed2 = composer.changed(asState)
        var rememberedValue4 = composer.rememberedValue()
        if (changed2 || rememberedValue4 == companion.Empty) {
            rememberedValue4 = StateReaders(asState, 20)
            composer.updateRememberedValue(rememberedValue4)
        }
        val magnified = magnifier.invoke(rememberedValue4 as Function0<Offset>)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        // endReplaceGroup closes the group opened at the start before the modifier is returned.
        // Without it, later groups in the same composition would be misaligned.
        composer.endReplaceGroup()
        return magnified
    }

    /**
     * Renders the top-bar navigation icon for the smart web view. It shows a close icon only when
     * a web view exists, it cannot go back, and the configured button is CLOSE. Every other case
     * shows a back chevron, including when the web view is still null.
     */
    private fun renderCloseOrBackIcon(scope: Any?, composerArg: Any?, flags: Any?): Any {
        val iconCloser = firstCapture as NavigationButton
        val webViewInstance = secondCapture as MutableState<McdWebView?>
        val boxScope = scope as BoxScope
        val composer = composerArg as Composer
        val intValue = flags as Int
        if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -123332971,
                    intValue,
                    -1,
                    "com.ralnotra.compose.feature.smartwebview.SmartWebViewContent.<anonymous>.<anonymous> (SmartWebViewScreen.kt:546)"
                )
            }
            // The web view is read from the MutableState on each run, so this group recomposes
            // when the web view instance is set or replaced. canGoBack is queried directly on the
            // view, not through state.
            val webView = webViewInstance.value
            if (webView != null && !webView.canGoBack() && iconCloser == NavigationButton.CLOSE) {
                // Each icon sits in its own replace group with a distinct key, so switching
                // between close and back replaces the icon instead of reusing the other icon's
                // slots.
                composer.startReplaceGroup(-2015400446)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    // clearAndSetSemantics, with a block remembered once, replaces the icon's own
                    // semantics. This lets the block define what accessibility services see for
                    // this icon.
                    rememberedValue = ClearedSemanticsBlocks(16)
                    composer.updateRememberedValue(rememberedValue)
                }
                IconsKt.IcCloseDefault32_ww6aTOc(
                    Icons,
                    null,
                    SemanticsModifierKt.clearAndSetSemantics(
                        Modifier.Companion,
                        rememberedValue as Function1<SemanticsPropertyReceiver, Unit>
                    ),
                    ColorKt.foregroundPrimary(Colors, null, composer, 6, 1),
                    composer,
                    6,
                    1
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2015224676)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    rememberedValue = ClearedSemanticsBlocks(17)
                    composer.updateRememberedValue(rememberedValue)
                }
                IconsKt.IcChevronLeftDefault32_ww6aTOc(
                    Icons,
                    null,
                    SemanticsModifierKt.clearAndSetSemantics(
                        Modifier.Companion,
                        rememberedValue as Function1<SemanticsPropertyReceiver, Unit>
                    ),
                    ColorKt.foregroundPrimary(Colors, null, composer, 6, 1),
                    composer,
                    6,
                    1
                )
                composer.endReplaceGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Applies one span style to a range of the captured Spannable for id 25. A typeface is
     * resolved through the captured four-argument function, and a TypefaceSpan is set from p2 to
     * p3. Despite the parameter names, sizeArg is the start index and startArg is the end index.
     */
    private fun applyTypefaceSpan(styleArg: Any?, sizeArg: Any?, startArg: Any?): Any {
        val spannable = firstCapture as Spannable
        val textView = secondCapture as Function4<Any?, Any?, Any?, Any?, Any?>
        val style = styleArg as SpanStyle
        val start = sizeArg as Int
        val end = startArg as Int
        // A missing font weight, font style or font synthesis falls back to FontWeight.Normal,
        // FontStyle Normal and FontSynthesis All before the typeface is resolved. This way the
        // resolver never receives a null for those three values.
        var weight = style.fontWeight
        if (weight == null) {
            weight = FontWeight.Companion.Normal
        }
        val fontStyle = style.getFontStyle_4Lr2A7w()
        var value = if (fontStyle != null) fontStyle.unbox_impl() else FontStyle.Companion.getNormal___LCdwA()
        val fontSynthesis = style.getFontSynthesis_ZQGJjVo()
        // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // range does not take the typeface. The resolver's result is cast to Typeface, so it must
        // return one.
        spannable.setSpan(
            TypefaceSpan(
                textView.invoke(
                    style.fontFamily,
                    weight,
                    FontStyle.box_impl(value),
                    FontSynthesis.box_impl(if (fontSynthesis != null) fontSynthesis.unbox_impl() else FontSynthesis.Companion.getAll_GVVA2EU())
                ) as Typeface
            ),
            start, end, 33
        )
        return Unit
    }

    /**
     * Renders the storybook stories list for id 26, passing the captured click handler on
     * unchanged.
     */
    private fun renderStoriesList(scope: Any?, composerArg: Any?, flags: Any?): Any {
        val stories = firstCapture as List<Any?>
        val onStoryClick = secondCapture as Function1<Any?, Any?>
        val lazyItemScope = scope as LazyItemScope
        val composer = composerArg as Composer
        val intValue = flags as Int
        if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -182444077,
                    intValue,
                    -1,
                    "com.ralnotra.storybook.ui.componentlist.StoriesList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StorybookComponentListScreen.kt:239)"
                )
            }
            // sortedWith returns a new sorted list, leaving the captured list untouched, and the
            // comparator is created on each run. An empty list renders as an empty list.
            StorybookComponentListScreenKt.StoriesList(
                stories.sortedWith(`StorybookComponentListScreenKt$StoriesList$lambda$0$0$0$1$$inlined$sortedBy$1`<Any?>()),
                onStoryClick,
                composer,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders one storybook home menu section for id 27, with its title and items and an item
     * handler bound to the view model and section.
     */
    private fun renderStorybookHomeSection(scope: Any?, composerArg: Any?, flags: Any?): Any {
        val section = firstCapture as MenuSection
        val viewModel = secondCapture as StorybookHomeViewModel
        val lazyItemScope = scope as LazyItemScope
        val composer = composerArg as Composer
        val intValue = flags as Int
        if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -536588808,
                    intValue,
                    -1,
                    "com.ralnotra.storybook.ui.home.StorybookHomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StorybookHomeScreen.kt:108)"
                )
            }
            val title = section.title
            val items = section.items
            // The handler is rebuilt when either the view model or the section changes identity.
            // changedInstance compares by reference, so a section that is equal but a different
            // instance still triggers a rebuild.
            val changedInstance =
                composer.changedInstance(viewModel) or composer.changedInstance(section)
            var rememberedValue = composer.rememberedValue()
            if (changedInstance || rememberedValue == Composer.Empty) {
                rememberedValue = MenuItemHandlers(
                    viewModel,
                    section,
                    27
                )
                composer.updateRememberedValue(rememberedValue)
            }
            StorybookHomeScreenKt.MenuSectionContent(
                title,
                items,
                rememberedValue as Function1<Any?, Any?>,
                composer,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders a tab's inner content for id 28 by passing the optional text and icon composables to
     * TabKt.a. Either of them may be null.
     */
    private fun renderTabContent(scope: Any?, composerArg: Any?, flags: Any?): Any {
        val text = firstCapture as Function2<Composer, Int, Unit>?
        val icon = secondCapture as Function2<Composer, Int, Unit>?
        val columnScope = scope as ColumnScope
        val composer = composerArg as Composer
        val intValue = flags as Int
        if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1088373601,
                    intValue,
                    -1,
                    "androidx.compose.material.Tab.<anonymous> (Tab.kt:114)"
                )
            }
            TabKt.a(
                text,
                icon,
                composer,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }


    /**
     * Selects the branch in invoke: 0 through 28 pick a specific body, and any other value runs
     * the measure branch.
     */
    @JvmField
    val lambdaId: Int
    /**
     * The two values each branch closes over. Their types depend on lambdaId: a String test tag in
     * many branches, but a mutex, a function, a scope or a state in others.
     */
    @JvmField
    val firstCapture: Any?
    @JvmField
    val secondCapture: Any?

    constructor(second: Any?, lambdaId: Int, first: String?) {
        // This constructor takes the second capture first and the first capture last. Callers must
        // match this order, or the two captures end up swapped and the branch's casts fail.
        this.lambdaId = lambdaId
        this.firstCapture = first
        this.secondCapture = second
    }

    /**
     * This constructor takes both captures in their natural order and the branch id last. Either
     * constructor yields the same field values for the same inputs.
     */
    constructor(first: Any?, second: Any?, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.firstCapture = first
        this.secondCapture = second
    }
}
