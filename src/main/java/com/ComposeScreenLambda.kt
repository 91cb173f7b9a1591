/*
 * Runs one of several Compose content bodies behind a single Function3. The constructor stores an
 * arity tag and four captured values. invoke casts those captures to the types the chosen branch
 * expects and treats p1 as that branch's scope or receiver, p2 as the active Composer and p3 as
 * the changed-bit mask. Most branches first ask the composer whether they may skip, then emit
 * their UI and return Unit. Branch 11 has no skip check, branch 14 returns a Modifier built by
 * drawCursor, and any arity outside 0 to 14 runs the flow-row body at the end. Callbacks handed to
 * child composables are cached in composer slots and rebuilt only when the inputs they capture
 * report a change, so each branch must read its slots in the same order on every pass. The
 * file-level suppressions and opt-in let the code call internal Compose members such as
 * getPrefetchScheduler$foundation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt
import androidx.compose.foundation.lazy.layout.PrefetchScheduler_androidKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.SubcomposeLayoutKt
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.loyalty.C3RewardsListScreenKt
import com.galsavik.order.location.model.RestaurantListTranslations
import com.galsavik.ui.customcomponents.SearchButtonKt
import com.ralnotra.compose.feature.account.content.`ComposableSingletons$AccountSecurityKt`
import com.ralnotra.compose.feature.deals.`ComposableSingletons$DealsScreenKt`
import com.ralnotra.compose.feature.deals.extensions.DealsBonusBannerExtensionsKt
import com.ralnotra.compose.feature.dealsscan.DealsScanContentKt
import com.ralnotra.compose.feature.home.HomeScreenKt
import com.ralnotra.compose.ui.components.LabelWithLeftIconKt
import com.ralnotra.compose.ui.components.VerticalSpacerKt
import com.ralnotra.compose.ui.components.text.Headline3Kt
import com.ralnotra.compose.ui.components.text.TextMediumRegularKt
import com.ralnotra.compose.ui.figmacomponents.BonusCampaignCarouselKt
import com.ralnotra.compose.ui.figmacomponents.CardPlacement
import com.ralnotra.compose.ui.figmacomponents.CodeContainerKt
import com.ralnotra.compose.ui.figmacomponents.CodeVersions
import com.ralnotra.compose.ui.figmacomponents.InfoBoxKt
import com.ralnotra.compose.ui.figmacomponents.`InstructionsViewKt$InstructionsView$lambda$0$$inlined$ConstraintLayout$1`
import com.ralnotra.compose.ui.figmacomponents.`InstructionsViewKt$InstructionsView$lambda$0$$inlined$ConstraintLayout$2`
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardKt
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardState
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingJustifiedLargeSecondaryKt
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonKt
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemQASKt
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.compose.ui.utils.extensions.ModifierExtensionsKt
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListState
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.models.DealsLoyaltyCode
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.Unit

/**
 * Composable lambda bodies shared by several screens; [arity] selects which body runs.
 */
class ComposeScreenLambda(
    val arity: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders its arguments so that the String-typed third parameter becomes firstCapture, first
     * becomes secondCapture and second becomes thirdCapture, while fourth keeps its slot. Example:
     * (a, b, "x", d, 4) stores firstCapture "x", secondCapture a, thirdCapture b and fourthCapture
     * d, with arity 4.
     */
    constructor(first: Any?, second: Any?, third: String?, fourth: Any?, arity: Int) : this(arity, third, first, second, fourth)
    /**
     * Moves the String-typed second parameter into firstCapture and first into secondCapture,
     * leaving third and fourth in place. Example: (a, "x", c, d, 9) stores "x", a, c, d with arity
     * 9. Under either secondary constructor, the String argument therefore lands in firstCapture.
     */
    constructor(first: Any?, second: String?, third: Any?, fourth: Any?, arity: Int) : this(arity, second, first, third, fourth)

    /**
     * Dispatches on arity. Each branch casts the captures and p1 to fixed types, so a capture of
     * another type throws ClassCastException before any UI is emitted. p2 must be the Composer of
     * the current composition and p3 a boxed Int mask. The result is Unit for every branch except
     * 14, whose Modifier comes from drawCursor.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (arity) {
            0 -> {
                val text = firstCapture as String
                val shape = secondCapture as RoundedCornerShape
                val security = thirdCapture as AccountDetailsState.AccountSecurity
                val viewModel = fourthCapture as AccountDetailsViewModel
                // Cast only to pin the receiver type. This body never reads the LazyItemScope, so
                // the scope takes no part in the skip decision below.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                // The first argument is true when the masked bits differ from 0b10000; the second
                // passes the lowest bit on its own. Example: changedBits 0b10000 masks to 0b10000,
                // the comparison is false, and the composer may skip. Changed bits of 0b10001 mask
                // to 0b10001, the comparison is true, and the body runs.
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    // Tracing is paired: traceEventStart here and traceEventEnd after the column
                    // node closes. Both are guarded by isTraceInProgress, so nothing is recorded
                    // when no trace is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(497648008, changedBits, -1, "com.ralnotra.compose.feature.account.content.AccountSecurity.<anonymous>.<anonymous>.<anonymous> (AccountSecurity.kt:58)")
                    }
                    // Horizontal padding comes from the xxlarge spacing token and vertical padding
                    // from the large one. Each token value is wrapped in Dp.constructor_impl to
                    // turn its raw number into a Dp.
                    val paddingModifier =
                        Modifier
                            .padding(
                                horizontal =
                                    Dp.constructor_impl(
                                        SpatialSystem.xxlarge
                                            .getValue(),
                                    ),
                                vertical =
                                    Dp.constructor_impl(
                                        SpatialSystem.large
                                            .getValue(),
                                    ),
                            )
                    val columnAlignment = Alignment.Companion.Start
                    val columnArrangement = Arrangement.Top
                    // Column policy with top arrangement and start alignment. Everything emitted
                    // between startReusableNode and endNode below is stacked by this policy:
                    // label, description, spacer and button, in that order.
                    val columnPolicy =
                        ColumnKt.columnMeasurePolicy(
                            columnArrangement,
                            columnAlignment,
                            composer,
                            48,
                        )
                    // The composite key hash and the current CompositionLocal map are read before
                    // the node is created or reused. The updater below writes them into the node,
                    // together with the measure policy.
                    val compositeKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val compositionLocalMap = composer.getCurrentCompositionLocalMap()
                    // materializeModifier resolves any composed elements in the padding modifier
                    // against this composer, so the node receives a resolved modifier chain.
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, paddingModifier)
                    val factory = ComposeUiNode.Companion.getConstructor()
                    // Emitting a node needs an applier; with none present, invalidApplier is
                    // called before any node work starts.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On the first composition the composer is inserting, so a new layout node is
                    // built from the factory. On later passes useNode reuses the node already at
                    // this position. This startReusableNode is closed by the endNode after the
                    // button.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    // Writes the measure policy and composition locals into the node through the
                    // updater. The following set_impl_2 call adds the composite key and the
                    // materialized modifier. Both must run after createNode or useNode, because
                    // the updater acts on the current node.
                    SharedHelpers.setNodeUpdates(ComposeUiNode.Companion, updater, columnPolicy, updater, compositionLocalMap)
                    Updater.set_impl_2(updater, materializedModifier, ComposeUtils.setCompositeKeyAndModifier(ComposeUiNode.Companion, updater, compositeKey, updater))
                    // Clips the label to the captured shape, so its content is cut to that
                    // outline.
                    val clipModifier = Modifier.clip(shape)
                    LabelWithLeftIconKt.LabelWithLeftIcon(
                        text,
                        clipModifier,
                        `ComposableSingletons$AccountSecurityKt`.INSTANCE.`getLambda$1718851740$platform_compose_release`(),
                        security.getTranslations().getAccountSecuritySubtitle(),
                        composer,
                        384,
                        0,
                    )
                    // Places the description xxlarge below the label. The text colour is the
                    // secondary foreground colour read from the theme through the composer.
                    val textModifier =
                        Modifier
                            .padding(
                                top = Dp.constructor_impl(
                                    SpatialSystem.xxlarge
                                        .getValue(),
                                ),
                            )
                    val textColor =
                        ColorKt.foregroundSecondary(
                            Colors,
                            null,
                            composer,
                            6,
                            1,
                        )
                    // The description text comes from the security translations. The remaining
                    // style arguments are passed as zero, false or null.
                    TextMediumRegularKt.TextMediumRegular_veLr3fA(
                        text,
                        security.getTranslations().getAccountSecurityDescription(),
                        textModifier,
                        0,
                        0,
                        textColor,
                        0L,
                        0,
                        0,
                        false,
                        null,
                        composer,
                        0,
                        0,
                        2008,
                    )
                    // Adds xxlarge of vertical space between the description and the button.
                    VerticalSpacerKt.VerticalSpacer_8Feqmps(
                        Dp.constructor_impl(
                            SpatialSystem.xxlarge
                                .getValue(),
                        ),
                        composer,
                        0,
                    )
                    // Button text and the trailing icon. The icon is a singleton composable
                    // lambda, so it is the same instance on every pass.
                    val secondaryText = security.getTranslations().getAccountSecurityButtonText()
                    val rightIcon = `ComposableSingletons$AccountSecurityKt`.INSTANCE.`getLambda$618964754$platform_compose_release`()
                    // changedInstance compares the view model by identity with the value stored at
                    // this slot. A new instance, or the empty marker on first composition, builds
                    // a fresh AccountDetailsLambda with tag 1 and stores it. Otherwise the cached
                    // callback is reused, so the button sees the same lambda instance across
                    // recompositions.
                    val securityButtonAction = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (securityButtonAction || onClick == Composer.Companion.getEmpty()) {
                        onClick = AccountDetailsLambda(viewModel, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button receives the cached onClick, the translated text and the
                    // singleton right icon. Because onClick is stable while the view model stays
                    // the same, the button itself can skip when nothing else changes.
                    FloatingJustifiedLargeSecondaryKt.FloatingJustifiedLargeSecondary(
                        text,
                        Modifier.Companion,
                        false,
                        secondaryText,
                        null,
                        null,
                        null,
                        rightIcon,
                        onClick as Function0<Unit>,
                        null,
                        composer,
                        12582960,
                        628,
                    )
                    // Closes the column node opened by startReusableNode. The skip path never
                    // opens that node, so it has nothing to close.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the composer moves past this group and keeps what it emitted
                    // last time; no node or remembered slot here is read or written.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // options is expected to hold Pair entries made of a sort option and its label.
                // The list is cast to a list of Pair at the loop, and each component is cast again
                // inside it, so an entry of any other shape throws while the list is being
                // iterated.
                val options = firstCapture as List<*>
                val rewardsList = secondCapture as C3DealsRewardsListState.RewardsList
                val onSortOptionSelected = thirdCapture as Function1<*, *>
                val expanded = fourthCapture as MutableState<*>
                // The ColumnScope is not read by this body and does not affect the skip decision.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(444819462, changedBits, -1, "com.galsavik.loyalty.C3RewardsListScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (C3RewardsListScreen.kt:191)")
                    }
                    // Emits one menu item per option, in list order; an empty list emits nothing.
                    // rememberedValue is called once per item, so the number of slots used follows
                    // the list length on each pass.
                    for (option in options as List<Pair<*, *>>) {
                        val sortOption = option.component1() as C3DealsRewardsListSortOption
                        val label = option.component2() as String
                        // Example: options [A to "Newest", B to "Points"] with B selected gives
                        // isSelected false for Newest and true for Points.
                        val isSelected =
                            sortOption ==
                                rewardsList.getSelectedSortOption()
                        // Uses or instead of || so that both changed calls always run. Each
                        // changed call reads and updates its own slot, and skipping one would
                        // shift every later slot read in this composition.
                        val sortActionChanged =
                            composer.changed(onSortOptionSelected) or
                                // The option is compared by its ordinal Int. A different option at
                                // the same position in the list yields a new callback on that
                                // pass.
                                composer.changed(sortOption.ordinal)
                        var callback = composer.rememberedValue()
                        if (sortActionChanged || callback == Composer.Companion.getEmpty()) {
                            // Builds the callback with tag 10 from the selection handler, this
                            // option and the expanded state, and caches it for this item position.
                            callback = ContactClickHandler(10, onSortOptionSelected, sortOption, expanded)
                            composer.updateRememberedValue(callback)
                        }
                        // The menu item gets the label, its selected flag and the cached callback.
                        C3RewardsListScreenKt.sortOptionMenuItem(
                            label,
                            isSelected,
                            callback as Function0<Unit>,
                            composer,
                            0,
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val index = firstCapture as String
                val loadedState = secondCapture as DealsScanLoyaltyCardState.Loaded
                val viewModel = thirdCapture as DealsScanLoyaltyCardViewModel
                val screenClass = fourthCapture as String
                // The LazyItemScope is not read here and does not enter the skip check.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-767105723, changedBits, -1, "com.ralnotra.compose.feature.dealsscan.DealsScanContent.<anonymous>.<anonymous>.<anonymous> (DealsScanContent.kt:55)")
                    }
                    // Looks up the load state's ordinal in the enum switch mapping from
                    // DealsScanContentKt. Mapped value 1 yields the brand background, 2 and 3
                    // yield the accent background, and any other value throws. Each colour lookup
                    // sits in a replace group with its own key, so switching between the two
                    // replaces the group instead of reusing the other case's slots.
                    val backgroundColor =
                        when (DealsScanContentKt.WhenMappings.`$EnumSwitchMapping$0`[loadedState.getState().ordinal]) {
                            1 -> {
                                composer.startReplaceGroup(1545778230)
                                val value =
                                    ColorKt.backgroundBrand(
                                        Colors,
                                        null,
                                        composer,
                                        6,
                                        1,
                                    )
                                composer.endReplaceGroup()
                                value
                            }
                            2, 3 -> {
                                composer.startReplaceGroup(1545781879)
                                val value =
                                    ColorKt.backgroundAccent(
                                        Colors,
                                        null,
                                        composer,
                                        6,
                                        1,
                                    )
                                composer.endReplaceGroup()
                                value
                            }
                            else -> {
                                // An unmapped state ends composition with the exception returned
                                // by ComposeGroupErrors.noWhenBranchMatched, which receives the
                                // composer and this group's key.
                                throw ComposeGroupErrors.noWhenBranchMatched(composer, 1545776276)
                            }
                        }
                    // Full-width card background that wraps its content height but never measures
                    // shorter than 273 dp.
                    val loyaltyCardBackground =
                        Modifier.background(backgroundColor)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .heightIn(min = Dp.constructor_impl(273f))
                    // The code container uses the QR code version and the loyalty-card-scan
                    // placement.
                    val codeContainerCodeVersion = CodeVersions.QR
                    val codeContainerPlacement = CardPlacement.LOYALTY_CARD_SCAN
                    // Uses the same mapping index as the colour: 1 is CONTENT, 2 LOADING and 3
                    // ERROR. A CONTENT card therefore gets the brand background, and a LOADING or
                    // ERROR card the accent background.
                    val loyaltyCardState =
                        when (DealsScanContentKt.WhenMappings.`$EnumSwitchMapping$0`[loadedState.getState().ordinal]) {
                            1 -> LoyaltyCardState.CONTENT
                            2 -> LoyaltyCardState.LOADING
                            3 -> LoyaltyCardState.ERROR
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // The scan code text, code and accessibility text fall back to empty strings
                    // when null. CodeContainer therefore receives non-null text even while no code
                    // is loaded.
                    val isDiscountActivated =
                        loadedState.getScanCodeText() ?: ""
                    val text = loadedState.getScanCode() ?: ""
                    val text2 =
                        loadedState.getScanCodeAccessibilityText() ?: ""
                    // The error message and try-again label come from the loaded state's
                    // translations and are passed on for the error state.
                    val text3 =
                        loadedState.getTranslations().getErrorMessage()
                    val text4 =
                        loadedState.getTranslations().getTryAgainButton()
                    // The try-again callback is rebuilt when the view model instance or the
                    // screenClass string changes. Using or keeps both comparisons running so the
                    // slot positions stay fixed.
                    val tryAgainChanged =
                        composer.changedInstance(viewModel) or composer.changed(screenClass)
                    var callback = composer.rememberedValue()
                    if (tryAgainChanged || callback == Composer.Companion.getEmpty()) {
                        // Builds the callback with tag 16 from the view model and screenClass,
                        // then stores it in the slot just read.
                        callback = CartActionProvider(viewModel, screenClass, 16)
                        composer.updateRememberedValue(callback)
                    }
                    // CodeContainer receives the cached callback as its retry handler, together
                    // with the state, the strings above and the fixed QR version and placement.
                    CodeContainerKt.CodeContainer(
                        index,
                        loyaltyCardBackground,
                        codeContainerCodeVersion,
                        codeContainerPlacement,
                        loyaltyCardState,
                        null,
                        isDiscountActivated,
                        text,
                        text2,
                        text3,
                        text4,
                        callback as Function0<Unit>,
                        composer,
                        3456,
                        0,
                        32,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val screenName = firstCapture as String
                val loadedState = secondCapture as DealsScanLoyaltyCardState.Loaded
                val selectedMarket = thirdCapture as SelectedMarketAndLanguage
                val screenClass = fourthCapture as String
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1154796780, changedBits, -1, "com.ralnotra.compose.feature.dealsscan.DealsScanContent.<anonymous>.<anonymous>.<anonymous> (DealsScanContent.kt:128)")
                    }
                    // Full-width info box with content height, kept clear of any display cutout
                    // and padded on all sides by the xxlarge token.
                    val infoModifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .displayCutoutPadding()
                            .padding(
                                Dp
                                    .constructor_impl(
                                        SpatialSystem.xxlarge
                                            .getValue(),
                                    ),
                            )
                    // The box title comes from the loyalty info box of the loaded state.
                    val infoTitle =
                        loadedState
                            .getLoyaltyInfoBox()
                            .getTitle()
                    // The box body is a composable lambda remembered under a fixed key with
                    // tracking on. The same lambda instance is kept across passes and only its
                    // block, ScreenContentLambda with tag 5, is refreshed. InfoBox therefore does
                    // not receive a new lambda object on each recomposition.
                    val infoContent =
                        ComposableLambdaKt
                            .rememberComposableLambda(
                                642167670,
                                true,
                                ScreenContentLambda(5, selectedMarket, loadedState, screenClass),
                                composer,
                                54,
                            ) as Function3<*, *, *>
                    // Only the screen name, modifier, title and body are supplied. The other
                    // nullable arguments are passed as null and the flag as false.
                    InfoBoxKt.InfoBox(
                        screenName,
                        infoModifier,
                        null,
                        infoTitle,
                        null,
                        infoContent,
                        false,
                        null,
                        composer,
                        196608,
                        212,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // In this branch secondCapture holds the view model, firstCapture the screen name,
                // thirdCapture the deals state and fourthCapture the content description. A caller
                // must place the values in that order.
                val viewModel = secondCapture as DealsViewModel
                val screenName = firstCapture as String
                val dealsState = thirdCapture as DealsState.Deals
                val contentDescription = fourthCapture as String
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changedBits = p3 as Int
                // This body reads RowScope, so the scope joins the skip decision. If the caller
                // left bits 1 and 2 clear, the composer is asked whether the scope changed, and
                // the mask gains 0b0100 for changed or 0b0010 for same.
                if ((changedBits and 0b0110) == 0) {
                    changedBits = changedBits or if (composer.changed(scope)) 0b0100 else 0b0010
                }
                // Example: with an unchanged scope and p3 of 0b10000, the bits become 0b10010 and
                // mask to 0b10010, which matches, so the body may skip. With a changed scope the
                // bits become 0b10100 and mask to 0b10000, no match, so the body runs.
                if (composer.shouldExecute((changedBits and 0b10011) != 0b10010, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1122298641, changedBits, -1, "com.ralnotra.compose.feature.deals.DealsScreenNavigationBar.<anonymous>.<anonymous> (DealsScreen.kt:395)")
                    }
                    // One interaction source is remembered without keys and kept for the life of
                    // this group. Both the headline's click modifier and the round button receive
                    // it, so their interactions are reported to the same source.
                    var source = composer.rememberedValue()
                    if (source == Composer.Companion.getEmpty()) {
                        source = InteractionSourceKt.MutableInteractionSource()
                        composer.updateRememberedValue(source)
                    }
                    val interactionSource = source as MutableInteractionSource
                    // The click callback is rebuilt with tag 2 only when the view model instance
                    // changes, and is cached otherwise.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var callback = composer.rememberedValue()
                    if (viewModelChanged || callback == Composer.Companion.getEmpty()) {
                        callback = DealsEventDispatcher(viewModel, 2)
                        composer.updateRememberedValue(callback)
                    }
                    // The headline text and the round button share this one onClick, so tapping
                    // either one calls the same callback.
                    val onClick = callback as Function0<Unit>
                    val semanticsModifier = Modifier
                    // The semantics block captures dealsState, so it is rebuilt with tag 9
                    // whenever a different deals state instance arrives; otherwise the cached
                    // block is reused.
                    val dealsChanged = composer.changedInstance(dealsState)
                    var descriptionCallback = composer.rememberedValue()
                    if (dealsChanged || descriptionCallback == Composer.Companion.getEmpty()) {
                        descriptionCallback = DispatchFunction1(dealsState, 9)
                        composer.updateRememberedValue(descriptionCallback)
                    }
                    // Adds the semantics block to an empty Modifier; the headline's modifier chain
                    // starts here.
                    val descriptionModifier =
                        SemanticsModifierKt.`semantics$default`(semanticsModifier, false, descriptionCallback as Function1<*, *>, 1, null)
                    // Centres the headline vertically within the row, using the RowScope that took
                    // part in the skip check.
                    val alignedModifier =
                        scope.align(descriptionModifier, Alignment.Companion.getCenterVertically())
                    // Makes the aligned headline clickable through the shared interaction source
                    // and onClick. The remaining arguments are passed as false, null or zero.
                    val clickableModifier =
                        ModifierExtensionsKt.`onClick_cJG_KMw$default`(
                            alignedModifier, false, null, null, 0L, interactionSource,
                            null, onClick, 15, null,
                        )
                    Headline3Kt.Headline3_zklgkvI(
                        screenName,
                        clickableModifier,
                        contentDescription,
                        0L,
                        0,
                        0,
                        0L,
                        0,
                        0,
                        false,
                        composer,
                        805306368,
                        504,
                    )
                    // The round button is also centred vertically in the row. Its accessibility
                    // description comes from the deals translations.
                    val buttonModifier =
                        scope.align(Modifier, Alignment.Companion.getCenterVertically())
                    RoundIconButtonKt.RoundIconButtonSecondary(
                        screenName,
                        buttonModifier,
                        false,
                        false,
                        RoundIconButtonSize.MEDIUM,
                        RoundIconButtonSize.LARGE,
                        onClick,
                        dealsState
                            .getTranslations()
                            .getAccessibilityPointsButtonDescription(),
                        interactionSource,
                        `ComposableSingletons$DealsScreenKt`.INSTANCE.`getLambda$1513330233$platform_compose_release`(),
                        composer,
                        906190848,
                        12,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val screenName = firstCapture as String
                val cardContent = secondCapture as DealsState.Deals.LoyaltyCodeCardContent
                val dealsState = thirdCapture as DealsState.Deals
                val viewModel = fourthCapture as DealsViewModel
                // The staggered-grid item scope is cast but not read in this body.
                val scope = p1 as LazyStaggeredGridItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1889766171, changedBits, -1, "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:483)")
                    }
                    // Full-width card padded by xxlarge horizontally and large vertically, with
                    // its height wrapping the content.
                    val cardModifier =
                        Modifier.fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                horizontal =
                                    Dp.constructor_impl(
                                        SpatialSystem.xxlarge
                                            .getValue(),
                                    ),
                                vertical =
                                    Dp.constructor_impl(
                                        SpatialSystem.large
                                            .getValue(),
                                    ),
                            )
                    val cardCodeVersion = CodeVersions.QR
                    // The when over the three loyalty code states is an expression, so it must
                    // cover every state. Loading, Error and Code map to the matching
                    // LoyaltyCardState values.
                    val cardState =
                        when (cardContent.getState()) {
                            DealsLoyaltyCode.State.Loading -> LoyaltyCardState.LOADING
                            DealsLoyaltyCode.State.Error -> LoyaltyCardState.ERROR
                            DealsLoyaltyCode.State.Code -> LoyaltyCardState.CONTENT
                        }
                    // The nullable scan code text, scan code and accessibility text fall back to
                    // empty strings before they reach the card.
                    val cardDescription =
                        cardContent.getScanCodeText() ?: ""
                    val scanCode =
                        cardContent.getScanCode() ?: ""
                    // The card's own description and the activation accessibility text from the
                    // deals translations are passed as two separate description arguments.
                    val collapsedDescription = cardContent.getDescription()
                    val expandedDescription =
                        dealsState
                            .getTranslations()
                            .getAccessibilityActivationDescription()
                    val cardBarcodeDescription =
                        cardContent.getScanCodeAccessibilityText() ?: ""
                    val cardErrorMessage = cardContent.getErrorMessage()
                    val cardButtonText = cardContent.getTryAgainButton()
                    // Both callbacks capture the same view model but occupy separate slots, with
                    // tags 4 and 5. When the view model instance changes, each changedInstance
                    // check reports it and both are rebuilt on that pass.
                    val reloadChanged = composer.changedInstance(viewModel)
                    var onReload = composer.rememberedValue()
                    if (reloadChanged || onReload == Composer.Companion.getEmpty()) {
                        onReload = DealsEventDispatcher(viewModel, 4)
                        composer.updateRememberedValue(onReload)
                    }
                    val onCardButtonClicked = onReload as Function0<Unit>
                    val retryChanged = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    if (retryChanged || onRetry == Composer.Companion.getEmpty()) {
                        onRetry = DealsEventDispatcher(viewModel, 5)
                        composer.updateRememberedValue(onRetry)
                    }
                    // onReload is passed as the card's button handler, right after the scan code.
                    // onRetry is passed as the last handler, after the error message and button
                    // text.
                    LoyaltyCardKt.LoyaltyCard(
                        screenName,
                        cardModifier,
                        cardCodeVersion,
                        collapsedDescription,
                        cardState,
                        cardDescription,
                        scanCode,
                        onCardButtonClicked,
                        expandedDescription,
                        cardBarcodeDescription,
                        cardErrorMessage,
                        cardButtonText,
                        onRetry as Function0<Unit>,
                        composer,
                        384,
                        0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val index = firstCapture as String
                val infoBox = secondCapture as DealsState.Deals.LoyaltyInfoBox
                val viewModel = thirdCapture as DealsViewModel
                val selectedMarket = fourthCapture as SelectedMarketAndLanguage
                // The staggered-grid item scope is unused and does not affect skipping.
                val scope = p1 as LazyStaggeredGridItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2106407692, changedBits, -1, "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:622)")
                    }
                    // MessageFormatter.padding receives the large spacing token and a full-width,
                    // content-height modifier, plus three Dp values taken from the xxlarge, large
                    // and xxlarge tokens.
                    val infoBoxModifier =
                        MessageFormatter.padding(
                            SpatialSystem.large,
                            Modifier.fillMaxWidth().wrapContentHeight(),
                            Dp.constructor_impl(
                                SpatialSystem.xxlarge
                                    .getValue(),
                            ),
                            Dp.constructor_impl(
                                SpatialSystem.large
                                    .getValue(),
                            ),
                            Dp.constructor_impl(
                                SpatialSystem.xxlarge
                                    .getValue(),
                            ),
                        )
                    // The title and call-to-action text come straight from the info box model.
                    val title = infoBox.getTitle()
                    val buttonText = infoBox.getCallToActionText()
                    // The body lambda is remembered under its own fixed key with tracking on. Its
                    // block is ScreenContentLambda with tag 12, capturing the market, the info box
                    // and firstCapture.
                    val content =
                        ComposableLambdaKt
                            .rememberComposableLambda(
                                -1287409086,
                                true,
                                ScreenContentLambda(12, selectedMarket, infoBox, index),
                                composer,
                                54,
                            ) as Function3<*, *, *>
                    // The box's click callback is rebuilt with tag 9 only when the view model
                    // instance changes.
                    val infoClickChanged = composer.changedInstance(viewModel)
                    var callback = composer.rememberedValue()
                    if (infoClickChanged || callback == Composer.Companion.getEmpty()) {
                        callback = DealsEventDispatcher(viewModel, 9)
                        composer.updateRememberedValue(callback)
                    }
                    // This box gets both the call-to-action text and the cached click callback,
                    // unlike the info box in branch 3, which passes null for both.
                    InfoBoxKt.InfoBox(
                        index,
                        infoBoxModifier,
                        title,
                        null,
                        buttonText,
                        content,
                        false,
                        callback as Function0<Unit>,
                        composer,
                        196608,
                        72,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val screenName = firstCapture as String
                val bonusBannersContent = secondCapture as DealsState.Deals.BonusBannersContent
                val dealsState = thirdCapture as DealsState.Deals
                val viewModel = fourthCapture as DealsViewModel
                // The staggered-grid item scope is cast but never read here.
                val scope = p1 as LazyStaggeredGridItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-890776952, changedBits, -1, "com.ralnotra.compose.feature.deals.bonusBannerSection.<anonymous>.<anonymous> (DealsScreen.kt:893)")
                    }
                    // The banner list is mapped every time the body runs, without remembering, so
                    // the carousel receives a new list on each execution. An empty banner list
                    // maps to an empty list.
                    val mappedBonusBanners =
                        bonusBannersContent.getDealsBonusBanners().map {
                            DealsBonusBannerExtensionsKt.toBonusCampaignBannerData(it)
                        }
                    // The view-all label is supplied only when showViewAll is true; otherwise the
                    // carousel receives null for it.
                    val viewAllText =
                        if (bonusBannersContent.getShowViewAll()) {
                            dealsState
                                .getTranslations()
                                .getViewAllText()
                        } else {
                            null
                        }
                    // Two Function1 callbacks capture the same view model with tags 1 and 2. Each
                    // sits in its own slot and is rebuilt when the view model instance changes.
                    val opened = composer.changedInstance(viewModel)
                    var callback = composer.rememberedValue()
                    if (opened || callback == Composer.Companion.getEmpty()) {
                        callback = DealsBannerAction(viewModel, 1)
                        composer.updateRememberedValue(callback)
                    }
                    val onBannerOpened = callback as Function1<*, *>
                    val seen = composer.changedInstance(viewModel)
                    var seenCallback = composer.rememberedValue()
                    if (seen || seenCallback == Composer.Companion.getEmpty()) {
                        seenCallback = DealsBannerAction(viewModel, 2)
                        composer.updateRememberedValue(seenCallback)
                    }
                    // The carousel gets the screen name, the optional view-all text, the mapped
                    // banners and both callbacks; its other nullable arguments are passed as null.
                    BonusCampaignCarouselKt.BonusCampaignCarousel(
                        screenName,
                        null,
                        viewAllText,
                        null,
                        mappedBonusBanners,
                        onBannerOpened,
                        seenCallback as Function1<*, *>,
                        composer,
                        0,
                        10,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val screenName = firstCapture as String
                val actionCard = secondCapture as ActionCard
                val viewModel = thirdCapture as HomeViewModel
                val dismissedState = fourthCapture as MutableState<*>
                // The grid item scope is not used by this body.
                val scope = p1 as LazyStaggeredGridItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1900962805, changedBits, -1, "com.ralnotra.compose.feature.home.HomeScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:330)")
                    }
                    // Reading value during composition records a snapshot read, so a later write
                    // to dismissedState invalidates this scope and reruns the body. The cast
                    // throws if the state holds anything other than a Boolean.
                    val isDismissed = dismissedState.value as Boolean
                    // Cached with no keys: it is built once with tag 13 on first composition, and
                    // later passes reuse it whatever captures this instance holds.
                    var callback = composer.rememberedValue()
                    if (callback == Composer.Companion.getEmpty()) {
                        callback = StateUpdateAction(dismissedState, 13)
                        composer.updateRememberedValue(callback)
                    }
                    // Hands the card, the view model, the current dismissed flag and the cached
                    // callback to renderActionCard.
                    HomeScreenKt.renderActionCard(
                        screenName,
                        actionCard,
                        viewModel,
                        isDismissed,
                        callback as Function1<*, *>,
                        composer,
                        24576,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Here secondCapture holds the element list and firstCapture a String, while
                // thirdCapture is the title and fourthCapture a Function0. All four are passed on
                // unchanged to the layout content.
                val elements = secondCapture as List<*>
                val modifier = firstCapture as String
                val title = thirdCapture as String
                val content = fourthCapture as Function0<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-366404459, changedBits, -1, "com.ralnotra.compose.ui.figmacomponents.InstructionsView.<anonymous> (InstructionsView.kt:40)")
                    }
                    // Fills the available size. MessageFormatter.padding receives the small token
                    // and three Dp values from the medium token.
                    val instructionsModifier =
                        MessageFormatter.padding(
                            SpatialSystem.small,
                            Modifier.fillMaxSize(),
                            Dp.constructor_impl(
                                SpatialSystem.medium
                                    .getValue(),
                            ),
                            Dp.constructor_impl(
                                SpatialSystem.medium
                                    .getValue(),
                            ),
                            Dp.constructor_impl(
                                SpatialSystem.medium
                                    .getValue(),
                            ),
                        )
                    // The measurer is looked up through SharedHelpers.rememberGroupValue. When the
                    // slot holds the empty marker, a new measurer is created through
                    // SharedHelpers.rememberMeasurer; otherwise the stored one is used.
                    val measurer =
                        SharedHelpers.rememberGroupValue(
                            -270267587,
                            composer,
                            -3687241,
                        ).let { remembered ->
                            if (remembered == Composer.Companion.getEmpty()) {
                                SharedHelpers.rememberMeasurer(composer)
                            } else {
                                remembered
                            }
                        }
                    // Group boundaries here must match on every pass. Each remembered value that
                    // follows sits in its own replaceable group with the same key.
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-3687241)
                    // The ConstraintLayout scope is read from its slot; on first composition it
                    // comes from SharedHelpers.rememberConstraintLayoutScope.
                    var scopeState = composer.rememberedValue()
                    if (scopeState == Composer.Companion.getEmpty()) {
                        scopeState = SharedHelpers.rememberConstraintLayoutScope(composer)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-3687241)
                    // A Boolean MutableState that starts at false, remembered once and handed to
                    // the measure policy.
                    var presenceState = composer.rememberedValue()
                    if (presenceState == Composer.Companion.getEmpty()) {
                        presenceState = SnapshotStateKt.`mutableStateOf$default`(java.lang.Boolean.FALSE, null, 2, null)
                        composer.updateRememberedValue(presenceState)
                    }
                    composer.endReplaceableGroup()
                    // rememberConstraintLayoutMeasurePolicy takes the scope, the Boolean state and
                    // the measurer. It returns a pair: the layout's measure policy first and a
                    // value passed into the content lambda second.
                    val measurePresent =
                        ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                            257,
                            scopeState as ConstraintLayoutScope,
                            presenceState as MutableState<*>,
                            measurer as Measurer,
                            composer,
                            4544,
                        )
                    val measurePolicy = measurePresent.component1()
                    val reRun = measurePresent.component2()
                    // Attaches a semantics block built from the measurer to the padded modifier.
                    val layoutModifier =
                        SemanticsModifierKt
                            .`semantics$default`(
                                instructionsModifier,
                                false,
                                `InstructionsViewKt$InstructionsView$lambda$0$$inlined$ConstraintLayout$1`(measurer),
                                1,
                                null,
                            )
                    // Wraps the content in a composable lambda under a fixed key, capturing the
                    // scope state, the reRun value and the four captured values.
                    val layoutContent =
                        ComposableLambdaKt
                            .composableLambda(
                                composer,
                                -819894182,
                                true,
                                `InstructionsViewKt$InstructionsView$lambda$0$$inlined$ConstraintLayout$2`(
                                    scopeState,
                                    0,
                                    reRun,
                                    elements,
                                    modifier,
                                    title,
                                    content,
                                ),
                            ) as Function2<*, *, *>
                    // MultiMeasureLayout lets the measure policy measure its children more than
                    // once per pass. It combines the semantics modifier, the content and the
                    // policy.
                    LayoutKt.MultiMeasureLayout(
                        layoutModifier,
                        layoutContent,
                        measurePolicy,
                        composer,
                        48,
                        0,
                    )
                    // Closes an enclosing replaceable group so the group structure matches on the
                    // next pass.
                    composer.endReplaceableGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // The market may be null; the language list below handles that case.
                val market = secondCapture as MarketPickerMarket?
                val screenName = firstCapture as String
                val onLanguageSelected = thirdCapture as Function1<*, *>
                val expanded = fourthCapture as MutableState<*>
                // The ColumnScope is not read and does not affect skipping.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-741511136, changedBits, -1, "com.ralnotra.compose.feature.marketpicker.content.LanguagePickerButton.<anonymous>.<anonymous> (LanguagePickerButton.kt:81)")
                    }
                    // A null market, or a null language list, gives an empty list, so no menu
                    // items are emitted.
                    val languages = market?.getAvailableLanguage() ?: emptyList()
                    for (language in languages) {
                        // Every item gets the same test tag. Example: screenName "Picker" gives
                        // "Picker/DropdownMenuItem" for each language.
                        val menuItemModifier =
                            Modifier.testTag("$screenName/DropdownMenuItem")
                        // The item callback depends on the selection handler and the language
                        // instance. or keeps both checks running, so each item uses the same
                        // number of slots.
                        val languageActionChanged =
                            composer.changed(onLanguageSelected) or
                                composer.changedInstance(language)
                        var callback = composer.rememberedValue()
                        if (languageActionChanged || callback == Composer.Companion.getEmpty()) {
                            // Built with tag 2 from the handler, the language and the expanded
                            // state, and cached for this item position.
                            callback = DispatchingThunk(2, onLanguageSelected, language, expanded)
                            composer.updateRememberedValue(callback)
                        }
                        // The item's text is a composable lambda remembered under one fixed key,
                        // with a block built from the language. Each loop pass reaches its own
                        // slot because slot reads are positional.
                        val text =
                            ComposableLambdaKt
                                .rememberComposableLambda(
                                    -1229856804,
                                    true,
                                    ComposeSwitchLambda2(language, 12),
                                    composer,
                                    54,
                                ) as Function3<*, *, *>
                        // Emits the menu item with the cached click callback, the tagged modifier
                        // and the text lambda.
                        AndroidMenu_androidKt.DropdownMenuItem(
                            callback as Function0<Unit>,
                            menuItemModifier,
                            false,
                            null,
                            null,
                            text,
                            composer,
                            196608,
                            28,
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // prefetchState may be null; this decides which of the two replace groups below
                // runs.
                val prefetchState = firstCapture as LazyLayoutPrefetchState?
                val modifier = secondCapture as Modifier
                val measurePolicy = thirdCapture as LazyLayoutMeasurePolicy
                val itemContentFactory = fourthCapture as State<*>
                // Here p1 is a SaveableStateHolder rather than a layout scope, and it feeds the
                // item content factory.
                val saveableStateHolder = p1 as SaveableStateHolder
                val composer = p2 as Composer
                val changedBits = p3 as Int
                // No skip check: this body runs on every invoke, and changedBits is used only for
                // tracing.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-933153643, changedBits, -1, "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)")
                }
                // The item content factory is created on first composition from the saveable state
                // holder and an ItemContentLambda over the captured State. Later passes reuse the
                // stored factory without comparing inputs.
                var itemContentState = composer.rememberedValue()
                if (itemContentState == Composer.Companion.getEmpty()) {
                    itemContentState =
                        LazyLayoutItemContentFactory(
                            saveableStateHolder,
                            ItemContentLambda(itemContentFactory, 7),
                        )
                    composer.updateRememberedValue(itemContentState)
                }
                val itemContentFactoryState = itemContentState as LazyLayoutItemContentFactory
                // The subcompose state is also created once. Its slot reuse policy is built on the
                // factory just read.
                var subcomposeLayoutState = composer.rememberedValue()
                if (subcomposeLayoutState == Composer.Companion.getEmpty()) {
                    subcomposeLayoutState =
                        SubcomposeLayoutState(
                            ContentTypeSlotReusePolicy(itemContentFactoryState),
                        )
                    composer.updateRememberedValue(subcomposeLayoutState)
                }
                val homeItemSubcomposeLayoutState = subcomposeLayoutState as SubcomposeLayoutState
                // The prefetch path and the no-prefetch path each run in a replace group with its
                // own key. Switching prefetchState between null and non-null therefore replaces
                // one group with the other instead of reading the wrong slots.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539)
                    // The state's own scheduler is used when present. Otherwise
                    // rememberDefaultPrefetchScheduler supplies one inside a separately keyed
                    // group, and both cases end at the shared endReplaceGroup below.
                    var scheduler = prefetchState.`getPrefetchScheduler$foundation`()
                    if (scheduler == null) {
                        composer.startReplaceGroup(887527095)
                        scheduler =
                            PrefetchScheduler_androidKt.rememberDefaultPrefetchScheduler(
                                composer,
                                0,
                            )
                    } else {
                        composer.startReplaceGroup(887526010)
                    }
                    composer.endReplaceGroup()
                    // DisposableEffect compares these four keys with the previous composition. A
                    // difference in any one disposes the old effect and starts the new one.
                    val prefetchKeys =
                        arrayOf<Any?>(
                            prefetchState,
                            itemContentFactoryState,
                            homeItemSubcomposeLayoutState,
                            scheduler,
                        )
                    // Uses or rather than || so every changed check reads its slot on each pass
                    // and later slot positions stay fixed.
                    val prefetchActionChanged =
                        composer.changed(prefetchState) or
                            composer.changedInstance(itemContentFactoryState) or
                            composer.changedInstance(homeItemSubcomposeLayoutState) or
                            composer.changedInstance(scheduler)
                    var prefetchEffect = composer.rememberedValue()
                    if (prefetchActionChanged || prefetchEffect == Composer.Companion.getEmpty()) {
                        // Built with tag 15 from the prefetch state, factory, subcompose state and
                        // scheduler, and rebuilt whenever any of them changes.
                        prefetchEffect =
                            CallbackDispatcher(
                                15,
                                prefetchState,
                                itemContentFactoryState,
                                homeItemSubcomposeLayoutState,
                                scheduler,
                            )
                        composer.updateRememberedValue(prefetchEffect)
                    }
                    EffectsKt.DisposableEffect(prefetchKeys, prefetchEffect as Function1<*, *>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // An empty group under its own key stands in when there is no prefetch state,
                    // so the group structure still differs between the two paths.
                    composer.startReplaceGroup(1744076749)
                    composer.endReplaceGroup()
                }
                // Adds the prefetch state to the modifier; prefetchState is passed as-is, null
                // included.
                val layoutModifier =
                    LazyLayoutPrefetchStateKt.traversablePrefetchState(modifier, prefetchState)
                // The measure lambda captures the factory and the measure policy, so it is rebuilt
                // with tag 28 when either of them changes.
                val layoutChanged =
                    composer.changed(itemContentFactoryState) or composer.changed(measurePolicy)
                var layoutMeasure = composer.rememberedValue()
                if (layoutChanged || layoutMeasure == Composer.Companion.getEmpty()) {
                    layoutMeasure =
                        DispatchLambda6(
                            itemContentFactoryState,
                            measurePolicy,
                            28,
                        )
                    composer.updateRememberedValue(layoutMeasure)
                }
                // SubcomposeLayout uses the remembered subcompose state, the prefetch-aware
                // modifier and the cached measure lambda.
                SubcomposeLayoutKt.SubcomposeLayout(
                    homeItemSubcomposeLayoutState,
                    layoutModifier,
                    layoutMeasure as Function2<*, *, *>,
                    composer,
                    SubcomposeLayoutState.`$stable`,
                    0,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return Unit
            }
            12 -> {
                val title = firstCapture as String
                val text = secondCapture as String
                val redeemQASButtons = thirdCapture as List<*>
                val baseScreenName = fourthCapture as String
                // The BoxScope is not used; the body only delegates.
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1603098423, changedBits, -1, "com.ralnotra.compose.ui.figmacomponents.qas.RedeemQAS.<anonymous> (RedeemQAS.kt:63)")
                    }
                    // Passes all four captures to RedeemContent unchanged, in the same order they
                    // are stored.
                    RedeemQASKt.RedeemContent(title, text, redeemQASButtons, baseScreenName, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val screenName = firstCapture as String
                val strings = secondCapture as RestaurantListTranslations
                val state = thirdCapture as C3OrderLocationEffect.ShowRestaurantList
                val onSearchApply = fourthCapture as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0b10001) != 0b10000, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-901678701, changedBits, -1, "com.galsavik.order.location.components.restaurantlist.RestaurantListContent.<anonymous>.<anonymous>.<anonymous> (RestaurantListContent.kt:68)")
                    }
                    // The row spans the full width, aligns children to the bottom, and spaces them
                    // by the S dimension token.
                    val rowModifier =
                        Modifier.fillMaxWidth()
                    val rowAlignment = Alignment.Companion.getBottom()
                    val rowArrangement =
                        Arrangement.spacedBy_0680j_4(Dimensions.INSTANCE.getS_D9Ej5fM())
                    val rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    // Key hash, locals and materialized modifier are gathered before the row node
                    // is created or reused, as in branch 0.
                    val compositeKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val compositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val factory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the row node: a new node from the factory while inserting, otherwise
                    // the existing node at this position. The row is closed by endNode after the
                    // search button.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    SharedHelpers.setNodeUpdates(ComposeUiNode.Companion, updater, rowPolicy, updater, compositionLocalMap)
                    Updater.set_impl_2(updater, materializedModifier, ComposeUtils.setCompositeKeyAndModifier(ComposeUiNode.Companion, updater, compositeKey, updater))
                    // The search button, the only child, gets weight 1, so it is sized from the
                    // width the row has available.
                    val searchModifier =
                        RowScope.`weight$default`(RowScopeInstance.INSTANCE, Modifier.Companion, 1.0f, false, 2, null)
                    // The header comes from the restaurant list translations, and the current
                    // search text from the effect's search button.
                    val searchText = strings.getSearchFieldHeader()
                    val searchHint =
                        state
                            .getRestaurantSearchButton()
                            .getSearchValue()
                    // The click callback captures onSearchApply and is rebuilt with tag 17 only
                    // when that function changes.
                    val searchChanged = composer.changed(onSearchApply)
                    var callback = composer.rememberedValue()
                    if (searchChanged || callback == Composer.Companion.getEmpty()) {
                        callback = SearchClickHandler(onSearchApply, 17)
                        composer.updateRememberedValue(callback)
                    }
                    SearchButtonKt.SearchButton(
                        searchModifier,
                        screenName,
                        searchText,
                        searchHint,
                        callback as Function0<Unit>,
                        composer,
                        0,
                        0,
                    )
                    // Closes the row node opened by startReusableNode; the skip path opens no
                    // node.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Arity 14 hands all three arguments to drawCursor and returns its Modifier directly.
            14 -> return drawCursor(p1, p2, p3)
            else -> {
                // Any arity not matched above, including 15, lands here. The captures must be a
                // list, a MutableState, a String and a Function1 in that order, or the casts
                // throw.
                val items = secondCapture as List<*>
                val expanded = thirdCapture as MutableState<*>
                val screenName = firstCapture as String
                val onSelected = fourthCapture as Function1<*, *>
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changedBits = p3 as Int
                // This body reads BoxWithConstraintsScope, so when bits 1 and 2 are clear, the
                // scope's change status sets 0b0100 for changed or 0b0010 for same before the skip
                // check.
                if ((changedBits and 0b0110) == 0) {
                    changedBits = changedBits or if (composer.changed(scope)) 0b0100 else 0b0010
                }
                if (composer.shouldExecute((changedBits and 0b10011) != 0b10010, changedBits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2084138846, changedBits, -1, "com.ralnotra.compose.ui.figmacomponents.UpsizeOptions.<anonymous>.<anonymous> (UpsizeOptions.kt:65)")
                    }
                    // Gap between items, used both for row spacing and in the item width.
                    val space = Dp.constructor_impl(7f)
                    // Half the available width minus the gap. Example: maxWidth 360 dp gives 180 -
                    // 7 = 173 dp, so two items plus one 7 dp gap take 353 dp and fit on a row.
                    val maxWidth =
                        Dp.constructor_impl(
                            Dp.constructor_impl(scope.getMaxWidth_D9Ej5fM() / 2) - space,
                        )
                    val rowModifier = Modifier.fillMaxWidth()
                    val rowArrangement = Arrangement
                    val rowAlignment = Alignment.Companion.getStart()
                    // Vertical spacing of 7 dp between wrapped lines, aligned to the top.
                    val rowVerticalArrangement =
                        rowArrangement.spacedBy_D5KLDUw_2(
                            space,
                            Alignment.Companion.getTop(),
                        )
                    // Horizontal spacing of 7 dp between items on a line, aligned to the start.
                    val rowHorizontalArrangement =
                        rowArrangement.spacedBy_D5KLDUw(
                            space,
                            rowAlignment,
                        )
                    // The row content lambda captures the items, the computed width, the expanded
                    // state, the screen name and the selection handler, and is remembered under a
                    // fixed key.
                    val rowContent =
                        ComposableLambdaKt
                            .rememberComposableLambda(
                                -834998585,
                                true,
                                ComposeContentLambda7(items, maxWidth, expanded, screenName, onSelected),
                                composer,
                                54,
                            ) as Function3<*, *, *>
                    // FlowRow wraps items onto new lines when a line is full; with items of about
                    // half width, that gives at most two per line.
                    FlowLayoutKt.FlowRow(
                        rowModifier,
                        rowHorizontalArrangement,
                        rowVerticalArrangement,
                        null,
                        0,
                        0,
                        rowContent,
                        composer,
                        1573302,
                        56,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds the text-field cursor modifier from the captured brush, text state, value and offset
     * mapping. p1 is the incoming modifier, p2 the composer and p3 the changed bits. The whole
     * body runs inside one replace group.
     */
    private fun drawCursor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val brush = firstCapture as Brush
        val legacyState = secondCapture as LegacyTextFieldState
        val textFieldValue = thirdCapture as TextFieldValue
        val offsetMapping = fourthCapture as OffsetMapping
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val changedBits = p3 as Int
        // Opens the group closed just before returning; both result paths stay inside it.
        composer.startReplaceGroup(-84507373)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-84507373, changedBits, -1, "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:46)")
        }
        // Reads the cursor-blink setting from the composition locals. The animation state is
        // rebuilt whenever that setting changes, since it captures the value.
        val cursorBlinkEnabled = composer.consume(CompositionLocalsKt.getLocalCursorBlinkEnabled())
        val cursorAnimationChanged = composer.changed(cursorBlinkEnabled)
        var cursorAnimationState = composer.rememberedValue()
        if (cursorAnimationChanged || cursorAnimationState == Composer.Companion.getEmpty()) {
            cursorAnimationState = CursorAnimationState(cursorBlinkEnabled)
            composer.updateRememberedValue(cursorAnimationState)
        }
        val cursorAnimState = cursorAnimationState as CursorAnimationState
        // isSpecified is false only when the brush is a SolidColor whose value equals 16L. Any
        // other brush, including non-solid ones, counts as specified.
        val isSpecified =
            !(brush is SolidColor && brush.getValue_0d7_KjU() == 16L)
        val resultModifier: Modifier
        // No cursor is drawn if the window lacks focus, the field lacks focus, the selection is
        // not collapsed, or the brush is not specified. Example: selection 3..3 is collapsed and
        // passes, while 2..5 is not and yields the empty modifier.
        if (!composer.consume(CompositionLocalsKt.getLocalWindowInfo()).isWindowFocused() ||
            !legacyState.getHasFocus() ||
            !TextRange.getCollapsed_impl(textFieldValue.getSelection_d9O1mEE()) ||
            !isSpecified
        ) {
            // An empty group with its own key keeps the no-cursor path's slots apart from the
            // drawing path. The result is the empty Modifier.
            composer.startReplaceGroup(-705473241)
            composer.endReplaceGroup()
            resultModifier = Modifier.Companion
        } else {
            composer.startReplaceGroup(-707487962)
            // The text and the boxed selection become the LaunchedEffect keys below, so they must
            // be plain objects that can be compared.
            val text = textFieldValue.getAnnotatedString()
            val selection =
                TextRange.box_impl(textFieldValue.getSelection_d9O1mEE())
            val animationChanged = composer.changedInstance(cursorAnimState)
            var animationTrigger = composer.rememberedValue()
            if (animationChanged || animationTrigger == Composer.Companion.getEmpty()) {
                // The effect block is built with tag 28 from the animation state and rebuilt when
                // that state instance changes.
                animationTrigger = LocationFetchBlock(cursorAnimState, null, 28)
                composer.updateRememberedValue(animationTrigger)
            }
            // LaunchedEffect cancels and restarts its coroutine whenever the text or the selection
            // changes, running the cached block again for the new position.
            EffectsKt.LaunchedEffect(
                text,
                selection,
                animationTrigger as Function2<*, *, *>,
                composer,
                0,
            )
            // The draw lambda captures all five inputs, so any change among them rebuilds it. or
            // keeps every check running to hold slot positions.
            val drawChanged =
                composer.changedInstance(cursorAnimState) or
                    composer.changedInstance(offsetMapping) or
                    composer.changed(textFieldValue) or
                    composer.changedInstance(legacyState) or
                    composer.changed(brush)
            var drawLambda = composer.rememberedValue()
            if (drawChanged || drawLambda == Composer.Companion.getEmpty()) {
                drawLambda =
                    ComposeLambdaDispatcher6(
                        cursorAnimState,
                        offsetMapping,
                        textFieldValue,
                        legacyState,
                        brush,
                        12,
                    )
                composer.updateRememberedValue(drawLambda)
            }
            // Draws the cursor on top of the incoming modifier's content through the cached
            // lambda.
            resultModifier = DrawModifierKt.drawWithContent(modifier, drawLambda as Function1<*, *>)
            composer.endReplaceGroup()
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        // Closes the group opened at the start of drawCursor, after the trace ends, on both paths.
        composer.endReplaceGroup()
        return resultModifier
    }
}
