/*
 * Turns a news item into an action card when its content tags name a card kind, and otherwise
 * returns null. The card kind comes from membership tests on the tags in a fixed order, and the
 * placements come from every tag that exactly equals a placement tag.
 */
package mcdonalds.dataprovider.section.actioncard

import mcdonalds.dataprovider.actioncard.ActionCardDataModel
import mcdonalds.dataprovider.actioncard.ActionCardDataModel.ActionCardType
import mcdonalds.dataprovider.actioncard.ActionCardDataModel.PlacementType
import mcdonalds.dataprovider.news.model.NewsDataModel

data class SectionActionCardDataModel(
    override val type: ActionCardType,
    override val title: String,
    override val body: String,
    override val imageUrl: (width: Int, height: Int) -> String,
    override val placementList: List<PlacementType>
) : ActionCardDataModel {
    companion object {
        fun from(newsDataModel: NewsDataModel): SectionActionCardDataModel? {

            // The tests run in the order location, notification, consent, so tags naming several
            // kinds produce the first one here; a null tag list counts as empty.
            val type: ActionCardType? = when {
                newsDataModel.contentTag.orEmpty().contains("action_card_location") -> ActionCardType.Location
                newsDataModel.contentTag.orEmpty().contains("action_card_notification") -> ActionCardType.Notification
                newsDataModel.contentTag.orEmpty().contains("action_card_consent") -> ActionCardType.Consent
                else -> null
            }

            val placementList: MutableList<PlacementType> = mutableListOf()
            // Unknown tags are skipped, placements keep the tag order, and a repeated placement
            // tag is added twice.
            newsDataModel.contentTag.orEmpty().forEach { placement ->
                val pl: PlacementType? = when(placement) {
                    "action_card_placement_deal" -> PlacementType.Deal
                    "action_card_placement_home" -> PlacementType.Home
                    else -> null
                }
                pl?.let {
                    placementList.add(it)
                }
            }

            // A missing title or description becomes an empty string, and the image URL function
            // is passed on unevaluated so callers pick the size.
            return if (type != null) {
                SectionActionCardDataModel(
                    type, newsDataModel.title ?: "", newsDataModel.description ?: "", newsDataModel.imageUrl, placementList
                )
            } else {
                null
            }
        }
    }
}
