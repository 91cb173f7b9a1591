/*
 * Routes one three-argument call to one of many unrelated bodies, chosen by kind, so one class can
 * stand in for many small lambdas across screens. Each body first casts the captured first, second
 * and third values to the types it expects, then reads p1, p2 and p3 as its call arguments;
 * pairing a kind with the wrong captured values fails with ClassCastException at those casts. Most
 * bodies are Compose content lambdas: p2 is the Composer and p3 the change-flag Int, and most
 * guard their work with a skip test, trace markers and remembered callbacks, with several emitting
 * a layout node inline. The rest build a carousel mask path, measure a drag handle, pass an
 * undelivered channel element to its handler, or record a web view permission request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarKt
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ContentAlphaKt
import androidx.compose.material.RippleKt
import androidx.compose.material.TextKt
import androidx.compose.material3.DragHandleSizes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import atd.am.a_2

import com.galsavik.ui.components.ButtonDefaultKt
import com.galsavik.ui.components.ButtonDefaults
import com.ralnotra.compose.feature.deals.`ComposableSingletons$DealsScreenKt`
import com.ralnotra.compose.feature.home.`ComposableSingletons$HomeScreenKt`
import com.ralnotra.compose.feature.home.HomeScreenKt
import com.ralnotra.compose.feature.smartwebview.McdWebView
import com.ralnotra.compose.feature.smartwebview.PermissionGrantType
import com.ralnotra.compose.ui.components.text.Headline3Kt
import com.ralnotra.compose.ui.components.text.Headline4Kt
import com.ralnotra.compose.ui.components.text.TextMediumRegularKt
import com.ralnotra.compose.ui.figmacomponents.ActionCardKt
import com.ralnotra.compose.ui.figmacomponents.BannerKt
import com.ralnotra.compose.ui.figmacomponents.BannerVersion
import com.ralnotra.compose.ui.figmacomponents.PillsKt
import com.ralnotra.compose.ui.figmacomponents.SectionHeaderKt
import com.ralnotra.compose.ui.figmacomponents.SignInPromoKt
import com.ralnotra.compose.ui.figmacomponents.TextLinkKt
import com.ralnotra.compose.ui.figmacomponents.UnusedRewardsBlockKt
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallPrimaryKt
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondaryKt
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonKt
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.compose.ui.utils.CustomRippleConfigurationKt
import com.ralnotra.compose.ui.utils.extensions.IconsExtensionsKt
import com.ralnotra.compose.ui.utils.extensions.ModifierExtensionsKt
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.ordering.tipping.TippingOptionState
import com.ralnotra.ordering.tipping.TippingOptionsComposeKt
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.models.AccountMyMLogo
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.home.models.HomeHeaderComponent
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreenKt
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListViewModel
import com.ralnotra.storybook.ui.home.StorybookHomeViewModel
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.BufferedChannelKt
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import kotlinx.coroutines.selects.SelectInstance

import timber.log.Timber

/**
 * Shared three-argument lambda: [kind] selects which body runs, and [first], [second]
 * and [third] hold the values that body captured.
 */
@Suppress("UNCHECKED_CAST")
class ComposePointsBannerLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Emits the help-and-support copy-information button with xxlarge spacing padding. It passes
     * the captured text, item.translations.copyInformationButtonText and a view-model action that
     * is cached across recompositions. p1 is never read.
     */
    private fun renderCopyInformationButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = first as HelpAndSupportState.HelpAndSupport
        val text = second as String
        val viewModel = third as HelpAndSupportViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        // Skip test. Bit 0 of changed forces a run, and under the 0x11 mask the value 16 is the
        // one pattern that lets shouldExecute skip when the composer is skipping. With changed =
        // 16, 16 and 0x11 = 16, so the comparison is false and the body may be skipped. With
        // changed = 17 the forced bit gives 17 and the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Trace start and end run only while a Compose trace is active, and they must stay
            // paired around the body. The key and label only name this body in the trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1714240188, changed, -1,
                    "com.ralnotra.compose.feature.helpandsupport.HelpAndSupportContent.<anonymous>.<anonymous>.<anonymous> (HelpAndSupportScreen.kt:266)"
                )
            }
            val modifier = ComposeHelpers.spacingPadding(SpatialSystem.xxlarge, Modifier, 0.0f, 2, null)
            val copyInformationButtonText = item.translations.copyInformationButtonText
            // The click lambda lives in the composer's slot table. It is rebuilt only on first
            // composition, when rememberedValue returns Composer.Empty, or when a different
            // viewModel instance arrives, so the button sees the same lambda object across
            // ordinary recompositions.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            if (viewModelChanged || onClick === Composer.Empty) {
                onClick = ViewModelActionLambda(viewModel, 26)
                composer.updateRememberedValue(onClick)
            }
            FloatingExtraSmallSecondaryKt.FloatingExtraSmallSecondary(
                text, modifier, onClick as Function0<Unit>, false, false, false,
                copyInformationButtonText, composer, 0, 56
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipping leaves the UI that this group emitted last time in place; nothing is
            // re-emitted or re-remembered.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits one home-screen news card. The captured NewsCard's concrete type decides which
     * HomeScreenKt renderer draws it, and the captured tag and view model are passed through
     * unchanged.
     */
    private fun renderNewsCardItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = first as NewsCard
        val tag = second as String
        val viewModel = third as HomeViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1497202417, changed, -1,
                    "com.ralnotra.compose.feature.home.HomeScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:308)"
                )
            }
            // RestaurantMap cards go to renderNearestRestaurants with their contentPosition; every
            // other NewsCard goes to renderNewsContent. Each branch has its own replace group with
            // a distinct key, so when an item switches kind the composer replaces the old branch's
            // slots instead of reusing them.
            if (item is NewsCard.RestaurantMap) {
                composer.startReplaceGroup(-78113984)
                HomeScreenKt.renderNearestRestaurants(tag, item, viewModel, item.contentPosition, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-77869084)
                HomeScreenKt.renderNewsContent(tag, true, null, item, viewModel, composer, 432)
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
     * Emits the loyalty points figure and a round icon button inside the home header's row. Both
     * share one interaction source and one click action, so tapping either runs the same
     * view-model action, and presses on either are reported through the same source.
     */
    private fun renderHomeHeaderPoints(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = first as HomeViewModel
        val tag = second as String
        val loyalty = third as HomeHeaderComponent.Loyalty
        val scope = p1 as RowScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // Row-scope lambdas must also record whether the scope in p1 changed. If bits 1 and 2 are
        // both clear the caller gave no verdict, so the scope is compared here and 4 (changed) or
        // 2 (same) is added. With changed = 16 and the same scope, the value becomes 18; 18 and
        // 0x13 = 18, so the body may be skipped. A new scope gives 20, and 20 and 0x13 = 16 forces
        // a run.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    955009037, changed, -1,
                    "com.ralnotra.compose.feature.home.HomeHeader.<anonymous>.<anonymous> (HomeScreen.kt:574)"
                )
            }
            // Three remembered values are read in a fixed order: interaction source, click lambda,
            // then semantics block. The slot table matches them by position, so these steps must
            // run in the same order on every composition. The source has no key, so it survives
            // for as long as this group stays composed.
            var rememberedSource = composer.rememberedValue()
            if (rememberedSource === Composer.Empty) {
                rememberedSource = MutableInteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            val interactionSource = rememberedSource as MutableInteractionSource
            val viewModelChanged = composer.changedInstance(viewModel)
            var rememberedClick = composer.rememberedValue()
            if (viewModelChanged || rememberedClick === Composer.Empty) {
                rememberedClick = HomeViewModelActionLambda(viewModel, 0)
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as Function0<Unit>
            // The semantics block captures loyalty, so it is rebuilt whenever a different loyalty
            // instance arrives. That keeps the accessibility properties in step with the data
            // shown.
            val loyaltyChanged = composer.changedInstance(loyalty)
            var semanticsBlock = composer.rememberedValue()
            if (loyaltyChanged || semanticsBlock === Composer.Empty) {
                semanticsBlock = LoyaltySemanticsLambda(loyalty, 15)
                composer.updateRememberedValue(semanticsBlock)
            }
            val modifier = Modifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
            // The headline shows loyalty.points. align(CenterVertically) needs the RowScope from
            // p1, which is why the modifier is built inside with(scope). The onClick modifier
            // carries the accessibility points description and the shared interaction source.
            Headline3Kt.Headline3_zklgkvI(
                tag,
                ModifierExtensionsKt.`onClick_cJG_KMw$default`(
                    with(scope) { modifier.align(Alignment.CenterVertically) },
                    false, loyalty.accessibilityPointsButtonDescription, null, 0L, interactionSource, null,
                    onClick, 13, null
                ),
                loyalty.points, 0L, 0, 0, 0L, 0, 0, false, composer, 805306368, 504
            )
            // The icon button reuses the same click action, accessibility description and
            // interaction source as the headline. Its icon content comes from a shared singleton
            // lambda rather than being built here.
            RoundIconButtonKt.RoundIconButtonSecondary(
                tag, with(scope) { Modifier.align(Alignment.CenterVertically) },
                false, false, RoundIconButtonSize.MEDIUM, RoundIconButtonSize.LARGE, onClick,
                loyalty.accessibilityPointsButtonDescription, interactionSource,
                `ComposableSingletons$HomeScreenKt`.`getLambda$_1944392395$platform_compose_release`(),
                composer, 906190848, 12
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
     * Emits the loyalty logo on the account screen. The drawable variant is chosen from the
     * account's logo kind, and the market and language come from the captured selection.
     */
    private fun renderLoyaltyLogo(p1: Any?, p2: Any?, p3: Any?): Any? {
        val loyalty = first as AccountDetailsState.Loyalty
        val selectedMarketAndLanguage = second as SelectedMarketAndLanguage
        val tag = third as String
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1626852708, changed, -1,
                    "com.ralnotra.compose.feature.account.content.LoyaltyContent.<anonymous>.<anonymous> (LoyaltyContent.kt:67)"
                )
            }
            // The when is exhaustive over AccountMyMLogo: Rewards maps to MymVariant.REWARDS and
            // Base to MymVariant.LOGO. Adding an entry to that enum therefore requires a new
            // branch here before the code compiles.
            val variant = when (loyalty.mymLogo) {
                AccountMyMLogo.Rewards -> MymVariant.REWARDS
                AccountMyMLogo.Base -> MymVariant.LOGO
            }
            // languageCode is null whenever no language is selected, and it is passed to
            // MymDrawable as it is.
            val languageCode = selectedMarketAndLanguage.language?.languageCode
            val marketId = selectedMarketAndLanguage.marketId
            // This semantics block captures nothing and has no key, so it is built once when this
            // group is first composed and reused after that.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = SemanticsConfigLambda(22)
                composer.updateRememberedValue(semanticsBlock)
            }
            IconsExtensionsKt.MymDrawable(
                Icons, tag,
                Modifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit),
                languageCode, null, marketId, variant, composer, 6, 8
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
     * Emits a Box wrapping the loyalty navigation bar's clickable content, with a brand background
     * and rounded corners of CornerRadius.s. There is no skip test in this body, so every call
     * re-emits the box and its content.
     */
    private fun renderLoyaltyNavigationBar(p1: Any?, p2: Any?, p3: Any?): Any? {
        val interactionSource = first as MutableInteractionSource
        val onClick = second as Function0<Unit>
        val text = third as String
        val composer = p2 as Composer
        val changed = p3 as Int
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -290411702, changed, -1,
                "com.ralnotra.compose.ui.figmacomponents.LoyaltyNavigationBar.<anonymous>.<anonymous>.<anonymous> (LoyaltyNavigationBar.kt:101)"
            )
        }
        val modifier = Modifier
            .wrapContentSize()
            .background(
                ColorKt.backgroundBrand(Colors, null, composer, 6, 1),
                RoundedCornerShape(Dp(CornerRadius.s.value))
            )
        // Top-start alignment with propagateMinConstraints set to false; the maybeCached variant
        // can return a shared policy for this common combination.
        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
        val companion = ComposeUiNode.Companion
        val constructor = companion.Constructor
        // A UI node can only be emitted through a ComposeUiNode applier; without one,
        // invalidApplier stops composition with an error.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        // startReusableNode opens the node group. On first insertion a new UI node is made from
        // the constructor; on later passes the existing node is reused and only updated. endNode
        // must close the group after the children are emitted.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        // Measure policy and composition locals are set first, then the materialized modifier,
        // with the composite key hash written through the helper so the node can be matched on
        // later passes.
        ComposeHelpers.setMeasurePolicyAndLocals(companion, composer, policy, composer, localMap)
        updater.set(materialized, CompositeKeyHelpers.updateCompositeKeyHash(companion, composer, hashCode, composer))
        // The custom ripple configuration, built from the pressed colour at 0.5, is provided only
        // to the bar's content lambda. That content receives the captured interaction source,
        // click callback and text.
        CompositionLocalKt.CompositionLocalProvider(
            RippleKt.getLocalRippleConfiguration().provides(
                CustomRippleConfigurationKt.getCustomRippleConfiguration_DxMtmZc(
                    ColorKt.interactivePrimaryPressed(Colors, null, composer, 6, 1), 0.5f
                )
            ),
            ComposableLambdaKt.rememberComposableLambda(
                -228100848, true, LoyaltyNavigationBarContent(interactionSource, onClick, text), composer, 54
            ) as Function2<Composer, Int, Unit>,
            composer, ProvidedValue.`$stable` or 0x30
        )
        composer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        return Unit
    }

    /**
     * Emits the points warning banner on the My Points screen, using the warning's text, its icon
     * description, an icon lambda and a click action tied to this item.
     */
    private fun renderPointsWarningBanner(p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = first as DealsMyPointsState.MyPoints.PointsWarningBanner
        val tag = second as String
        val viewModel = third as DealsMyPointsViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    495492351, changed, -1,
                    "com.ralnotra.compose.feature.points.MyPointsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPointsContent.kt:61)"
                )
            }
            val text = item.pointsWarning.text
            val accessibilityIconDescription = item.pointsWarning.accessibilityIconDescription
            // rememberComposableLambda keeps one lambda object across recompositions and swaps the
            // block it wraps, so Banner receives a stable icon parameter even when item changes.
            val icon = ComposableLambdaKt.rememberComposableLambda(644908949, true, ItemIconLambda(item, 17), composer, 54)
            // The non-short-circuit or is needed: each changedInstance call records its value in
            // the slot table. With || the item check would be skipped whenever the view model
            // changed, and the slots would drift out of step.
            val invalid = composer.changedInstance(viewModel) or composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = ViewModelItemActionLambda(viewModel, item, 10)
                composer.updateRememberedValue(onClick)
            }
            BannerKt.Banner(
                tag, null, null, true, text, accessibilityIconDescription,
                icon as Function3<BoxScope, Composer, Int, Unit>, null, null, null, null,
                onClick as Function0<Unit>, composer, 1575936, 0, 1926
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
     * Scaffold-style body for the storybook component list. The padding from p1 is the only call
     * argument, and the captured view model, list state and navigation callback are passed on with
     * it.
     */
    private fun renderComponentListScreen(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = first as StorybookComponentListViewModel
        val lazyListState = second as LazyListState
        val onNavigate = third as Function1<Any?, Unit>
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    598542344, changed, -1,
                    "com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreen.<anonymous> (StorybookComponentListScreen.kt:61)"
                )
            }
            // The padding's three flag bits (bits 1 to 3) are moved into the callee's
            // third-parameter slot (bits 7 to 9). For example, changed = 20 gives 20 shl 6 = 1280,
            // and 1280 and 0x380 = 256, which is the 4 (changed) verdict shifted by 6.
            StorybookComponentListScreenKt.storybookComponentListContent(
                viewModel, lazyListState, padding, onNavigate, composer, (changed shl 6) and 0x380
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
     * Emits the storybook home list as a LazyColumn that fills the screen inside the scaffold
     * padding, on a 35%-alpha surfaceVariant background, with 16 dp content padding and 18 dp
     * between items.
     */
    private fun renderStorybookHomeScreen(p1: Any?, p2: Any?, p3: Any?): Any? {
        val lazyListState = first as LazyListState
        val content = second as State<*>
        val viewModel = third as StorybookHomeViewModel
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    350718076, changed, -1,
                    "com.ralnotra.storybook.ui.home.StorybookHomeScreen.<anonymous> (StorybookHomeScreen.kt:78)"
                )
            }
            val modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(
                    MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`)
                        .surfaceVariant.copy(alpha = 0.35f)
                )
            val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp)
            val spacing = Arrangement.spacedBy(18.dp)
            // changed compares content with equals, while changedInstance compares viewModel by
            // reference. Either one rebuilds the list-content lambda so the LazyColumn picks up
            // new items or a new view model.
            val invalid = composer.changed(content) or composer.changedInstance(viewModel)
            var listContent = composer.rememberedValue()
            if (invalid || listContent === Composer.Empty) {
                listContent = StateListContentLambda(content, viewModel, 26)
                composer.updateRememberedValue(listContent)
            }
            LazyDslKt.LazyColumn(
                modifier, lazyListState, contentPadding, false, spacing, null, null, false, null,
                listContent as Function1<Any?, Unit>, composer, 24960, 488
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
     * Emits one tipping option for position p1. The option is looked up in the captured list, so
     * an index outside the list throws IndexOutOfBoundsException, and an element that is not a
     * TippingOptionState fails the cast.
     */
    private fun renderTippingOptionRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as List<*>
        val tag = second as String
        val onTippingOptionClick = third as Function1<Any?, Unit>
        val index = p1 as Int
        val composer = p2 as Composer
        var changed = p3 as Int
        // Here the call argument is the Int index, so the equality check uses the Int overload of
        // changed; a new index forces a run even when the list itself is unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(index)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -618465112, changed, -1,
                    "com.ralnotra.ordering.tipping.TippingOptionsRow.<anonymous> (TippingOptionsCompose.kt:55)"
                )
            }
            val option = options[index] as TippingOptionState
            // The click lambda binds this option to the captured callback, so it is rebuilt when
            // either the callback changes by equality or a different option instance sits at this
            // index.
            val invalid = composer.changed(onTippingOptionClick) or composer.changedInstance(option)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = CallbackArgumentLambda(onTippingOptionClick, option, 4)
                composer.updateRememberedValue(onClick)
            }
            TippingOptionsComposeKt.TippingOptionButton(tag, option, onClick as Function0<Unit>, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Lays out a top app bar row: an optional navigation icon at high content alpha, then a title
     * area that takes the remaining width with the h6 text style, then the actions at medium
     * content alpha.
     */
    private fun renderTopAppBarContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val navigationIcon = first as Function2<Composer, Int, Unit>?
        val title = second as Function2<Composer, Int, Unit>
        val actions = third as Function3<RowScope, Composer, Int, Unit>
        val scope = p1 as RowScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -2019867954, changed, -1,
                    "androidx.compose.material.TopAppBar.<anonymous> (AppBar.kt:102)"
                )
            }
            // A missing navigation icon is replaced by a Spacer with AppBarKt.c rather than being
            // omitted. Each branch has its own replace-group key, so toggling the icon on or off
            // replaces the slot content cleanly.
            if (navigationIcon == null) {
                composer.startReplaceGroup(-1394361313)
                SpacerKt.Spacer(AppBarKt.c, composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1394295686)
                // The icon sits in its own Row node with start arrangement and vertical centring,
                // and that node carries the AppBarKt.d modifier.
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materializeModifier(composer, AppBarKt.d)
                val companion = ComposeUiNode.Companion
                val constructor = companion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                val setCompositeKeyHash = NodeUpdateHelpers.setPolicyAndLocals(companion, composer, policy, composer, localMap)
                // The composite key hash is written only when the node is being inserted or the
                // remembered hash differs, which avoids a redundant node update on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdateHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                updater.set(materialized, companion.SetModifier)
                // The high content alpha is provided only around the navigation icon, so the title
                // and actions below keep their own alpha.
                CompositionLocalKt.CompositionLocalProvider(
                    ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.getHigh(composer, 6)),
                    navigationIcon, composer, ProvidedValue.`$stable`
                )
                composer.endNode()
                composer.endReplaceGroup()
            }
            // fillMaxHeight and weight(1f) make the title row take all the width the icon and
            // actions leave free; weight needs the RowScope from p1.
            val titleModifier = with(scope) { Modifier.fillMaxHeight().weight(1.0f) }
            val policy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, titleModifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            val setCompositeKeyHash = NodeUpdateHelpers.setPolicyAndLocals(companion, composer, policy, composer, localMap)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdateHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, companion.SetModifier)
            // ProvideTextStyle applies the h6 style to everything the title lambda emits, without
            // the caller having to style it.
            TextKt.ProvideTextStyle(
                androidx.compose.material.MaterialTheme.getTypography(composer, 6).h6,
                ComposableLambdaKt.rememberComposableLambda(
                    1206983395, true, WrappedContentLambda(4, title), composer, 54
                ) as Function2<Composer, Int, Unit>,
                composer, 48
            )
            composer.endNode()
            // The actions are provided at medium alpha and are not wrapped in a node here; the
            // wrapper lambda emits them directly into the outer row.
            CompositionLocalKt.CompositionLocalProvider(
                ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.getMedium(composer, 6)),
                ComposableLambdaKt.rememberComposableLambda(
                    -1033635954, true, RowContentLambda(0, actions), composer, 54
                ) as Function2<Composer, Int, Unit>,
                composer, ProvidedValue.`$stable` or 0x30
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
     * Handler for an element that a select clause could not deliver. The element is in first, the
     * channel in second and the select instance in third; p1, p2 and p3 are not read.
     */
    private fun deliverUndeliveredElement(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = second as BufferedChannel<Any?>
        val select = third as SelectInstance<*>
        // A closed-channel marker is not a real element, so there is nothing to hand back
        if (first !== BufferedChannelKt.getCHANNEL_CLOSED()) {
            // The channel's undelivered-element callback receives the element together with the
            // select's coroutine context.
            OnUndeliveredElementKt.callUndeliveredElement(channel.onUndeliveredElement, first, select.context)
        }
        return Unit
    }

    /**
     * Emits a scrolling preview column for a tab index in p1. It has 24 dp padding and 20 dp
     * spacing, and the column content is chosen from three captured button styles.
     */
    private fun renderButtonStyleTab(p1: Any?, p2: Any?, p3: Any?): Any? {
        val firstStyle = first as ButtonDefaults.Style
        val secondStyle = second as ButtonDefaults.Style
        val thirdStyle = third as ButtonDefaults.Style
        val tab = p1 as Int
        val composer = p2 as Composer
        var changed = p3 as Int
        // The tab index is the call argument, so its flags are filled in here when the caller left
        // them unset, and a change of tab forces a run.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(tab)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -513008137, changed, -1,
                    "com.galsavik.ui.components.GetPreviewButtonTabs.<anonymous> (ButtonDefault.kt:563)"
                )
            }
            val spacing = Arrangement.spacedBy(20.dp)
            val modifier = Modifier
                .fillMaxSize()
                .verticalScroll(ScrollKt.rememberScrollState(0, composer, 0, 1))
                .padding(24.dp)
            val policy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            ComposeHelpers.setMeasurePolicyAndLocals(companion, composer, policy, composer, localMap)
            updater.set(materialized, CompositeKeyHelpers.updateCompositeKeyHash(companion, composer, hashCode, composer))
            // Tab 0 previews firstStyle, 1 previews secondStyle and 2 previews thirdStyle. Any
            // other index opens and closes an empty replace group, so the column is emitted with
            // no children. Distinct group keys make a tab switch replace the previous preview.
            when (tab) {
                0 -> {
                    composer.startReplaceGroup(1164252687)
                    ButtonDefaultKt.ButtonStylePreview(firstStyle, null, composer, 0)
                    composer.endReplaceGroup()
                }
                1 -> {
                    composer.startReplaceGroup(1164254606)
                    ButtonDefaultKt.ButtonStylePreview(secondStyle, null, composer, 0)
                    composer.endReplaceGroup()
                }
                2 -> {
                    composer.startReplaceGroup(1164256499)
                    ButtonDefaultKt.ButtonStylePreview(thirdStyle, null, composer, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(1732269089)
                    composer.endReplaceGroup()
                }
            }
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds the clip path for a carousel item: p1 is the path to fill, p2 the item's size and p3
     * the layout direction. The shape and density are captured along with the item scope.
     */
    private fun buildCarouselItemMask(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = first as CarouselItemScopeImpl
        val shape = second as Shape
        val density = third as Density
        val path = p1 as Path
        val size = p2 as Size
        val layoutDirection = p3 as LayoutDirection
        // The mask rectangle is clipped to the item's own bounds. For example, a 300 by 200 item
        // with mask rect left 20, right 280 keeps left 20, right 280, top 0, bottom 200.
        val rect = itemScope.carouselItemDrawInfo.maskRect.intersect(size.toRect())
        // The outline is made at the rectangle's size with its origin at zero, then moved to the
        // rectangle's top-left corner. In the example that is a 260 by 200 outline shifted by (20,
        // 0).
        path.addOutline(shape.createOutline(rect.size, layoutDirection, density))
        path.translate(Offset(rect.left, rect.top))
        return Unit
    }

    /**
     * Emits the problems-with-scanning text link on the loyalty card scan screen. Its label comes
     * from the loaded state's translations, and its click runs a view-model action.
     */
    private fun renderScanProblemsLink(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = first as DealsScanLoyaltyCardState.Loaded
        val tag = second as String
        val viewModel = third as DealsScanLoyaltyCardViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -16411891, changed, -1,
                    "com.ralnotra.compose.feature.dealsscan.DealsScanContent.<anonymous>.<anonymous>.<anonymous> (DealsScanContent.kt:111)"
                )
            }
            val xxlarge = SpatialSystem.xxlarge
            // Horizontal padding uses xxlarge and top padding uses small, with no bottom padding;
            // displayCutoutPadding then keeps the link clear of a display cutout.
            val modifier = Modifier
                .padding(
                    start = Dp(xxlarge.value),
                    top = Dp(SpatialSystem.small.value),
                    end = Dp(xxlarge.value),
                )
                .displayCutoutPadding()
            val problemsWithScanningButton = state.translations.problemsWithScanningButton
            // The click lambda is keyed only on the view model; the label is read from state on
            // every run, so a new translation needs no cached-value rebuild.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            if (viewModelChanged || onClick === Composer.Empty) {
                onClick = ViewModelActionLambda(viewModel, 4)
                composer.updateRememberedValue(onClick)
            }
            TextLinkKt.TextLink(
                tag, problemsWithScanningButton, modifier, null, false, null, null, 0,
                onClick as Function0<Unit>, composer, 0, 248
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
     * Emits the rewards logo in the scan screen's loyalty info box at a fixed 64 dp width. The
     * loyalty info box's image description is passed as the drawable's description.
     */
    private fun renderScanLoyaltyInfoBox(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selectedMarketAndLanguage = first as SelectedMarketAndLanguage
        val loaded = second as DealsScanLoyaltyCardState.Loaded
        val tag = third as String
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    642167670, changed, -1,
                    "com.ralnotra.compose.feature.dealsscan.DealsScanContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScanContent.kt:137)"
                )
            }
            // Market and language are read fresh on each run. A null language gives a null
            // languageCode, which is passed on as it is.
            val languageCode = selectedMarketAndLanguage.language?.languageCode
            val imageDescription = loaded.loyaltyInfoBox.imageDescription
            val marketId = selectedMarketAndLanguage.marketId
            IconsExtensionsKt.MymDrawable(
                Icons, tag, Modifier.width(64.dp).wrapContentHeight(), languageCode, imageDescription,
                marketId, MymVariant.REWARDS, composer, 1573254, 0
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
     * Emits the compact initial-points banner with the captured message and a fixed text icon.
     * There is no click action, so the banner has nothing to remember and nothing extra to
     * rebuild.
     */
    private fun renderInitialPointsBanner(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tag = first as String
        val modifier = second as Modifier
        val banner = third as DealsState.Deals.InitialPointsBanner
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1838764708, changed, -1,
                    "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:457)"
                )
            }
            BannerKt.Banner(
                tag, modifier, BannerVersion.COMPACT, true, banner.message, null, null,
                "\ud83d\udc4b", null, null, null, null, composer, 12586368, 0, 3936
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
     * Emits the default-size points warning banner on the deals list. Its icon is a shared
     * singleton lambda and its click action is tied to both the view model and this banner.
     */
    private fun renderDealsPointsWarningBanner(p1: Any?, p2: Any?, p3: Any?): Any? {
        val banner = first as DealsState.Deals.PointsWarningBanner
        val tag = second as String
        val viewModel = third as DealsViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1756902597, changed, -1,
                    "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:469)"
                )
            }
            val text = banner.pointsWarning.text
            val accessibilityIconDescription = banner.pointsWarning.accessibilityIconDescription
            val icon = `ComposableSingletons$DealsScreenKt`.`getLambda$_2017519889$platform_compose_release`()
            // Both instance checks always run, because of the non-short-circuit or, so the slot
            // table records the view model and the banner on every pass.
            val invalid = composer.changedInstance(viewModel) or composer.changedInstance(banner)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = PairActionLambda(viewModel, banner, 19)
                composer.updateRememberedValue(onClick)
            }
            BannerKt.Banner(
                tag, null, BannerVersion.DEFAULT, true, text, accessibilityIconDescription, icon, null,
                null, null, null, onClick as Function0<Unit>, composer, 1576320, 0, 1922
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
     * Emits the sign-in promo card from the login card content: title, caption, description, an
     * image lambda, and sign-in and learn-more buttons, each with its own view-model action.
     */
    private fun renderLoginCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tag = first as String
        val content = second as DealsState.Deals.LoginCardContent
        val viewModel = third as DealsViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1535941200, changed, -1,
                    "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:514)"
                )
            }
            val title = content.title
            val caption = content.caption
            val description = content.description
            val image = ComposableLambdaKt.rememberComposableLambda(
                -1872693011, true, PairIconLambda(content, tag, 15), composer, 54
            )
            val signInButton = content.signInButton
            val learnMoreButton = content.learnMoreButton
            // The two callbacks occupy separate remembered slots, and each re-checks the same view
            // model. The first slot holds action 7 (sign in) and the second holds action 8 (learn
            // more), and their order must stay fixed so each slot keeps its own lambda.
            val signInChanged = composer.changedInstance(viewModel)
            var onSignIn = composer.rememberedValue()
            if (signInChanged || onSignIn === Composer.Empty) {
                onSignIn = DealsViewModelActionLambda(viewModel, 7)
                composer.updateRememberedValue(onSignIn)
            }
            val learnMoreChanged = composer.changedInstance(viewModel)
            var onLearnMore = composer.rememberedValue()
            if (learnMoreChanged || onLearnMore === Composer.Empty) {
                onLearnMore = DealsViewModelActionLambda(viewModel, 8)
                composer.updateRememberedValue(onLearnMore)
            }
            SignInPromoKt.SignInPromo(
                tag, null, title, caption, description, image as Function2<Composer, Int, Unit>,
                signInButton, learnMoreButton, onSignIn as Function0<Unit>, onLearnMore as Function0<Unit>,
                composer, 196608, 2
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
     * Emits a full-width action card from the captured ActionCard, with a card icon lambda, a main
     * click action and a close action. Both actions run against the deals view model.
     */
    private fun renderActionCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val card = first as ActionCard
        val tag = second as String
        val viewModel = third as DealsViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -78158889, changed, -1,
                    "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:546)"
                )
            }
            val modifier = Modifier.fillMaxWidth().wrapContentHeight()
            val xxlarge = SpatialSystem.xxlarge
            // Start, top and end all use the xxlarge value. These, together with
            // SpatialSystem.medium, go to SpacingModifiers.spacedPadding, which decides the final
            // padding.
            val start = Dp(xxlarge.value)
            val top = Dp(xxlarge.value)
            val end = Dp(xxlarge.value)
            val paddedModifier = SpacingModifiers.spacedPadding(SpatialSystem.medium, modifier, start, end, top)
            val type = card.type
            val headline = card.headline
            val supportingText = card.supportingText
            val primaryButton = card.primaryButton
            val optionalButton = card.optionalButton
            val accessibilityCloseButtonText = card.accessibilityCloseButtonText
            val icon = ComposableLambdaKt.rememberComposableLambda(
                -454964439, true, ActionCardIconLambda(card, 0), composer, 54
            )
            // The click and close lambdas differ only in the selector passed to
            // ActionCardClickLambda, 0 and 1. Each is rebuilt when either the view model or the
            // card instance changes.
            val clickChanged = composer.changedInstance(viewModel) or composer.changedInstance(card)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ActionCardClickLambda(viewModel, card, 0)
                composer.updateRememberedValue(onClick)
            }
            val closeChanged = composer.changedInstance(viewModel) or composer.changedInstance(card)
            var onClose = composer.rememberedValue()
            if (closeChanged || onClose === Composer.Empty) {
                onClose = ActionCardClickLambda(viewModel, card, 1)
                composer.updateRememberedValue(onClose)
            }
            ActionCardKt.ActionCard(
                tag, paddedModifier, type, headline, supportingText, primaryButton, optionalButton, false,
                icon as Function3<Any?, Composer, Int, Unit>, onClick as Function0<Unit>, null,
                accessibilityCloseButtonText, onClose as Function0<Unit>, null, composer, 100663296, 0, 9344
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
     * Emits the unused-rewards block with the banner's title and description, an image lambda and
     * a view-model action, placed below xxlarge top padding.
     */
    private fun renderUnburnedRewardsBanner(p1: Any?, p2: Any?, p3: Any?): Any? {
        val banner = first as DealsState.Deals.UnburnedRewardsBanner
        val tag = second as String
        val viewModel = third as DealsViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1981713682, changed, -1,
                    "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:582)"
                )
            }
            val modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = Dp(SpatialSystem.xxlarge.value))
            val title = banner.title
            val description = banner.description
            val image = ComposableLambdaKt.rememberComposableLambda(
                1850678240, true, PairIconLambda(banner, tag, 14), composer, 54
            )
            // Only the view model keys this callback; the banner is not part of the key because
            // the callback captures only the view model.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            if (viewModelChanged || onClick === Composer.Empty) {
                onClick = DealsViewModelActionLambda(viewModel, 6)
                composer.updateRememberedValue(onClick)
            }
            UnusedRewardsBlockKt.UnusedRewardsBlock(
                tag, modifier, image as Function2<Composer, Int, Unit>, title, description,
                onClick as Function0<Unit>, composer, 384, 0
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
     * Emits the bonus banners heading as one Column: a section header, plus the description text
     * below it.
     */
    private fun renderBonusBannersHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val content = first as DealsState.Deals.BonusBannersContent
        val deals = second as DealsState.Deals
        val tag = third as String
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1808520863, changed, -1,
                    "com.ralnotra.compose.feature.deals.bonusBannerSection.<anonymous>.<anonymous> (DealsScreen.kt:855)"
                )
            }
            // A key-free semantics block, built once. mergeDescendants makes accessibility
            // services treat the header and description as a single element.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = SemanticsMarkerLambda(12)
                composer.updateRememberedValue(semanticsBlock)
            }
            val modifier = Modifier.semantics(
                mergeDescendants = true,
                properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
            )
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            ComposeHelpers.setMeasurePolicyAndLocals(companion, composer, policy, composer, localMap)
            updater.set(materialized, CompositeKeyHelpers.updateCompositeKeyHash(companion, composer, hashCode, composer))
            val title = content.title
            val xxlarge = SpatialSystem.xxlarge
            // The view-all text is shown only when content.showViewAll is true; otherwise null is
            // passed, and the header gets no view-all text. Top padding is xxxlarge here, one step
            // larger than the xxlarge side padding.
            SectionHeaderKt.SectionHeader(
                tag,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dp(xxlarge.value),
                        top = Dp(SpatialSystem.xxxlarge.value),
                        end = Dp(xxlarge.value),
                    )
                    .wrapContentHeight(),
                title, null, null,
                if (content.showViewAll) deals.translations.viewAllText else null,
                null, null, composer, 0, 216
            )
            // The description shares the header's xxlarge side padding and adds xsmall bottom
            // padding, so it lines up under the header text.
            TextMediumRegularKt.TextMediumRegular_veLr3fA(
                tag, content.description,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = Dp(xxlarge.value),
                        end = Dp(xxlarge.value),
                        bottom = Dp(SpatialSystem.xsmall.value),
                    ),
                0, 0, 0L, 0L, 0, 0, false, null, composer, 0, 0, 2040
            )
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits the rewards logo inside the deals list's loyalty info box. It draws the same way as
     * the scan screen's info box, but reads its image description from DealsState.
     */
    private fun renderLoyaltyInfoBox(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selectedMarketAndLanguage = first as SelectedMarketAndLanguage
        val loyaltyInfoBox = second as DealsState.Deals.LoyaltyInfoBox
        val tag = third as String
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1287409086, changed, -1,
                    "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:636)"
                )
            }
            val languageCode = selectedMarketAndLanguage.language?.languageCode
            val imageDescription = loyaltyInfoBox.imageDescription
            val marketId = selectedMarketAndLanguage.marketId
            IconsExtensionsKt.MymDrawable(
                Icons, tag, Modifier.width(64.dp).wrapContentHeight(), languageCode, imageDescription,
                marketId, MymVariant.REWARDS, composer, 1573254, 0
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
     * Emits the deals section's pill row with large vertical padding. The pills are built by a
     * list-content lambda that captures the deals state, the tag and the view model.
     */
    private fun renderDealsPills(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tag = first as String
        val deals = second as DealsState.Deals
        val viewModel = third as DealsViewModel
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1483657654, changed, -1,
                    "com.ralnotra.compose.feature.deals.dealsSection.<anonymous>.<anonymous> (DealsScreen.kt:768)"
                )
            }
            val modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = Dp(SpatialSystem.large.value))
            // The tag is compared by equality and the other two by reference. A change to any of
            // the three rebuilds the pills lambda, so Pills sees the current deals.
            val invalid = composer.changedInstance(deals) or composer.changed(tag) or
                composer.changedInstance(viewModel)
            var pillsContent = composer.rememberedValue()
            if (invalid || pillsContent === Composer.Empty) {
                pillsContent = a_2(18, deals, tag, viewModel)
                composer.updateRememberedValue(pillsContent)
            }
            PillsKt.Pills(tag, modifier, null, pillsContent as Function1<Any?, Unit>, composer, 0, 4)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits the debug panel's header row: a white Debug Info headline at one end and a Copy Debug
     * Info button at the other, spaced apart.
     */
    private fun renderDebugButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tag = first as String
        val clipboardManager = second as ClipboardManager
        val copyableAttributesText = third as State<*>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1162302211, changed, -1,
                    "com.ralnotra.compose.ui.components.DebugPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DebugPanel.kt:116)"
                )
            }
            val modifier = Modifier.fillMaxWidth()
            val policy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            ComposeHelpers.setMeasurePolicyAndLocals(companion, composer, policy, composer, localMap)
            updater.set(materialized, CompositeKeyHelpers.updateCompositeKeyHash(companion, composer, hashCode, composer))
            Headline4Kt.Headline4_tjbCMG4(tag, null, "Debug Info", Color.White, 0, 0, 0, false, composer, 3456, 242)
            val buttonModifier = Modifier.padding(4.dp).width(100.dp).height(44.dp)
            // The copy action captures the clipboard manager and the State holder rather than its
            // current value. It is keyed only on the clipboard manager, so a new text value does
            // not rebuild the lambda.
            val managerChanged = composer.changedInstance(clipboardManager)
            var onClick = composer.rememberedValue()
            if (managerChanged || onClick === Composer.Empty) {
                onClick = PairActionLambda(clipboardManager, copyableAttributesText, 24)
                composer.updateRememberedValue(onClick)
            }
            FloatingExtraSmallPrimaryKt.FloatingExtraSmallPrimary(
                tag, buttonModifier, false, false, false, "Copy Debug Info",
                onClick as Function0<Unit>, composer, 196656, 28
            )
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Measure block for a drag handle. p1 is the measure scope and p2 the child, and the
     * constraints in p3 are not read, so the handle is always measured at one of three fixed
     * sizes.
     */
    private fun measureDragHandle(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sizes = first as DragHandleSizes
        val dragged = second as State<Boolean>
        val pressed = third as MutableState<Boolean>
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        // Dragging wins over pressing, and pressing wins over the resting size. The chosen size is
        // in dp, and toSize converts it to pixels with the scope's density; for example, 32 by 4
        // dp at density 2 gives 64 by 8 pixels.
        val size = with(scope) {
            (if (dragged.value) sizes.draggedSize else if (pressed.value) sizes.pressedSize else sizes.size).toSize()
        }
        // Each pixel dimension is rounded to the nearest Int and used as fixed constraints, so the
        // child must take exactly that size. The layout then reports the placeable's own width and
        // height.
        val placeable = measurable.measure(Constraints.fixed(Math.round(size.width), Math.round(size.height)))
        return scope.layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceableLayoutLambda(placeable, 9) as Placeable.PlacementScope.() -> Unit
        )
    }

    /**
     * Records a permission request from the smart web view: p1 is the grant type, p2 the requested
     * permissions and p3 the callback that answers the request.
     */
    private fun onPermissionRequest(p1: Any?, p2: Any?, p3: Any?): Any? {
        val webView = first as McdWebView
        val grantTypeState = second as MutableState<Any?>
        val permissionsState = third as MutableState<Any?>
        val grantType = p1 as PermissionGrantType
        val perm = p2 as List<*>
        val callback = p3 as Function1<Any?, Unit>
        Timber.tag("SmartWebViewContent")
            .d("SmartWebView: permissionRequest: grantType=$grantType, perm=$perm")
        // The grant type is stored and the callback handed to the web view before the permission
        // list is written. Anything that reacts to the list change therefore finds both already in
        // place.
        grantTypeState.value = grantType
        webView.setPermissionsCallback(callback)
        permissionsState.value = perm
        return Unit
    }

    /**
     * Emits the design tokens menu as a LazyColumn inside the scaffold padding, chained onto the
     * captured modifier. It uses a 35%-alpha surfaceVariant background, 16 dp content padding and
     * 18 dp item spacing.
     */
    private fun renderDesignTokensMenu(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = first as Modifier
        val tokens = second as List<*>
        val onSelect = third as Function1<Any?, Unit>
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    523180233, changed, -1,
                    "com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensMenuScreen.<anonymous> (TokenShowcaseView.kt:159)"
                )
            }
            val listModifier = modifier
                .fillMaxSize()
                .padding(padding)
                .background(
                    MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`)
                        .surfaceVariant.copy(alpha = 0.35f)
                )
            val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp)
            val spacing = Arrangement.spacedBy(18.dp)
            // The token list is compared by reference and the selection callback by equality;
            // either change rebuilds the list-content lambda.
            val invalid = composer.changedInstance(tokens) or composer.changed(onSelect)
            var listContent = composer.rememberedValue()
            if (invalid || listContent === Composer.Empty) {
                listContent = ListContentLambda(tokens, onSelect, 2)
                composer.updateRememberedValue(listContent)
            }
            LazyDslKt.LazyColumn(
                listModifier, null, contentPadding, false, spacing, null, null, false, null,
                listContent as Function1<Any?, Unit>, composer, 24960, 490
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
     * Dispatches on kind to the matching body and returns its result. That result is Unit for
     * every body except measureDragHandle, which returns the layout's measure result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> renderTopAppBarContent(p1, p2, p3)
            1 -> deliverUndeliveredElement(p1, p2, p3)
            2 -> renderButtonStyleTab(p1, p2, p3)
            3 -> buildCarouselItemMask(p1, p2, p3)
            4 -> renderScanProblemsLink(p1, p2, p3)
            5 -> renderScanLoyaltyInfoBox(p1, p2, p3)
            6 -> renderInitialPointsBanner(p1, p2, p3)
            7 -> renderDealsPointsWarningBanner(p1, p2, p3)
            8 -> renderLoginCard(p1, p2, p3)
            9 -> renderActionCard(p1, p2, p3)
            10 -> renderUnburnedRewardsBanner(p1, p2, p3)
            11 -> renderBonusBannersHeader(p1, p2, p3)
            12 -> renderLoyaltyInfoBox(p1, p2, p3)
            13 -> renderDealsPills(p1, p2, p3)
            14 -> renderDebugButton(p1, p2, p3)
            15 -> measureDragHandle(p1, p2, p3)
            16 -> renderCopyInformationButton(p1, p2, p3)
            17 -> renderNewsCardItem(p1, p2, p3)
            18 -> renderHomeHeaderPoints(p1, p2, p3)
            19 -> renderLoyaltyLogo(p1, p2, p3)
            20 -> renderLoyaltyNavigationBar(p1, p2, p3)
            21 -> renderPointsWarningBanner(p1, p2, p3)
            22 -> onPermissionRequest(p1, p2, p3)
            23 -> renderComponentListScreen(p1, p2, p3)
            24 -> renderStorybookHomeScreen(p1, p2, p3)
            // Kinds 0 to 25 each map to one body. Any other value, including negative numbers or
            // anything above 25, falls through to renderDesignTokensMenu.
            25 -> renderTippingOptionRow(p1, p2, p3)
            else -> renderDesignTokensMenu(p1, p2, p3)
        }
    }
}
