/*
 * Builds the display model for one redeemed deal's detail screen. The companion `from` maps a
 * `DealsRedeemedOffer` and an optional consumer cart into strings, flags and a status. The cart's
 * state for the offer decides the status, and the status decides the label, description and
 * unreserve-button fields. Those three fields are filled only when `isRedemptionRefactorEnabled`
 * is true and the code type is not ShowAndGo. The redemption-time text and timer content are
 * stored as functions, so each read uses the clock at that moment.
 */
package com.ralnotra.presentation.dealsredemptiondetails.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.timer.TimerContent
import com.ralnotra.lib.stringutils.time.LocalDateFormatter
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.repository.deals.datasources.models.DealsConsumerCart
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import com.ralnotra.repository.deals.models.OfferCartState
import com.ralnotra.repository.deals.models.OfferInStoreResult
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Equality and `hashCode` include the two function-typed fields, which compare by reference, so
 * instances built by separate `from` calls never compare equal.
 */
data class DealRedemptionDetails(
    val offerKey: DealsOfferKey,
    val image: String,
    val title: String,
    val redemptionCode: String?,
    val redemptionCodeText: String?,
    val showLoyaltyInfoBox: Boolean,
    val showProblemScanningButton: Boolean,
    val redemptionCodeAccessibilityText: String,
    val redemptionCodeType: RedemptionCodeType,
    val showAndGoExpirationDateText: ShowAndGoExpirationDateText?,
    val offerTypeText: String,
    val status: Status = Status.Active,
    val statusLabelText: String? = null,
    val statusDescription: String? = null,
    val showUnreserveButton: Boolean,
    /**
     * Redemption expiration time.
     *
     * It is internal so it cannot be referenced from outside this module.
     */
    internal val redemptionExpirationTime: Instant?,
    private val timeForRedemptionText: (() -> String?)?,
    private val getRedemptionTimerContent: () -> TimerContent?
) {

    /**
     * Current timer content, or null when no timer should be shown.
     */
    val currentTimerContent: TimerContent?
        get() = getRedemptionTimerContent()

    /**
     * Runs the stored lambda on every read, so the text reflects the current time. If the lambda
     * or its result is null, the value is an empty string.
     */
    val redemptionText: String
        get() = timeForRedemptionText?.invoke().orEmpty()

    companion object {
        @Suppress("LongParameterList")
        fun from(
            deal: DealsRedeemedOffer,
            formatter: DealsScanCodeFormatter,
            remoteStringRepository: RemoteStringRepository,
            clock: Clock,
            timeZone: TimeZone,
            localDateFormatter: LocalDateFormatter,
            dealsLoyaltyType: DealsLoyaltyType,
            getRedemptionTimerContent: () -> TimerContent?,
            isRedemptionRefactorEnabled: Boolean,
            cart: DealsConsumerCart?
        ): DealRedemptionDetails {
            // Computed once and reused below, because several fields depend on whether the code
            // type is ShowAndGo.
            val redemptionCodeType = RedemptionCodeType.from(deal.redemptionCodeType)
            // With no cart, the status is Active. With a cart, `OfferInStoreResult.from` is asked
            // for this offer's cart state, and each of the three states maps one-to-one to a
            // `Status`.
            val status = cart?.let {
                when (OfferInStoreResult.from(it, deal.offerKey).cartState) {
                    OfferCartState.Active -> Status.Active
                    OfferCartState.AlreadyRedeemed -> Status.AlreadyRedeemed
                    OfferCartState.Used -> Status.Used
                }
            } ?: Status.Active
            // The loyalty info box needs point-based loyalty and a non-ShowAndGo code. The
            // problem-scanning button needs a non-null redemption code and a non-ShowAndGo code.
            return DealRedemptionDetails(
                offerKey = deal.offerKey,
                image = deal.image.orEmpty(),
                title = remoteStringRepository.formatMustacheString(deal.title),
                redemptionCode = deal.redemptionCode,
                redemptionCodeText = deal.redemptionCode?.let { formatter.formatScanCode(it) },
                offerTypeText = if (deal.isReward) {
                    // Rewards and ordinary deals get different translated type labels, chosen by
                    // `deal.isReward`.
                    remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_OFFER_TYPE_REWARD)
                } else {
                    remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_OFFER_TYPE_DEAL)
                },
                redemptionCodeAccessibilityText = formatter.formatAccessibilityCode(
                    deal.redemptionCode.orEmpty()
                ),
                redemptionCodeType = redemptionCodeType,
                showAndGoExpirationDateText = deal
                    .takeIf { redemptionCodeType == RedemptionCodeType.ShowAndGo }
                    ?.redemptionExpirationTime
                    ?.toLocalDateTime(timeZone)
                    ?.date
                    ?.let {
                        // Built only for ShowAndGo deals that have an expiration time. The instant
                        // is converted to a local date in `timeZone` before formatting, so the
                        // shown day depends on the zone. A date on the 5th yields the day "05",
                        // and the month is the abbreviated name from the "MMM" pattern.
                        ShowAndGoExpirationDateText(
                            day = localDateFormatter.format(it, "dd"),
                            month = localDateFormatter.format(it, "MMM")
                        )
                    },
                showLoyaltyInfoBox = dealsLoyaltyType == DealsLoyaltyType.Point &&
                    redemptionCodeType != RedemptionCodeType.ShowAndGo,
                showProblemScanningButton = (
                    deal.redemptionCode != null &&
                        redemptionCodeType != RedemptionCodeType.ShowAndGo
                    ),
                status = status,
                statusLabelText = if (isRedemptionRefactorEnabled &&
                    redemptionCodeType != RedemptionCodeType.ShowAndGo) {
                    // Only the two non-active states get a label. For example, a Barcode deal
                    // whose cart state is Used gets the used-status title.
                    when (status) {
                        Status.AlreadyRedeemed -> remoteStringRepository.translate(
                            PhraseKeys.DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_TITLE
                        )
                        Status.Used -> remoteStringRepository.translate(
                            PhraseKeys.DEAL_REDEMPTION_DETAILS_USED_STATUS_TITLE
                        )
                        Status.Active -> null
                    }
                } else {
                    null
                },
                statusDescription = if (isRedemptionRefactorEnabled &&
                    redemptionCodeType != RedemptionCodeType.ShowAndGo) {
                    // Only AlreadyRedeemed has a description. Used and Active both give null, even
                    // when the refactor flag is on.
                    when (status) {
                        Status.AlreadyRedeemed -> remoteStringRepository.translate(
                            PhraseKeys.DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_DESCRIPTION
                        )
                        Status.Active, Status.Used -> null
                    }
                } else {
                    null
                },
                showUnreserveButton = if (isRedemptionRefactorEnabled &&
                    redemptionCodeType != RedemptionCodeType.ShowAndGo &&
                    deal.cartId != null) {
                    // The button also requires the deal to have a `cartId`. For example, with the
                    // flag on, a QrCode deal, a `cartId` present and status Used, the result is
                    // false.
                    when (status) {
                        Status.Active -> true
                        Status.Used, Status.AlreadyRedeemed -> false
                    }
                } else {
                    false
                },
                redemptionExpirationTime = deal.redemptionExpirationTime,
                timeForRedemptionText = {
                    DealRedemptionTimeFormatter(
                        clock.now(),
                        deal,
                        remoteStringRepository
                    ).formatted()
                },
                getRedemptionTimerContent = getRedemptionTimerContent
            )
        }
    }

    /**
     * The screen-level code type, kept separate from the repository's `DealsLoyaltyCodeType`.
     */
    enum class RedemptionCodeType {
        ShowAndGo,
        Barcode,
        QrCode;

        companion object {
            /**
             * The exhaustive `when` maps each repository code type to exactly one screen type, so
             * adding a new `DealsLoyaltyCodeType` value stops this from compiling until it is
             * mapped.
             */
            fun from(dealsLoyaltyCodeType: DealsLoyaltyCodeType) = when (dealsLoyaltyCodeType) {
                DealsLoyaltyCodeType.ShowAndGo -> ShowAndGo
                DealsLoyaltyCodeType.ScanAndGoBarcode -> Barcode
                DealsLoyaltyCodeType.ScanAndGoQr -> QrCode
            }
        }
    }

    /**
     * Holds the day and month of a ShowAndGo expiration date as separately formatted strings.
     */
    data class ShowAndGoExpirationDateText(
        val day: String,
        val month: String
    )

    /**
     * Active is the default both for the constructor and when no cart is given.
     */
    enum class Status {
        Active,
        Used,
        AlreadyRedeemed
    }
}
