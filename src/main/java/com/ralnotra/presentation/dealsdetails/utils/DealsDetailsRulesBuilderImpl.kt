/*
 * Builds the ordered list of rules shown on a deal's detail screen. These cover its day or time
 * window, its repeat countdown and remaining uses, ordering-channel limits, the login requirement
 * and the nearest venue for local offers. Each rule is flagged disabled when the present state
 * blocks it, judged by the injected clock in the given time zone, the login state or the deal's
 * counters. The channel checks go to the pod rules builder, and all text is looked up by phrase
 * key in the remote string repository, so the list order is the order of the steps in
 * buildRulesForDeal.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.utils.isWithin
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatter
import com.ralnotra.presentation.dealsdetails.models.DealsDetailsRule
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.utils.allowsUnregisteredRedemption
import com.ralnotra.repository.deals.utils.isLocalOffer
import kotlin.time.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Stateless apart from its injected collaborators, so each call reads the clock and the login
 * state afresh.
 */
class DealsDetailsRulesBuilderImpl(
    private val remoteStringRepository: RemoteStringRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val timeFormatter: LocalTimeFormatter,
    private val daysOfWeekStringFormatter: DaysOfWeekStringFormatter,
    private val dealsDetailsPodRulesBuilder: DealsDetailsPodRulesBuilder,
    private val timeZone: TimeZone,
    private val clock: Clock,
) : DealsDetailsRulesBuilder {

    /**
     * Appends rules in a fixed sequence, so the returned order is the display order; a deal that
     * matches nothing gives an empty list.
     */
    override fun buildRulesForDeal(deal: DealsDetailsItem): List<DealsDetailsRule> {
        val rules = mutableListOf<DealsDetailsRule>()

        // Only the Deal subtype with a non-null repeatableInDays counts as repeatable; this flag
        // also gates the uses-left rule further down.
        val isRepeatable = deal is DealsDetailsItem.Deal && deal.repeatableInDays != null

        // A null result adds no time rule at all; inside run, startTime, endTime and days belong
        // to the range itself.
        getDayTimeRangeType(deal)?.run {
            // The clock is read once, so the day and the time checks below refer to the same
            // instant.
            val currentDateTime = clock.now().toLocalDateTime(timeZone)
            val currentTime = currentDateTime.time
            val currentDay = currentDateTime.dayOfWeek

            // A range that excludes the present moment yields a disabled rule; the combined case
            // is disabled if either the day or the time misses, and it joins its visible parts
            // with " | " and its accessible parts with a space.
            rules += when (this) {
                is DayTimeRange.TimeRange -> createRule(
                    shouldMakeDisabled = !currentTime.isWithin(startTime, endTime),
                    contentText = timeRangeLabel(startTime, endTime),
                    accessibilityContentDescription = accessibleTimeRangeLabel(startTime, endTime),
                    icon = DealsDetailsRule.Icon.TIME
                )

                is DayTimeRange.DayRange -> createRule(
                    shouldMakeDisabled = currentDay !in days,
                    contentText = daysOfWeekStringFormatter.weekDaysToString(days),
                    accessibilityContentDescription = daysOfWeekStringFormatter.weekDaysToAccessibilityString(days),
                    icon = DealsDetailsRule.Icon.TIME
                )

                is DayTimeRange.DayAndTimeRange -> createRule(
                    shouldMakeDisabled = currentDay !in days || !currentTime.isWithin(
                        startTime,
                        endTime
                    ),
                    contentText = "${timeRangeLabel(startTime, endTime)} | ${daysOfWeekStringFormatter.weekDaysToString(days)}",
                    accessibilityContentDescription = "${accessibleTimeRangeLabel(startTime, endTime)} ${daysOfWeekStringFormatter.weekDaysToAccessibilityString(days)}",
                    icon = DealsDetailsRule.Icon.TIME
                )
            }
        }

        // The type check lets the compiler smart-cast deal to Deal so daysLeftUntilRespawn can be
        // called.
        if (deal is DealsDetailsItem.Deal && isRepeatable) {
            // An already elapsed countdown is shown as one day left
            val daysLeft = deal.daysLeftUntilRespawn()
                .let {
                    // Because of this, a countdown of 0 or -3 becomes 1, which also makes the rule
                    // disabled below.
                    if (it != null && it <= 0) 1L else it
                }

            // When the counted phrase translates to null, the generic repeatable text is used
            // instead.
            val infoText = if (daysLeft != null) {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_RULE_REPEATABLE_OFFER_DAY_UNTIL_AVAILABLE,
                    mapOf("days_amount" to daysLeft)
                ) ?: remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_RULE_REPEATABLE)
            } else {
                // With no countdown the generic text is shown and the rule stays enabled.
                remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_RULE_REPEATABLE)
            }

            // Disabled while at least one day remains, e.g. daysLeft 2 gives a disabled rule, and
            // a null daysLeft gives an enabled one.
            rules += createRule(
                shouldMakeDisabled = daysLeft != null && daysLeft > 0,
                contentText = infoText,
                icon = DealsDetailsRule.Icon.RECURRING
            )
        }

        if (deal is DealsDetailsItem.Deal) {
            // Non-repeatable deals get no uses-left rule even when they carry a remaining count,
            // since takeIf turns the count into null.
            val usesLeft = deal.totalRemainingRedemptionCount?.takeIf { isRepeatable }?.toInt()

            if (usesLeft != null) {
                // Disabled once the remaining count reaches zero or goes below it.
                rules += createRule(
                    shouldMakeDisabled = usesLeft <= 0,
                    contentText = remoteStringRepository.translate(
                        PhraseKeys.DEAL_DETAIL_RULE_REPEATABLE_USE_LEFT,
                        mapOf("uses_amount" to usesLeft)
                    ),
                    icon = DealsDetailsRule.Icon.PROFILE
                )
            }
        }

        // The same tags are read again below as deal.contentTags.
        val dealTags = deal.contentTags

        // This else-if chain adds at most one of the restaurant, delivery, pickup and Mop rules,
        // and the first match in that order wins.
        if (dealsDetailsPodRulesBuilder.showInRestaurantOnlyRule(dealTags)) {
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_ONLY_FOR_RESTAURANT),
                icon = DealsDetailsRule.Icon.QR_CODE
            )
        } else if (dealsDetailsPodRulesBuilder.showDeliveryOnlyRule(contentTags = deal.contentTags)) {
            // Checked only when the restaurant-only rule did not apply.
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_ONLY_FOR_DELIVERY),
                icon = DealsDetailsRule.Icon.DELIVERY
            )
        } else if (dealsDetailsPodRulesBuilder.showPickupOnlyRule(contentTags = deal.contentTags)) {
            // Uses the not-available-for-delivery phrase with a blocker icon.
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_NOT_AVAILABLE_FOR_DELIVERY),
                icon = DealsDetailsRule.Icon.BLOCKER
            )
        } else if (dealsDetailsPodRulesBuilder.showMopOnlyRule(contentTags = deal.contentTags)) {
            // Last in the chain, so it is reached only when none of the three checks above
            // matched.
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_ONLY_FOR_MOP),
                icon = DealsDetailsRule.Icon.PHONE
            )
        }

        // From here on each channel check is independent, so several of these rules can be added
        // together.
        if (dealsDetailsPodRulesBuilder.showDriveThroughOnlyRule(contentTags = deal.contentTags)) {
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_ONLY_FOR_DRIVE_THRU),
                icon = DealsDetailsRule.Icon.DRIVE_THRU
            )
        }

        // Independent of the drive-through check above.
        if (dealsDetailsPodRulesBuilder.showWalkThroughOnlyRule(contentTags = deal.contentTags)) {
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.GMAL_DEALS_CHANNEL_WALK_THROUGH),
                icon = DealsDetailsRule.Icon.WALK_THRU
            )
        }

        // Never disabled; it only informs.
        if (dealsDetailsPodRulesBuilder.showMcCafeOnlyRule(contentTags = deal.contentTags)) {
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_ONLY_FOR_MC_CAFE),
                icon = DealsDetailsRule.Icon.MC_CAFE
            )
        }

        // Independent of the kiosk checks that follow.
        if (dealsDetailsPodRulesBuilder.showFrontCounterOnlyRule(contentTags = deal.contentTags)) {
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.GMAL_DEALS_CHANNEL_FRONT_COUNTER),
                icon = DealsDetailsRule.Icon.FRONT_COUNTER
            )
        }

        // Checked before the plain kiosk rule, and both can be added.
        if (dealsDetailsPodRulesBuilder.showColdKioskOnlyRule(contentTags = deal.contentTags)) {
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.GMAL_DEALS_CHANNEL_COLD_KIOSK),
                icon = DealsDetailsRule.Icon.COLD_KIOSK
            )
        }

        // The last of the channel rules.
        if (dealsDetailsPodRulesBuilder.showKioskOnlyRule(contentTags = deal.contentTags)) {
            rules += createRule(
                shouldMakeDisabled = false,
                contentText = remoteStringRepository.translate(PhraseKeys.GMAL_DEALS_CHANNEL_KIOSK),
                icon = DealsDetailsRule.Icon.KIOSK
            )
        }

        // Added only when the tags forbid unregistered redemption, and disabled for a logged-out
        // user.
        if (!deal.contentTags.allowsUnregisteredRedemption) {
            val isLoggedIn = authenticationRepository.isUserLoggedIn()

            rules += createRule(
                shouldMakeDisabled = !isLoggedIn,
                contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_RULE_NOT_LOGGED_IN),
                icon = DealsDetailsRule.Icon.PROFILE
            )
        }

        // A local offer without a closest venue adds nothing, and a missing venue name or city is
        // passed to the phrase as an empty string.
        if (deal.contentTags.isLocalOffer) {
            deal.closestVenue?.let { venue ->
                rules += createRule(
                    shouldMakeDisabled = false,
                    contentText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAILS_VALID_AT),
                    additionalText = remoteStringRepository.translate(
                        PhraseKeys.DEAL_DETAILS_VALID_AT_CONTENT,
                        mapOf(
                            "restaurantName" to (venue.name.orEmpty()),
                            "restaurantCity" to (venue.city.orEmpty())
                        ),
                    ),
                    icon = DealsDetailsRule.Icon.LOCATION,
                )
            }
        }

        // Time, repeat, uses, channel, login and location rules, in that order.
        return rules
    }

    /**
     * Gives screen readers the time window through its own phrase key, with the same formatted
     * times as timeRangeLabel.
     */
    private fun accessibleTimeRangeLabel(
        startTime: LocalTime,
        endTime: LocalTime
    ) = remoteStringRepository.translate(
        PhraseKeys.DEAL_DETAIL_RULE_AVAILABLE_TIME_ACCESSIBILITY_LABEL,
        mapOf(
            "start_time" to timeFormatter.defaultFormat(startTime),
            "end_time" to timeFormatter.defaultFormat(endTime)
        )
    )

    /**
     * Both ends are formatted with timeFormatter.defaultFormat before being put into the phrase.
     */
    private fun timeRangeLabel(startTime: LocalTime, endTime: LocalTime) =
        remoteStringRepository.translate(
            PhraseKeys.DEAL_DETAIL_RULE_AVAILABLE_TIME,
            mapOf(
                "start_time" to timeFormatter.defaultFormat(startTime),
                "end_time" to timeFormatter.defaultFormat(endTime)
            )
        )

    /**
     * The accessibility text falls back to contentText, and additionalText fills both the fourth
     * and the fifth constructor arguments.
     */
    private fun createRule(
        shouldMakeDisabled: Boolean,
        contentText: String,
        additionalText: String? = null,
        icon: DealsDetailsRule.Icon,
        accessibilityContentDescription: String? = null
    ) = DealsDetailsRule(
        shouldMakeDisabled,
        contentText,
        accessibilityContentDescription ?: contentText,
        additionalText,
        additionalText,
        icon
    )
}
