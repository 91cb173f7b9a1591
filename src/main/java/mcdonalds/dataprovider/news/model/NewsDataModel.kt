/*
 * Describes one news item as read-only values. Its image URL comes from a function that takes two
 * Int arguments rather than from a stored string.
 */
package mcdonalds.dataprovider.news.model

import mcdonalds.dataprovider.resources.ApngAsset
import mcdonalds.dataprovider.resources.LottieAnimation

interface NewsDataModel {
    val description: String?
    val disableHeroGradient: Boolean
    val id: String
    val placement: String?
    val title: String?
    val clickUrl: String?
    val imageUrl: (Int, Int) -> String
    val imageDescription: String?
    val contentTag: List<String>?
    val apngAsset: ApngAsset?
    val lottieAnimation: LottieAnimation?
    val showCountdownTimer: Boolean
}
