/*
 * Supplies the content for each page of a pager and picks one of two layouts by a variant fixed in
 * the constructor. Variant 0 takes an onboarding slide from a list by page index and shows either
 * a permission slide or a consent slide. It builds the slide's callbacks as values remembered in
 * the composer and rebuilds them when their captured inputs change. Any other variant reads the
 * deal redemption detail at the page index and logs it. It then maps its code type and status onto
 * card enums and renders a redeem card. The fields are untyped and are cast back in invoke
 * according to the variant, so each constructor decides which casts succeed.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ralnotra.compose.feature.onboarding.content.ConsentSlide
import com.ralnotra.compose.feature.onboarding.content.ConsentSlideData
import com.ralnotra.compose.feature.onboarding.content.PermissionSlide
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.compose.ui.figmacomponents.CodeVersions
import com.ralnotra.compose.ui.figmacomponents.RedeemCard
import com.ralnotra.compose.ui.figmacomponents.RedeemCardState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
import com.ralnotra.presentation.onboarding.OnboardingViewModel

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/* Pager page content: variant 0 renders an onboarding slide, variant 1 a redeem card. */
class SlideAndRedeemPagerLambda : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * The constructors set this to 0 (onboarding) or 1 (redeem card). invoke treats every non-zero
     * value as the redeem-card branch.
     */
    @JvmField
    val variant: Int
    /**
     * Holds the slide list for variant 0 and the redemption details state for variant 1.
     */
    @JvmField
    val data: Any?
    @JvmField
    val tag: String
    /**
     * Holds the onboarding view model for variant 0 and the stores-map click callback for variant
     * 1, so its type depends on variant.
     */
    @JvmField
    val handler: Any?
    @JvmField
    val coroutineScope: CoroutineScope
    /**
     * Holds the pager state for variant 0 and the redemption details view model for variant 1.
     */
    @JvmField
    val host: Any?

    constructor(
        data: DealsRedemptionDetailsState.DealsRedemptionDetails,
        tag: String,
        handler: () -> Unit,
        coroutineScope: CoroutineScope,
        host: DealsRedemptionDetailsViewModel,
    ) {
        // These assignments line up with the casts in invoke's else branch. Storing arguments in
        // other fields would make those casts throw.
        variant = 1
        this.data = data
        this.tag = tag
        this.handler = handler
        this.coroutineScope = coroutineScope
        this.host = host
    }

    /**
     * Onboarding overload. The two constructors are told apart only by their parameter types.
     */
    constructor(
        data: List<*>,
        coroutineScope: CoroutineScope,
        handler: OnboardingViewModel,
        host: PagerState,
        tag: String,
    ) {
        variant = 0
        this.data = data
        this.coroutineScope = coroutineScope
        this.handler = handler
        this.host = host
        this.tag = tag
    }

    /**
     * The pager calls this once per page with pageIndex and Compose's change flags in changed. It
     * selects the item and builds its callbacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: PagerScope, pageIndex: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val slides = data as List<*>
                val viewModel = handler as OnboardingViewModel
                val pagerState = host as PagerState
                // Each traceEventStart is paired with a traceEventEnd at the end of the same
                // branch. Both run only while a trace is in progress.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -634420033, changed, -1,
                        "com.ralnotra.compose.feature.onboarding.content.OnboardingConsentAndPermissionContent.<anonymous> (OnboardingConsentAndPermissionContentContent.kt:61)",
                    )
                }
                // Clamps the index into the list's range, so pageIndex 5 with 3 slides reads
                // slides[2]. An empty list gives the range 0..-1, and coerceIn throws.
                val slide = slides[pageIndex.coerceIn(0, slides.size - 1)]
                if (slide is PermissionSlideData) {
                    // Each slide type has its own replace group key, so a page that switches type
                    // drops the remembered values of the old type instead of reusing them.
                    composer.startReplaceGroup(2144078232)
                    val permission = ActivityResultContracts.RequestPermission()
                    val invalidPermissionResult = composer.changedInstance(coroutineScope) or
                        composer.changedInstance(viewModel) or composer.changedInstance(slide) or
                        composer.changed(pagerState)
                    // The stored callback is reused unless one of its captured inputs changed or
                    // nothing is stored yet. In either of those cases a new one is built and
                    // stored.
                    var onPermissionResult = composer.rememberedValue()
                    if (invalidPermissionResult || onPermissionResult === Composer.Empty) {
                        // Built with mode 0. The same class with mode 1 serves as the CTA handler
                        // below.
                        onPermissionResult = OnboardingPermissionLauncher(coroutineScope, viewModel, slide, pagerState, 0)
                        composer.updateRememberedValue(onPermissionResult)
                    }
                    // Registers a runtime-permission request. The remembered handler receives the
                    // granted/denied Boolean that the RequestPermission contract reports.
                    val permissionActivityLauncher = rememberLauncherForActivityResult(
                        permission,
                        onPermissionResult as (Boolean) -> Unit,
                        composer,
                        0,
                    )
                    // The launcher is also an input here, so a new launcher instance forces the
                    // launch callback to be rebuilt.
                    val invalidLaunch = composer.changedInstance(slide) or composer.changedInstance(coroutineScope) or
                        composer.changedInstance(viewModel) or composer.changed(pagerState) or
                        composer.changedInstance(permissionActivityLauncher)
                    var launchPermission = composer.rememberedValue()
                    if (invalidLaunch || launchPermission === Composer.Empty) {
                        launchPermission = DispatchLambda7(slide, coroutineScope, permissionActivityLauncher, viewModel, pagerState, 4)
                        composer.updateRememberedValue(launchPermission)
                    }
                    val invalidScopeOrModel = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                    val invalidCtaClick = composer.changedInstance(slide) or invalidScopeOrModel or composer.changed(pagerState)
                    // Remembered slots are read in call order, so these rememberedValue calls must
                    // keep the same sequence on every composition of this group.
                    var onCtaClick = composer.rememberedValue()
                    if (invalidCtaClick || onCtaClick === Composer.Empty) {
                        onCtaClick = OnboardingPermissionLauncher(coroutineScope, viewModel, slide, pagerState, 1)
                        composer.updateRememberedValue(onCtaClick)
                    }
                    PermissionSlide(
                        tag,
                        slide,
                        viewModel,
                        launchPermission as () -> Unit,
                        onCtaClick as (Boolean) -> Unit,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                } else if (slide is ConsentSlideData) {
                    composer.startReplaceGroup(2145775699)
                    val scopeChanged = composer.changedInstance(coroutineScope)
                    val invalidAccept = composer.changedInstance(slide) or scopeChanged or
                        composer.changedInstance(viewModel) or composer.changed(pagerState)
                    var onAccept = composer.rememberedValue()
                    if (invalidAccept || onAccept === Composer.Empty) {
                        // The accept callback captures scope, slide, pager state and view model,
                        // and it is rebuilt whenever any of them changes.
                        onAccept = CallbackDispatcher(24, coroutineScope, slide, pagerState, viewModel)
                        composer.updateRememberedValue(onAccept)
                    }
                    ConsentSlide(tag, slide, viewModel, onAccept as (Boolean) -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // Any other slide type renders nothing but still opens and closes its own
                    // group.
                    composer.startReplaceGroup(2146296995)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                val state = data as DealsRedemptionDetailsState.DealsRedemptionDetails
                val onStoresMapClicked = handler as () -> Unit
                val viewModel = host as DealsRedemptionDetailsViewModel
                if (isTraceInProgress()) {
                    traceEventStart(
                        689185066, changed, -1,
                        "com.ralnotra.compose.feature.deals.ScanToRedeemScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:497)",
                    )
                }
                // The index is not clamped here, so pageIndex must lie within
                // dealRedemptionDetails or the lookup throws.
                val detail = state.dealRedemptionDetails[pageIndex]
                // Logs the whole state and the selected detail at verbose level under one tag, on
                // every recomposition of the page.
                val forest = Timber.Forest
                forest.tag("AppInspect").v("state : $state")
                forest.tag("AppInspect")
                    .v(StringConcat.withPrefix(state.dealRedemptionDetails[pageIndex], "dealRedemptionDetail : "))
                val redemptionCodeText = detail.redemptionCodeText
                val redemptionCode = detail.redemptionCode
                val redemptionText = detail.redemptionText
                // The timer counts as active whenever timer content is present, even when it is
                // blank.
                val isTimerActive = state.dealRedemptionDetails[pageIndex].currentTimerContent != null
                // This when expression is exhaustive, so any new redemption code type needs a
                // matching card version here before the code compiles.
                val codeType = when (detail.redemptionCodeType) {
                    DealRedemptionDetails.RedemptionCodeType.ShowAndGo -> CodeVersions.SHOW_AND_GO
                    DealRedemptionDetails.RedemptionCodeType.Barcode -> CodeVersions.BARCODE
                    DealRedemptionDetails.RedemptionCodeType.QrCode -> CodeVersions.QR
                }
                val redemptionCodeAccessibilityText = detail.redemptionCodeAccessibilityText
                // Both the day and the month become null when the detail has no expiration date
                // text.
                val expirationDay = detail.showAndGoExpirationDateText?.day
                val expirationMonth = detail.showAndGoExpirationDateText?.month
                val title = detail.title
                // AlreadyRedeemed maps onto the card's SCANNED state, not USED.
                val cardState = when (detail.status) {
                    DealRedemptionDetails.Status.Active -> RedeemCardState.ACTIVE
                    DealRedemptionDetails.Status.Used -> RedeemCardState.USED
                    DealRedemptionDetails.Status.AlreadyRedeemed -> RedeemCardState.SCANNED
                }
                val showUnreserveButton = detail.showUnreserveButton
                val statusLabelText = detail.statusLabelText
                val statusDescription = detail.statusDescription
                val driveThruCodeText = state.translations.driveThruCodeText
                val scanInstructionText = state.translations.scanInstructionText

                // Composable slot content that captures tag and detail. It is remembered under a
                // fixed key so the card gets the same lambda across recompositions.
                val redemptionOnClick = rememberComposableLambda(
                    -450429062,
                    true,
                    ComposeLambdaDispatcher2(tag, detail, 21),
                    composer,
                    54,
                )
                // The description callback is rebuilt when the scope, the view model or the
                // selected detail changes.
                val invalidDescription = composer.changedInstance(coroutineScope) or
                    composer.changedInstance(viewModel) or composer.changedInstance(detail)
                var description = composer.rememberedValue()
                if (invalidDescription || description === Composer.Empty) {
                    description = DispatchingThunk(21, coroutineScope, viewModel, detail)
                    composer.updateRememberedValue(description)
                }
                // The page index counts as changed if the caller flagged it or it differs from the stored value.
                val invalidOnClick = composer.changedInstance(state) or
                    (((changed and 0x70) xor 0x30) > 32 && composer.changed(pageIndex) || (changed and 0x30) == 32)
                var onClick = composer.rememberedValue()
                if (invalidOnClick || onClick === Composer.Empty) {
                    // Captures the whole state and the page index, so a change to either produces
                    // a new click action.
                    onClick = TabSelectAction(state, pageIndex, 6)
                    composer.updateRememberedValue(onClick)
                }
                // The error and retry texts are fixed strings and do not come from
                // state.translations. The second argument is always null.
                RedeemCard(
                    tag,
                    null,
                    redemptionCodeText,
                    redemptionCode,
                    title,
                    isTimerActive,
                    redemptionOnClick,
                    redemptionText,
                    expirationDay,
                    expirationMonth,
                    codeType,
                    redemptionCodeAccessibilityText,
                    cardState,
                    onStoresMapClicked,
                    description as () -> Unit,
                    onClick as () -> Unit,
                    statusLabelText,
                    statusDescription,
                    driveThruCodeText,
                    scanInstructionText,
                    "There was an error loading the code.",
                    "Try again",
                    showUnreserveButton,
                    composer,
                    1572864,
                    0,
                    54,
                    2,
                )
                // Closes the trace section opened for this page, if one was started.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
