/*
 * Adapts one advertisement feed item to NewsDataModel. Every property is recomputed from adFeed
 * each time it is read. Feed tags control behaviour: hide_title and hide_body null out the text,
 * other tags turn on the countdown timer or disable the hero gradient, and tags also pick an APNG
 * or Lottie asset. Title and body go through the mustache transformer on every read.
 */
package mcdonalds.dataprovider.me.home

import mcdonalds.dataprovider.extension.findLottieAnimation
import mcdonalds.dataprovider.me.feed.AdvertismentFeed
import mcdonalds.dataprovider.me.feed.util.constructImageUrl
import mcdonalds.dataprovider.news.model.NewsDataModel
import mcdonalds.dataprovider.resources.ApngAsset
import mcdonalds.dataprovider.resources.LottieAnimation
import mcdonalds.dataprovider.resources.MustacheStringTransformer

internal class MENewsDataModel(
        val adFeed: AdvertismentFeed,
        private val mustacheTransformer: MustacheStringTransformer
) : NewsDataModel {

    override val contentTag: List<String> get() = adFeed.tags

    /**
     * Takes the first ApngAsset, in enum order, whose path appears exactly among the tags, or null
     * if none does.
     */
    override val apngAsset: ApngAsset? get() = ApngAsset.values().firstOrNull { adFeed.tags.contains(it.getPath()) }

    override val id: String get() = adFeed.id.toString()

    override val title: String? get() = if (adFeed.tags.contains("hide_title")) {
        null
    } else {
        mustacheTransformer.applyTransform(adFeed.title)
    }

    override val description: String? get() =
            if (adFeed.tags.contains("hide_body")) {
                null
            } else {
                mustacheTransformer.applyTransform(
                        adFeed.description)
            }

    /**
     * Removes surrounding whitespace; stays null when the feed has no URL.
     */
    override val clickUrl: String? get() = adFeed.clickThroughUrl?.trim()

    override val placement: String get() = adFeed.placementCode ?: ""

    override val showCountdownTimer: Boolean get() = adFeed.tags.contains("show_countdown_timer")

    override val disableHeroGradient: Boolean get() = adFeed.tags.contains("disable_hero_gradient")
    override val imageDescription: String? get() = adFeed.imageDescription

    override val lottieAnimation: LottieAnimation? get() = adFeed.tags.findLottieAnimation()

    /**
     * Hands the caller a function so it can choose the size; constructImageUrl does the clamping
     * and the "noimage" fallback.
     */
    override val imageUrl: (Int, Int) -> String
        get() = ::getImageUrl

    private fun getImageUrl(width: Int, height: Int): String {
        return constructImageUrl(adFeed.imageName, width, height)
    }

    companion object
}
