/*
 * Packs fifteen unrelated callbacks into one two-argument function object. A constructor stores an
 * integer kind and four captured values, and invoke dispatches on kind to one private body, which
 * casts the captures back to their real types. Thirteen bodies are composable blocks: each takes a
 * Composer and a change mask, emits UI and returns Unit. They cover a context menu, consent,
 * mobile code, offers, order wall, personal information, rewards list, checkbox samples, a map, an
 * icon button, a shortcut card, storybook detail and a text-field button. The other two bodies
 * take a request key and a Bundle and drive a payment flow through a Fragment's lifecycle scope.
 * The only fields are the immutable captures; anything that must survive recomposition is kept in
 * the Composer's remembered slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import com.galsavik.consent.ConsentCallbacks
import com.galsavik.consent.component.ConsentButton
import com.galsavik.consent.component.ConsentCategory
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.loyalty.DealsContent
import com.galsavik.loyalty.OffersNoContent
import com.galsavik.loyalty.RewardsContent
import com.galsavik.loyalty.RewardsListContent
import com.galsavik.mobilecode.`ComposableSingletons$C3MobileCodeScreenKt`
import com.galsavik.mobilecode.MobileCodeLoadedContent
import com.galsavik.order.startorder.StartOrderContent
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ButtonIcon
import com.galsavik.ui.components.ButtonText
import com.galsavik.ui.components.ButtonTextDefaults
import com.galsavik.ui.components.ChipGroup
import com.galsavik.ui.components.LabeledCheckbox
import com.galsavik.ui.components.ProgressBar
import com.galsavik.ui.components.SegmentedControl
import com.galsavik.ui.components.SegmentedControlStyle
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.subcomponents.MenuOverlayPrimaryLink
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.ralnotra.compose.ui.components.`ComposableSingletons$TextFieldBaseKt`
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.figmacomponents.ShortcutCardContent
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonTertiary
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.payment.domain.RedirectResultHandler
import com.ralnotra.presentation.c3consent.C3ConsentState
import com.ralnotra.presentation.c3consent.models.C3ConsentCategory
import com.ralnotra.presentation.c3deals.C3DealsState
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentControl
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListState
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeState
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.ralnotra.presentation.c3order.models.FulfillmentTracker
import com.ralnotra.presentation.c3orderwall.C3OrderWallState
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationState
import com.ralnotra.presentation.c3personalinformation.models.PersonalInformation
import com.ralnotra.storybook.ui.detail.DetailUiState
import com.ralnotra.storybook.ui.detail.StorybookDetailContent
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel
import kotlinx.coroutines.launch

// Shared lambda class; `kind` selects which captured body runs on invoke.
@Suppress("UNCHECKED_CAST")
class ComposeLambda7 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs. Values 0 to 13 each map to their own body, and every
     * other value, 14 included, falls through to the text-field button body.
     */
    val kind: Int
    /**
     * First of four untyped captures. Their meaning and runtime type depend entirely on kind, and
     * a value stored in the wrong slot only shows up as a ClassCastException when invoke runs that
     * body.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?

    constructor(kind: Int, captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?) {
        // General constructor for every kind without a typed constructor below. The caller must
        // place the captures in exactly the slot order the chosen body reads them in, because
        // nothing checks their types here.
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
    }

    /**
     * Builds the checkbox sample block, kind 7. unselectedState goes into captured1 and
     * selectedState into captured2, the reverse of the parameter order. renderCheckboxSamples
     * reads them back in the same crossed order, so both places must change together.
     */
    constructor(selectedState: MutableState<Boolean>, unselectedState: MutableState<Boolean>, longTextState: MutableState<Boolean>, errorState: MutableState<Boolean>) {
        this.kind = 7
        this.captured1 = unselectedState
        this.captured2 = selectedState
        this.captured3 = longTextState
        this.captured4 = errorState
    }

    /**
     * Builds the map block, kind 8. The map content goes into captured3 and the click callback
     * into captured4, the reverse of the parameter order, which matches how renderGoogleMap reads
     * them.
     */
    constructor(modifier: Modifier, cameraPositionState: CameraPositionState, onMapClick: () -> Unit, mapComposable: Function2<Composer, Int, Unit>) {
        this.kind = 8
        this.captured1 = modifier
        this.captured2 = cameraPositionState
        this.captured3 = mapComposable
        this.captured4 = onMapClick
    }

    /**
     * Builds the payment redirect listener, kind 9. It stores the fragment, payment host, redirect
     * handler and result callback in the slot order that onRedirectResult reads.
     */
    constructor(fragment: Fragment, paymentHost: PaymentHostImpl, redirectResultHandler: RedirectResultHandler, function: Function2<*, *, *>) {
        this.kind = 9
        this.captured1 = fragment
        this.captured2 = paymentHost
        this.captured3 = redirectResultHandler
        this.captured4 = function
    }

    /**
     * Casts both arguments to the types the chosen body expects and returns that body's result,
     * which is Unit in every case here. Calling a composable kind with anything other than a
     * Composer and an Int throws ClassCastException before the body starts. The same happens when
     * kind 9 or 10 gets anything other than a String and a Bundle.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> renderContextMenu(p1 as Composer, p2 as Int)
        1 -> renderConsentContent(p1 as Composer, p2 as Int)
        2 -> renderMobileCodeScreen(p1 as Composer, p2 as Int)
        3 -> renderOffersScreen(p1 as Composer, p2 as Int)
        4 -> renderOrderWall(p1 as Composer, p2 as Int)
        5 -> renderPersonalInformation(p1 as Composer, p2 as Int)
        6 -> renderRewardsList(p1 as Composer, p2 as Int)
        7 -> renderCheckboxSamples(p1 as Composer, p2 as Int)
        8 -> renderGoogleMap(p1 as Composer, p2 as Int)
        // Kinds 9 and 10 are result listeners, not composables. p1 is a request key, which both
        // bodies ignore, and p2 is the Bundle that carries the result.
        9 -> onRedirectResult(p1 as String, p2 as Bundle)
        // Kind 10 has no typed constructor, so it must be built through the general one. The slots
        // must hold, in order, the fragment, the payment host, a three-argument function and a
        // PreReqAction.
        10 -> onCvvResult(p1 as String, p2 as Bundle)
        11 -> renderButtonIcon(p1 as Composer, p2 as Int)
        12 -> renderShortcutCard(p1 as Composer, p2 as Int)
        13 -> renderStorybookDetail(p1 as Composer, p2 as Int)
        else -> renderTextFieldButton(p1 as Composer, p2 as Int)
    }

    /**
     * Wraps content in a top-start box that reports its global position into positionState. The
     * context menu from contextMenuProvider is composed inside the same node, after the content,
     * with a dismiss action built on that same state.
     */
    private fun renderContextMenu(
        composer: Composer,
        `$changed`: Int
    ): Any {
        // Captures for kind 0, in order: the box modifier, the shared position state, the wrapped
        // content and the menu provider.
        val modifier = captured1 as Modifier
        val positionState = captured2 as MutableState<*>
        val content = captured3 as Function2<Composer, Int, Unit>
        val contextMenuProvider = captured4 as BasicTextContextMenuProvider
        // The low two bits of the change mask are compared with 2, and bit 0 is passed as the
        // forcing flag. From these, shouldExecute decides whether the body runs or skipToGroupEnd
        // keeps the last output. For example, a mask of 2 gives false and 0, so the body may be
        // skipped, while a mask of 3 gives true and runs it.
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            // Trace events are only emitted while a trace is in progress. Each traceEventStart in
            // this class is matched by a traceEventEnd at the end of the same executing branch.
            if (isTraceInProgress()) {
                traceEventStart(274270255, `$changed`, -1,
                        "androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu.<anonymous> (BasicTextContextMenuProvider.kt:87)")
            }
            // Remembered without keys: the position callback is created on first composition, and
            // the same instance comes back on every later pass, so onGloballyPositioned always
            // receives a stable function.
            var onPositioned = composer.rememberedValue()
            if (onPositioned === Composer.Empty) {
                onPositioned = StateConsumer(positionState, 1)
                composer.updateRememberedValue(onPositioned)
            }
            // The position callback is appended after the captured modifier, so it sees the box's
            // coordinates after any layout changes the caller's modifier makes.
            val boxModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
            // Box policy with top-start alignment. The true flag passes the box's minimum
            // constraints down to its children.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // The node emitted below is a ComposeUiNode, so the composer must run with a UI
            // applier; otherwise invalidApplier throws.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition a new layout node is created. On later passes the existing node
            // in the slot table is reused, and everything emitted before endNode becomes its
            // child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            // The measure policy and composition locals are set first, then the materialized
            // modifier together with the composite key hash, so the node is fully configured
            // before any child composes into it.
            NodeUpdater.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
            updater.set(materialized, KeyHashUpdater.setKeyHash(nodeCompanion, updater, keyHash, updater))
            // The content is composed before the menu. It comes first in the box's child order,
            // and the menu is drawn over it.
            content(composer, 0)
            // The dismiss action has its own remembered slot after the position callback. Both
            // wrap the same positionState, and the order of the two remember calls must stay
            // fixed.
            var onDismiss = composer.rememberedValue()
            if (onDismiss === Composer.Empty) {
                onDismiss = StateAction(positionState, 1)
                composer.updateRememberedValue(onDismiss)
            }
            // The remembered dismiss action is the only callback the menu receives.
            contextMenuProvider.ContextMenu(onDismiss as () -> Unit, composer, 6)
            // Closes the node opened by startReusableNode. Both the content and the menu must have
            // been emitted before this point to count as children of the box.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the consent body: an optional progress bar, a spacer, one ConsentCategory per
     * category, another spacer, and then the save and skip buttons.
     */
    private fun renderConsentContent(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val consent = captured1 as C3ConsentState.C3Consent
        val categories = captured2 as List<C3ConsentCategory>
        val callbacks = captured3 as ConsentCallbacks
        // The same tag string goes to every category and to the button row.
        val tag = captured4 as String
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1779549734, `$changed`, -1,
                        "com.galsavik.consent.C3ConsentContent.<anonymous> (C3ConsentScreen.kt:154)")
            }
            // Only the MFA flow shows progress. The other branch opens and closes an empty group
            // under a different key, so switching flows replaces the slot contents instead of
            // reading the bar's slots as something else.
            if (consent.isFromMFA) {
                composer.startReplaceGroup(-1784759258)
                ProgressBar(consent.progressBarPercentage, consent.translations.progressBarAccessibilityText, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1784603576)
                composer.endReplaceGroup()
            }
            VerticalSpacer(Dimensions.m, composer, 0)
            // The loop runs inside one replaceable group, so adding or removing categories only
            // rewrites that group's slots and leaves the spacer and buttons after it untouched.
            composer.startReplaceGroup(-750302307)
            for (category in categories) {
                // A missing title or image becomes an empty string before it reaches
                // ConsentCategory, so null never gets through.
                val title = category.title ?: ""
                val editInProfileLabel = consent.translations.editInProfileLabel
                val image = category.image ?: ""
                val purposes = category.purposes
                val onLinkClicked = callbacks.onLinkClicked
                // Every category receives the same tag, the shared edit-in-profile label, the same
                // toggle and link callbacks and the fixed "Learn more" text. Only the title, image
                // and purposes vary from item to item.
                ConsentCategory(tag, title, editInProfileLabel, image, purposes,
                        callbacks.onPurposeToggled, onLinkClicked, "Learn more", composer, 12582912)
            }
            composer.endReplaceGroup()
            VerticalSpacer(Dimensions.m, composer, 0)
            // The save and skip labels come from the consent translations and pair with the
            // callbacks' onSave and onSkip in that order.
            ConsentButton(tag, consent.translations.save, consent.translations.skip,
                    callbacks.onSave, callbacks.onSkip, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Picks one of three layouts from the mobile-code state: a full-screen loader, the loaded
     * content with five view-model callbacks, or a centred error column with a retry button.
     */
    private fun renderMobileCodeScreen(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val state = captured1 as C3MobileCodeState
        val tag = captured2 as String
        val viewModel = captured3 as C3MobileCodeViewModel
        // retryArgument is captured only so that the retry action in the error branch can carry
        // it.
        val retryArgument = captured4 as String
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1861469123, `$changed`, -1,
                        "com.galsavik.mobilecode.C3MobileCodeScreen.<anonymous>.<anonymous> (C3MobileCodeScreen.kt:111)")
            }
            // Each state branch has its own group key. Moving from Loading to Loaded therefore
            // drops the loader's slots and creates the callbacks fresh, instead of reading old
            // slots.
            if (state is C3MobileCodeState.Loading) {
                composer.startReplaceGroup(-1591018735)
                FullScreenLoader(tag, null, false, 0L, composer, 0, 14)
                composer.endReplaceGroup()
            } else if (state is C3MobileCodeState.Loaded) {
                composer.startReplaceGroup(-1590915722)
                // Each of the five callbacks is keyed only on the view model. changedInstance
                // compares by identity, so a new view model instance rebuilds all five, while the
                // same instance keeps the remembered objects and MobileCodeLoadedContent receives
                // stable arguments.
                val changedInstance = composer.changedInstance(viewModel)
                var selectHandler = composer.rememberedValue()
                if (changedInstance || selectHandler === Composer.Empty) {
                    selectHandler = ViewModelConsumer(viewModel, 1)
                    composer.updateRememberedValue(selectHandler)
                }
                val changedInstance1 = composer.changedInstance(viewModel)
                var primaryAction = composer.rememberedValue()
                if (changedInstance1 || primaryAction === Composer.Empty) {
                    primaryAction = ViewModelAction(viewModel, 3)
                    composer.updateRememberedValue(primaryAction)
                }
                val changedInstance2 = composer.changedInstance(viewModel)
                var secondaryAction = composer.rememberedValue()
                if (changedInstance2 || secondaryAction === Composer.Empty) {
                    secondaryAction = ViewModelAction(viewModel, 1)
                    composer.updateRememberedValue(secondaryAction)
                }
                val changedInstance3 = composer.changedInstance(viewModel)
                var valueHandler = composer.rememberedValue()
                if (changedInstance3 || valueHandler === Composer.Empty) {
                    valueHandler = ViewModelConsumer(viewModel, 0)
                    composer.updateRememberedValue(valueHandler)
                }
                val changedInstance4 = composer.changedInstance(viewModel)
                var closeAction = composer.rememberedValue()
                if (changedInstance4 || closeAction === Composer.Empty) {
                    closeAction = ViewModelAction(viewModel, 2)
                    composer.updateRememberedValue(closeAction)
                }
                // The callbacks are passed by position: select handler, primary action, secondary
                // action, value handler, then close action. Reordering them wires each slot to a
                // different view-model call.
                MobileCodeLoadedContent(tag, state, selectHandler as Function1<*, *>, primaryAction as () -> Unit,
                        secondaryAction as () -> Unit, valueHandler as Function1<*, *>, closeAction as () -> Unit,
                        composer, 0)
                composer.endReplaceGroup()
            } else {
                // Any state other than Loading, Loaded or GenericError reaches this throw, so a
                // new C3MobileCodeState subtype needs its own branch here.
                if (state !is C3MobileCodeState.GenericError) {
                    throw ComposeExceptions.unmatchedBranch(composer, -2129533617)
                }
                composer.startReplaceGroup(-1590289119)
                // The column fills the screen, has medium padding and centres its children both
                // vertically and horizontally.
                val columnModifier = Modifier.fillMaxSize().padding(Dimensions.m)
                val measurePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                NodeUpdater.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                updater.set(materialized, KeyHashUpdater.setKeyHash(nodeCompanion, updater, keyHash, updater))
                Text("Oops", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 262142)
                // The second line of text is errorState passed through toString, so what it shows
                // depends entirely on that type's toString.
                Text(state.errorState.toString(), null,
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                // Retry is keyed on the view model's identity and on the retry argument's
                // equality. A change in either builds a new action that holds the current pair.
                val retryChanged = composer.changedInstance(viewModel) or composer.changed(retryArgument)
                var onRetry = composer.rememberedValue()
                if (retryChanged || onRetry === Composer.Empty) {
                    onRetry = PairAction(viewModel, retryArgument, 5)
                    composer.updateRememberedValue(onRetry)
                }
                // The button's label content is a lambda read from a ComposableSingletons object,
                // not something built in this block.
                TextButton(onRetry as () -> Unit, null, false, null, null, null, null, null, null,
                        `ComposableSingletons$C3MobileCodeScreenKt`.INSTANCE.`getLambda$680726768$galsavik_mobile_code_release`(),
                        composer, 805306368, 510)
                // Closes the error column node. It must come before endReplaceGroup so that the
                // node stays inside the GenericError group.
                composer.endNode()
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the deals screen in one full-width column. It shows an optional segmented control,
     * then a fulfillment tracker, then content for the loading, deals, rewards or error state.
     */
    private fun renderOffersScreen(
        composer: Composer,
        `$changed`: Int
    ): Any {
        // The segment control is nullable; a null value hides the segmented control further down.
        val segmentControl = captured1 as C3DealsSegmentControl?
        val tag = captured2 as String
        val state = captured3 as C3DealsState
        val viewModel = captured4 as C3DealsViewModel
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(677512546, `$changed`, -1,
                        "com.galsavik.loyalty.C3OffersScreen.<anonymous> (C3OffersScreen.kt:113)")
            }
            // The portrait gutter is converted to Dp first. OrientationSelector.select receives
            // the landscape and portrait values, and its result becomes the horizontal padding of
            // gutterModifier. The column itself only takes fillMaxWidth, so the gutter is applied
            // to each child separately.
            val portraitGutter: Dp = DynamicOrientation.portraitDeviceSideGutter.dp
            val gutterModifier = Modifier.padding(
                    horizontal = OrientationSelector.select(DynamicOrientation.landscapeDeviceSideGutter, portraitGutter, composer, 0) as Dp)
            val centerHorizontally = Alignment.CenterHorizontally
            val columnModifier = Modifier.fillMaxWidth()
            // Children stack from the top and are centred horizontally.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(columnModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            NodeUpdater.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
            updater.set(materialized, KeyHashUpdater.setKeyHash(nodeCompanion, updater, keyHash, updater))
            // The segment control only shows when there is more than one segment
            val segments: List<C3DealsSegment>? = segmentControl?.segments?.takeIf { it.size > 1 }
            if (segments != null) {
                composer.startReplaceGroup(-789867272)
                val names = segments.map { it.name }
                // indexOfFirst returns -1 when no segment's type equals selectedSegment. For
                // example, with segments [A, B] and B selected the index is 1. With a selection
                // that is not in the list, -1 is passed to SegmentedControl.
                val selectedIndex = segments.indexOfFirst { it.type == segmentControl?.selectedSegment }
                val style = SegmentedControlStyle.Spacious
                // The callback captures both the view model and the segments list, so a change to
                // either by identity rebuilds it. A new list with equal contents still counts as a
                // change.
                val segmentsChanged = composer.changedInstance(viewModel) or composer.changedInstance(segments)
                var onSegmentSelected = composer.rememberedValue()
                if (segmentsChanged || onSegmentSelected === Composer.Empty) {
                    onSegmentSelected = PairConsumer(viewModel, segments, 5)
                    composer.updateRememberedValue(onSegmentSelected)
                }
                SegmentedControl(tag, style, names, selectedIndex, onSegmentSelected as Function1<*, *>, gutterModifier,
                        composer, 48, 0)
                Spacer(Modifier.height(Dimensions.l), composer, 0)
                composer.endReplaceGroup()
            } else {
                // An empty group under a neighbouring key keeps the slot layout consistent when
                // the control appears or disappears between passes.
                composer.startReplaceGroup(-789867273)
                composer.endReplaceGroup()
            }
            // The tracker line is rebuilt on every pass from a fixed illustration name and fixed
            // address text; it is not remembered.
            val trackerLine = FulfillmentTracker.SingleLine(Assets.IllustrationsGallery.MapPinWithLogo.name,
                    "20th Hardcoded Street")
            var onTrackerClick = composer.rememberedValue()
            // The tracker click action captures nothing, so it is remembered without keys and
            // created only once.
            if (onTrackerClick === Composer.Empty) {
                onTrackerClick = StaticAction(14)
                composer.updateRememberedValue(onTrackerClick)
            }
            com.galsavik.ui.customcomponents.FulfillmentTracker(tag, trackerLine, onTrackerClick as () -> Unit,
                    gutterModifier, null, composer, 24960, 0)
            Spacer(Modifier.height(Dimensions.l), composer, 0)
            // The tracker and the spacer above it are shown in every state; only what follows
            // depends on the state.
            if (state is C3DealsState.Loading) {
                composer.startReplaceGroup(-788911480)
                FullScreenLoader(tag, null, false, 0L, composer, 0, 14)
                composer.endReplaceGroup()
            } else if (state is C3DealsState.DealsLoaded) {
                composer.startReplaceGroup(-788775669)
                // In DealsLoaded the header always renders, followed by filter chips when filters
                // exist. After that comes either the no-content view or the deal list, depending
                // on whether the segment carries a no-content message.
                val noContentMessage = state.segment.noContentMessage
                val dealsHeader = state.translations.dealsHeader
                val title32Bold = GalsaVikTypographyStyles.getTitle32Bold(composer, GalsaVikTypographyStyles.`$stable`)
                Text(dealsHeader,
                        gutterModifier.fillMaxWidth().padding(bottom = Dimensions.xs), 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title32Bold, composer, 0, 0,
                        131068)
                val filters = state.segment.filters
                if (filters == null) {
                    composer.startReplaceGroup(-788455812)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-788455811)
                    // The names list is passed twice to ChipGroup. Names and types line up by
                    // index because both are mapped in order from the same filters list.
                    val filterNames = filters.filters.map { it.name }
                    val filterTypes = filters.filters.map { it.type }
                    val chipModifier = gutterModifier.fillMaxWidth().padding(bottom = Dimensions.l)
                    // The selection set is empty when filters.selected is null and holds exactly
                    // one entry otherwise.
                    val selected = setOfNotNull(filters.selected)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onFilterSelected = composer.rememberedValue()
                    if (changedInstance || onFilterSelected === Composer.Empty) {
                        // Each DealsConsumer or DealsAction in this method wraps the same view
                        // model with a different integer. Each is remembered in its own slot and
                        // rebuilt only when the view model's identity changes.
                        onFilterSelected = DealsConsumer(viewModel, 0)
                        composer.updateRememberedValue(onFilterSelected)
                    }
                    ChipGroup(filterNames, filterNames, filterTypes, selected, onFilterSelected as Function1<*, *>,
                            chipModifier, composer, 0, 0)
                    composer.endReplaceGroup()
                }
                if (noContentMessage != null) {
                    composer.startReplaceGroup(-787828402)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onNoContentAction = composer.rememberedValue()
                    if (changedInstance || onNoContentAction === Composer.Empty) {
                        onNoContentAction = DealsConsumer(viewModel, 1)
                        composer.updateRememberedValue(onNoContentAction)
                    }
                    OffersNoContent(tag, noContentMessage, onNoContentAction as Function1<*, *>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-787557431)
                    val segment = state.segment
                    val showAllDealsButton = state.translations.showAllDealsButton
                    val changedInstance = composer.changedInstance(viewModel)
                    var onDealClick = composer.rememberedValue()
                    if (changedInstance || onDealClick === Composer.Empty) {
                        onDealClick = DealsConsumer(viewModel, 2)
                        composer.updateRememberedValue(onDealClick)
                    }
                    val changedInstance1 = composer.changedInstance(viewModel)
                    var onShowAll = composer.rememberedValue()
                    if (changedInstance1 || onShowAll === Composer.Empty) {
                        onShowAll = DealsAction(viewModel, 1)
                        composer.updateRememberedValue(onShowAll)
                    }
                    // DealsContent receives the whole segment, not only its deals, together with
                    // the show-all label and the two remembered callbacks.
                    DealsContent(tag, segment, showAllDealsButton, onDealClick as Function1<*, *>,
                            onShowAll as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else if (state is C3DealsState.RewardsLoaded) {
                composer.startReplaceGroup(-787109698)
                // RewardsLoaded reads the segment, the current points value and fifteen translated
                // strings. RewardsContent takes them all by position, so their order must match
                // its parameter list.
                val translations = state.translations
                val segment = state.segment
                val offerPointsHeader = translations.offerPointsHeader
                val current = state.segment.points.current
                val pickedForYouHeader = translations.pickedForYouHeader
                val viewAllRewardsButton = translations.viewAllRewardsButton
                val learnMorePickedForYouButton = translations.learnMorePickedForYouButton
                val readyToRedeemHeader = translations.readyToRedeemHeader
                val learnMoreReadyToRedeemButton = translations.learnMoreReadyToRedeemButton
                val partnerRewardsHeader = translations.partnerRewardsHeader
                val learnMorePartnerRewardsButton = translations.learnMorePartnerRewardsButton
                val activeCodesHeader = translations.activeCodesHeader
                val learnMoreActiveCodesButton = translations.learnMoreActiveCodesButton
                val bonusesHeader = translations.bonusesHeader
                val bonusesButtonTitle = translations.bonusesButtonTitle
                val bonusesButtonSubtitle = translations.bonusesButtonSubtitle
                val viewPointsHistoryButton = translations.viewPointsHistoryButton
                val howRewardsWorkButton = translations.howRewardsWorkButton
                // The three rewards callbacks have different arities: a two-argument event
                // handler, a no-argument action and a one-argument consumer. Each is keyed only on
                // the view model.
                val changedInstance = composer.changedInstance(viewModel)
                var onRewardEvent = composer.rememberedValue()
                if (changedInstance || onRewardEvent === Composer.Empty) {
                    onRewardEvent = TwoArgCallback(viewModel, 9)
                    composer.updateRememberedValue(onRewardEvent)
                }
                val changedInstance1 = composer.changedInstance(viewModel)
                var onRewardAction = composer.rememberedValue()
                if (changedInstance1 || onRewardAction === Composer.Empty) {
                    onRewardAction = DealsAction(viewModel, 2)
                    composer.updateRememberedValue(onRewardAction)
                }
                val changedInstance2 = composer.changedInstance(viewModel)
                var onRewardValue = composer.rememberedValue()
                if (changedInstance2 || onRewardValue === Composer.Empty) {
                    onRewardValue = DealsConsumer(viewModel, 3)
                    composer.updateRememberedValue(onRewardValue)
                }
                RewardsContent(tag, segment, offerPointsHeader, current, pickedForYouHeader,
                        viewAllRewardsButton, learnMorePickedForYouButton, readyToRedeemHeader,
                        learnMoreReadyToRedeemButton, partnerRewardsHeader, learnMorePartnerRewardsButton,
                        activeCodesHeader, learnMoreActiveCodesButton, bonusesHeader, bonusesButtonTitle,
                        bonusesButtonSubtitle, viewPointsHistoryButton, howRewardsWorkButton,
                        onRewardEvent as Function2<*, *, *>, onRewardAction as () -> Unit,
                        onRewardValue as Function1<*, *>, composer, 0, 0, 0)
                composer.endReplaceGroup()
            } else {
                // A state outside Loading, DealsLoaded, RewardsLoaded and GenericError throws
                // here, during composition.
                if (state !is C3DealsState.GenericError) {
                    throw ComposeExceptions.unmatchedBranch(composer, -579636173)
                }
                composer.startReplaceGroup(-785684008)
                // In the error state the no-content message comes from the state itself, not from
                // a segment, and it has its own remembered consumer.
                val noContentMessage = state.noContentMessage
                val changedInstance = composer.changedInstance(viewModel)
                var onNoContentAction = composer.rememberedValue()
                if (changedInstance || onNoContentAction === Composer.Empty) {
                    onNoContentAction = DealsConsumer(viewModel, 4)
                    composer.updateRememberedValue(onNoContentAction)
                }
                OffersNoContent(tag, noContentMessage, onNoContentAction as Function1<*, *>, composer, 0)
                composer.endReplaceGroup()
            }
            // Closes the column node that holds the control, tracker and state content.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the order-wall start content so that it fills the screen, and forwards the two
     * captured actions unchanged.
     */
    private fun renderOrderWall(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val tag = captured1 as String
        val state = captured2 as C3OrderWallState
        val onFirstAction = captured3 as () -> Unit
        val onSecondAction = captured4 as () -> Unit
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1918677479, `$changed`, -1,
                        "com.galsavik.order.C3OrderWallContent.<anonymous> (C3OrderWallScreen.kt:251)")
            }
            // The captured state must be a StartOrder. Any other C3OrderWallState fails this cast
            // with a ClassCastException during composition.
            StartOrderContent(tag, Modifier.fillMaxSize(), state as C3OrderWallState.StartOrder,
                    onFirstAction, onSecondAction, composer, 48, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders a full-width column of personal-information rows, each followed by a small spacer,
     * and ends with a delete-account text button.
     */
    private fun renderPersonalInformation(
        composer: Composer,
        `$changed`: Int
    ): Any {
        // Captures for kind 5, in order: the information state, the tag, the delete callback and
        // the per-row click callback.
        val info = captured1 as C3PersonalInformationState.C3PersonalInformation
        val tag = captured2 as String
        val onDeleteAccount = captured3 as () -> Unit
        val onItemClick = captured4 as Function1<*, *>
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1135231779, `$changed`, -1,
                        "com.galsavik.profile.C3PersonalInformationScreenContent.<anonymous> (C3PersonalInformationScreen.kt:153)")
            }
            val columnModifier = Modifier.fillMaxWidth()
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(columnModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            NodeUpdater.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
            updater.set(materialized, KeyHashUpdater.setKeyHash(nodeCompanion, updater, keyHash, updater))
            // The loop runs inside one replaceable group, and each row opens its own inner group.
            // The remembered action for a row is therefore tied to that row's position in
            // info.items.
            composer.startReplaceGroup(219937004)
            for (information in info.items) {
                // Email rows get a fixed action that captures nothing and is remembered without
                // keys. Every other row gets an action that pairs onItemClick with that row's
                // item. It is rebuilt when the callback changes by equality or the item changes by
                // identity.
                val isEmail = information.id == PersonalInformation.Id.Email
                val onClick: Any?
                if (isEmail) {
                    composer.startReplaceGroup(1220523906)
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        action = StaticAction(24)
                        composer.updateRememberedValue(action)
                    }
                    onClick = action
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1220554317)
                    val itemChanged = composer.changed(onItemClick) or composer.changedInstance(information)
                    var action = composer.rememberedValue()
                    if (itemChanged || action === Composer.Empty) {
                        action = PairAction(onItemClick, information, 14)
                        composer.updateRememberedValue(action)
                    }
                    onClick = action
                    composer.endReplaceGroup()
                }
                // The email row shows no icon
                val icon = if (!isEmail) {
                    // The icon name is looked up in Assets and kept only if it is a
                    // MonotoneIconsComponents. A missing name or an asset of another type leaves
                    // the row without an icon.
                    information.icon?.let { Assets.getAssetByName(it) as? Assets.MonotoneIconsComponents }
                } else {
                    null
                }
                // Only the name and birthday rows get a real test tag. The email row maps to null,
                // which the elvis operator turns into an empty tag string.
                val buttonTag = when (information.id) {
                    PersonalInformation.Id.FirstAndLastName -> info.TestTags().nameButton
                    PersonalInformation.Id.Email -> null
                    PersonalInformation.Id.Birthday -> info.TestTags().birthdayButton
                } ?: ""
                // Each row shows the item's text and value and calls the remembered click action;
                // the icon may be null.
                MenuOverlayPrimaryLink(Modifier.testTag(buttonTag),
                        tag, information.text, information.value, onClick as () -> Unit, null, icon, null,
                        true, composer, 100663296, 160)
                // The small spacer follows every row, including the last one, before the delete
                // button.
                Spacer(Modifier.height(Dimensions.s), composer, 0)
            }
            composer.endReplaceGroup()
            val deleteAccountButton = info.translations.deleteAccountButton
            // The delete button is full width, tagged from TestTags, shows the trashcan icon after
            // its label and calls the captured onDeleteAccount directly.
            ButtonText(tag,
                    Modifier.testTag(info.TestTags().deleteAccountButton).fillMaxWidth(), deleteAccountButton,
                    Assets.MonotoneIconsComponents.Trashcan,
                    ButtonTextDefaults.IconPlacement.Trailing, onDeleteAccount, null, false, null, null, composer,
                    (Assets.MonotoneIconsComponents.Trashcan.`$stable` shl 9) or 0x6000, 960)
            // Closes the column node; both the rows and the delete button are its children.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the rewards list in one of three forms: a loader, the list with one remembered click
     * consumer, or an empty-error view with an optional retry button.
     */
    private fun renderRewardsList(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val state = captured1 as C3DealsRewardsListState
        val tag = captured2 as String
        val viewModel = captured3 as C3DealsRewardsListViewModel
        val retryArgument = captured4 as String
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1655585637, `$changed`, -1,
                        "com.galsavik.loyalty.C3RewardsListScreen.<anonymous> (C3RewardsListScreen.kt:101)")
            }
            // Each state branch uses its own group key, the same way the mobile-code block does.
            if (state is C3DealsRewardsListState.Loading) {
                composer.startReplaceGroup(1852781181)
                FullScreenLoader(tag, null, false, 0L, composer, 0, 14)
                composer.endReplaceGroup()
            } else if (state is C3DealsRewardsListState.RewardsList) {
                composer.startReplaceGroup(1852877529)
                val changedInstance = composer.changedInstance(viewModel)
                var onRewardClick = composer.rememberedValue()
                if (changedInstance || onRewardClick === Composer.Empty) {
                    // The click consumer is keyed only on the view model's identity, so the list
                    // receives the same instance across passes.
                    onRewardClick = RewardsListConsumer(viewModel, 9)
                    composer.updateRememberedValue(onRewardClick)
                }
                RewardsListContent(tag, state, onRewardClick as Function1<*, *>, composer, 0)
                composer.endReplaceGroup()
            } else {
                if (state !is C3DealsRewardsListState.GenericError) {
                    throw ComposeExceptions.unmatchedBranch(composer, -1879896484)
                }
                composer.startReplaceGroup(1853143044)
                // The error view always uses the fries-empty illustration. The title, message and
                // button text come from the error state's translations.
                val translations = state.errorState.translations
                val title = translations.title
                val message = translations.message
                val image = Assets.IllustrationsGallery.FriesEmpty
                val callToActionText = translations.callToActionText
                val button: InAppEmptyErrorButton?
                if (callToActionText == null) {
                    composer.startReplaceGroup(1853463428)
                    composer.endReplaceGroup()
                    button = null
                } else {
                    composer.startReplaceGroup(1853463429)
                    // Retry is keyed on the view model's identity and the retry argument's
                    // equality. The button pairs the translated text with that remembered action.
                    val retryChanged = composer.changedInstance(viewModel) or composer.changed(retryArgument)
                    var onRetry = composer.rememberedValue()
                    if (retryChanged || onRetry === Composer.Empty) {
                        onRetry = PairAction(viewModel, retryArgument, 18)
                        composer.updateRememberedValue(onRetry)
                    }
                    button = InAppEmptyErrorButton(callToActionText, onRetry as () -> Unit)
                    composer.endReplaceGroup()
                }
                // Only the tag, title, message, illustration and button are supplied; the other
                // positions receive null.
                InAppEmptyError(tag, title, null, null, message, null, image, button, null,
                        null, composer,
                        (Assets.IllustrationsGallery.FriesEmpty.`$stable` shl 18)
                                or (InAppEmptyErrorButton.`$stable` shl 21), 812)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows four labelled checkboxes backed by the captured boolean states: selected, unselected,
     * long text, and one in the error state with a supporting message.
     */
    private fun renderCheckboxSamples(
            composer: Composer,
            `$changed`: Int
    ): Any {
        val selectedState = captured2 as MutableState<Boolean>
        val unselectedState = captured1 as MutableState<Boolean>
        val longTextState = captured3 as MutableState<Boolean>
        val errorState = captured4 as MutableState<Boolean>
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-117831742, `$changed`, -1,
                        "com.galsavik.ui.components.ComposableSingletons\$CheckboxKt.lambda\$-448395886.<anonymous>.<anonymous> (Checkbox.kt:151)")
            }
            // Reading the state's value here subscribes this scope, so toggling the box recomposes
            // the block with the new checked flag.
            val booleanValue = selectedState.value
            // Each change handler wraps its own state object and is remembered once, with no keys.
            // The captured states sit in val fields and never change for this lambda.
            var onSelectedChange = composer.rememberedValue()
            if (onSelectedChange === Composer.Empty) {
                onSelectedChange = StateConsumer(selectedState, 7)
                composer.updateRememberedValue(onSelectedChange)
            }
            // The accessibility text ends with the current state. With selectedState true it reads
            // "Selected item. Checked", and with false "Selected item. Unchecked".
            LabeledCheckbox("test", "Selected item", booleanValue, onSelectedChange as Function1<*, *>, false, null,
                    "Selected item. " + (if (selectedState.value) "Checked" else "Unchecked"), composer, 3126, 48)
            val booleanValue2 = unselectedState.value
            var onUnselectedChange = composer.rememberedValue()
            if (onUnselectedChange === Composer.Empty) {
                onUnselectedChange = StateConsumer(unselectedState, 8)
                composer.updateRememberedValue(onUnselectedChange)
            }
            LabeledCheckbox("test", "Unselected item", booleanValue2, onUnselectedChange as Function1<*, *>, false, null,
                    "Unselected item. " + (if (unselectedState.value) "Checked" else "Unchecked"),
                    composer, 3126, 48)
            val booleanValue3 = longTextState.value
            var onLongTextChange = composer.rememberedValue()
            if (onLongTextChange === Composer.Empty) {
                onLongTextChange = StateConsumer(longTextState, 9)
                composer.updateRememberedValue(onLongTextChange)
            }
            // The long label is passed unchanged, and its accessibility text repeats the full
            // label before the checked word.
            LabeledCheckbox("test",
                    "This item has a very long text that should wrap around to the next line.", booleanValue3,
                    onLongTextChange as Function1<*, *>, false, null,
                    "This item has a very long text that should wrap around to the next line. " +
                            (if (longTextState.value) "Checked" else "Unchecked"), composer, 3126, 48)
            val booleanValue4 = errorState.value
            var onErrorChange = composer.rememberedValue()
            if (onErrorChange === Composer.Empty) {
                onErrorChange = StateConsumer(errorState, 10)
                composer.updateRememberedValue(onErrorChange)
            }
            // Only this checkbox passes true for the error flag and a supporting message. Its
            // accessibility text adds ". Error." and that message after the checked word.
            LabeledCheckbox("test", "This checkbox has an error", booleanValue4, onErrorChange as Function1<*, *>, true,
                    "Direct the user to address the error",
                    "This checkbox has an error. " + (if (errorState.value) "Checked" else "Unchecked") +
                            ". Error. Direct the user to address the error", composer, 224310, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Hosts a GoogleMap with the captured modifier, camera state, click callback and map content.
     * The UI settings, properties and visibility come from remembered states.
     */
    private fun renderGoogleMap(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val modifier = captured1 as Modifier
        val cameraPositionState = captured2 as CameraPositionState
        val onMapClick = captured4 as () -> Unit
        val mapComposable = captured3 as Function2<Composer, Int, Unit>
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(893077019, `$changed`, -1,
                        "com.google.maps.android.compose.googleMapFactory.<anonymous> (GoogleMap.kt:309)")
            }
            // The three states are created on first composition only and then read back from the
            // slot table, so any later write to them survives recomposition.
            var uiSettingsState = composer.rememberedValue()
            if (uiSettingsState === Composer.Empty) {
                // MapUiSettings is built with false as its first argument and the properties use
                // the normal map type; nothing in this block writes either state afterwards.
                uiSettingsState = mutableStateOf(MapUiSettings(false))
                composer.updateRememberedValue(uiSettingsState)
            }
            val uiSettings = uiSettingsState as MutableState<MapUiSettings>
            var propertiesState = composer.rememberedValue()
            if (propertiesState === Composer.Empty) {
                propertiesState = mutableStateOf(MapProperties(mapType = MapType.NORMAL))
                composer.updateRememberedValue(propertiesState)
            }
            val properties = propertiesState as MutableState<MapProperties>
            var visibleState = composer.rememberedValue()
            if (visibleState === Composer.Empty) {
                visibleState = mutableStateOf(true)
                composer.updateRememberedValue(visibleState)
            }
            // The visibility state starts true and nothing here writes it, so the map is composed.
            // When it is false, an empty group under another key takes the map's place.
            if ((visibleState as MutableState<Boolean>).value) {
                composer.startReplaceGroup(-1664619595)
                // Reading properties.value and uiSettings.value in this scope means that a write
                // to either state recomposes the map with the new value.
                GoogleMap(modifier, false, cameraPositionState, null, null, properties.value, null,
                        uiSettings.value, null, null, null, onMapClick, null, null, null, null, null,
                        null, mapComposable, composer, 0, 0, 259930)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1664325529)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Handles the redirect result by launching a coroutine on the fragment's lifecycle scope,
     * using the payment host's dispatcher. The function returns at once, and the bundle is
     * processed inside RedirectResultBlock.
     */
    private fun onRedirectResult(@Suppress("UNUSED_PARAMETER") requestKey: String, bundle: Bundle): Any {
        val fragment = captured1 as Fragment
        val paymentHost = captured2 as PaymentHostImpl
        val redirectResultHandler = captured3 as RedirectResultHandler
        val onResult = captured4 as Function2<*, *, *>

        // lifecycleScope is tied to the fragment's lifecycle, so the launched work is cancelled if
        // the fragment is destroyed before it finishes.
        fragment.lifecycleScope.launch(paymentHost.dispatcher,
                block = RedirectResultBlock(bundle, paymentHost, redirectResultHandler, onResult, null))
        return Unit
    }

    /**
     * Handles the CVV sheet's result. A CVV string in the bundle starts a coroutine that passes
     * the CVV and the pre-req action on. Without one, the payment is either cancelled or failed.
     */
    private fun onCvvResult(
            @Suppress("UNUSED_PARAMETER") requestKey: String,
            bundle: Bundle
    ): Any {
        val fragment = captured1 as Fragment
        val paymentHost = captured2 as PaymentHostImpl
        val onCvvCollected = captured3 as Function3<*, *, *, *>
        val preReqAction = captured4 as PreReqAction

        // Any non-null value, including an empty one, counts as collected and takes the launch
        // path.
        val cvv = bundle.getString("CvvBottomSheetDialogFragment.cvv")
        cvv?.let {
            fragment.lifecycleScope.launch(paymentHost.dispatcher,
                    block = SuspendCallBlock(onCvvCollected, it, preReqAction, null, 13))
        } ?: run {
            // With no CVV, a canceled flag of true cancels the payment. A missing flag defaults to
            // false, so the payment fails with the "No cvv collected" error. For example, a bundle
            // holding only canceled=true leads to cancelPayment, and an empty bundle leads to
            // failPayment.
            if (bundle.getBoolean("CvvBottomSheetDialogFragment.canceled", false)) {
                paymentHost.cancelPayment()
            } else {
                paymentHost.failPayment(Throwable("No cvv collected"))
            }
        }
        return Unit
    }

    /**
     * Renders one secondary, medium-size icon button with the captured label, icon, click action
     * and content description.
     */
    private fun renderButtonIcon(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val label = captured1 as String
        val icon = captured2 as Assets.MonotoneIconsComponents
        val onClick = captured3 as () -> Unit
        val description = captured4 as String
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-806735618, `$changed`, -1,
                        "com.galsavik.order.location.components.restaurantdetail.ButtonGroups.<anonymous> (RestaurantDetailContent.kt:173)")
            }
            // The click action is passed straight through, not remembered, because it is a fixed
            // capture of this object.
            ButtonIcon(label, icon, onClick, null, ButtonIcon.Type.Secondary, ButtonIcon.Size.Medium, false, false,
                    description, composer, 221184, 200)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Passes the four captured strings to ShortcutCardContent in tag, title, subtitle, image
     * order; every capture must be a String.
     */
    private fun renderShortcutCard(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val tag = captured1 as String
        val title = captured2 as String
        val subtitle = captured3 as String
        val image = captured4 as String
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-770207515, `$changed`, -1,
                        "com.ralnotra.compose.ui.figmacomponents.ShortcutCard.<anonymous> (ShortcutCard.kt:65)")
            }
            ShortcutCardContent(tag, title, subtitle, image, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the storybook detail content from the current UI state. It also passes the view
     * model, the back callback and a remembered action built from the context and the view model.
     */
    private fun renderStorybookDetail(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val viewModel = captured1 as StorybookDetailViewModel
        val onBack = captured2 as () -> Unit
        val context = captured3 as Context
        val uiState = captured4 as State<DetailUiState>
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1121982794, `$changed`, -1,
                        "com.ralnotra.storybook.ui.detail.StorybookDetailScreen.<anonymous> (StorybookDetailScreen.kt:59)")
            }
            // Reading uiState.value here subscribes this scope, so each new DetailUiState
            // recomposes the content.
            val value = uiState.value
            // The action is rebuilt only when the context or the view model changes by identity. A
            // configuration change that supplies a new Context therefore produces a new action.
            val contextChanged = composer.changedInstance(context) or composer.changedInstance(viewModel)
            var onAction = composer.rememberedValue()
            if (contextChanged || onAction === Composer.Empty) {
                onAction = ContextAction(context, viewModel, 23)
                composer.updateRememberedValue(onAction)
            }
            StorybookDetailContent(value, viewModel, onBack, onAction as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders a small tertiary round icon button. Its click action wraps onValueChange together
     * with the text state.
     */
    private fun renderTextFieldButton(
        composer: Composer,
        `$changed`: Int
    ): Any {
        val tag = captured1 as String
        val textState = captured2 as MutableState<*>
        val onValueChange = captured3 as Function1<*, *>
        val description = captured4 as String
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-629526216, `$changed`, -1,
                        "com.ralnotra.compose.ui.components.TextFieldBase.<anonymous> (TextFieldBase.kt:81)")
            }
            // The same SMALL size is passed for both size parameters of RoundIconButtonTertiary.
            val size = RoundIconButtonSize.SMALL
            // Unlike most blocks in this class, both keys use changed, which compares by equality.
            // An equal but distinct state or callback keeps the remembered action.
            val stateChanged = composer.changed(textState) or composer.changed(onValueChange)
            var onClick = composer.rememberedValue()
            if (stateChanged || onClick === Composer.Empty) {
                onClick = FunctionStateAction(onValueChange, textState, 4)
                composer.updateRememberedValue(onClick)
            }
            // The button's icon content is a lambda read from a ComposableSingletons object; the
            // tag and description come from the captures.
            RoundIconButtonTertiary(tag, null, false, false, size, size, onClick as () -> Unit, description,
                    null,
                    `ComposableSingletons$TextFieldBaseKt`.INSTANCE.`getLambda$1256058136$platform_compose_release`(),
                    composer, 805527552, 270)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
