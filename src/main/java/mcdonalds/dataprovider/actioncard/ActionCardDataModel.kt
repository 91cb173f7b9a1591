/*
 * Describes one action card: its kind, title and body text, an optional image URL function taking
 * two integers, and the placements where it may appear.
 */
package mcdonalds.dataprovider.actioncard


interface ActionCardDataModel {
    val type: ActionCardType
    val title: String
    val body: String
    val imageUrl: ((Int, Int) -> String)?
    val placementList: List<PlacementType>

    enum class PlacementType {
        Deal,
        Home
    }

    enum class ActionCardType {
        Location,
        Notification,
        Consent
    }
}
