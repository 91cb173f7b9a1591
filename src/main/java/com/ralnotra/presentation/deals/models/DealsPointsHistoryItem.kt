/*
 * Converts one repository points-history entry into the display model used by the deals screens,
 * resolving every visible text through the remote string repository. The companion's from builds a
 * localized title from the event type, a signed points string and a spoken description, and maps
 * the repository event enum onto the presentation one. Both when blocks cover all five event
 * types, so a new type must be added to each.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.deals.models.DealsMyPointsItem
import kotlin.math.abs

data class DealsPointsHistoryItem(
    val formattedDate: String,
    val pointsEvent: DealsPointsEventType,
    val itemTitle: String,
    val points: String,
    val accessibilityPointsUpdateDescription: String
) {
    companion object {
        fun from(
            pointsItem: DealsMyPointsItem,
            remoteStringRepository: RemoteStringRepository,
        ) : DealsPointsHistoryItem {
            // Passes the absolute value so the spoken total has no sign: entries of -50 and +50
            // both give pointsValue 50, and the title carries the direction.
            val pointsTotal =
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_MYPOINTS_TOTALPOINTS_LABEL,
                    mapOf("pointsValue" to abs(pointsItem.points))
                )
            // The title names the kind of event and appears both as the visible title and inside
            // the accessibility description.
            val itemTitle = when (pointsItem.pointsEvent) {
                DealsMyPointsItem.DealsPointsEventType.Expired ->
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_POINT_HISTORY_EXPIRED_ITEM
                    )
                DealsMyPointsItem.DealsPointsEventType.Earned ->
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_POINT_HISTORY_EARNED_ITEM
                    )
                DealsMyPointsItem.DealsPointsEventType.Used ->
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_POINT_HISTORY_USED_ITEM
                    )
                DealsMyPointsItem.DealsPointsEventType.Returned ->
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_POINT_HISTORY_RETURNED_ITEM
                    )
                DealsMyPointsItem.DealsPointsEventType.Reversed ->
                    remoteStringRepository.translate(
                        PhraseKeys.DEAL_POINT_HISTORY_REVERSED_ITEM
                    )
            }
            // Positive points get an explicit plus, so 25 becomes "+25"; -10 keeps its own minus
            // and 0 shows as "0". The accessibility text joins the date, the title and the
            // unsigned total.
            return DealsPointsHistoryItem(
                formattedDate = pointsItem.date,
                pointsEvent = when(pointsItem.pointsEvent) {
                    DealsMyPointsItem.DealsPointsEventType.Expired -> {DealsPointsEventType.Expired}
                    DealsMyPointsItem.DealsPointsEventType.Earned -> {DealsPointsEventType.Earned}
                    DealsMyPointsItem.DealsPointsEventType.Used -> {DealsPointsEventType.Used}
                    DealsMyPointsItem.DealsPointsEventType.Returned -> {DealsPointsEventType.Returned}
                    DealsMyPointsItem.DealsPointsEventType.Reversed -> {DealsPointsEventType.Reversed}
                },
                itemTitle = itemTitle,
                points = if (pointsItem.points > 0) "+${pointsItem.points}" else pointsItem.points.toString(),
                accessibilityPointsUpdateDescription = "${pointsItem.date}, $itemTitle $pointsTotal"
            )
        }

    }
}
