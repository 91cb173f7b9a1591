/*
 * Read-only shape of one bonus banner; only the click target may be null.
 */
package mcdonalds.dataprovider.bonusbanner

interface BonusBannerDataModel {
    val title: String
    val body: String
    val imageUrl: String
    val clickUrl: String?
}
