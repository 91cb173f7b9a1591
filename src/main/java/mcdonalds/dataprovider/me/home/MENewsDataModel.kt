package mcdonalds.dataprovider.me.home

import com.nj8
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

    override fun getContentTag(): List<String> = adFeed.tags

    /**
     * Picks the first asset, in enum order, whose path appears among the tags.
     */
    override fun getApngAsset(): ApngAsset? = ApngAsset.values().firstOrNull { adFeed.tags.contains(it.getPath()) }

    override fun getId(): String = adFeed.id.toString()

    /**
     * The "hide_title" tag suppresses the title; the mustache transform runs only when it is
     * shown.
     */
    override fun getTitle(): String? = if (adFeed.tags.contains("hide_title")) {
        null
    } else {
        mustacheTransformer.applyTransform(adFeed.title)
    }

    override fun getDescription(): String? =
            if (adFeed.tags.contains("hide_body")) {
                null
            } else {
                mustacheTransformer.applyTransform(
                        adFeed.description)
            }

    override fun getClickUrl(): String? = adFeed.clickThroughUrl?.let { nj8.c1(it).toString() }

    /**
     * A missing placement code becomes an empty string.
     */
    override fun getPlacement(): String = adFeed.placementCode ?: ""

    override fun getShowCountdownTimer(): Boolean = adFeed.tags.contains("show_countdown_timer")

    override fun getDisableHeroGradient(): Boolean = adFeed.tags.contains("disable_hero_gradient")
    override fun getImageDescription(): String? = adFeed.imageDescription

    override fun getLottieAnimation(): LottieAnimation? = adFeed.tags.findLottieAnimation()

    /**
     * Hands back a function, so the caller chooses the size; it yields "noimage" without an image
     * name or base URL.
     */
    override val imageUrl: (Int, Int) -> String
        get() = ::getImageUrl

    private fun getImageUrl(width: Int, height: Int): String {
        return constructImageUrl(adFeed.imageName, width, height)
    }

    /**
     * An empty companion lets extensions be declared on it.
     */
    companion object
}
