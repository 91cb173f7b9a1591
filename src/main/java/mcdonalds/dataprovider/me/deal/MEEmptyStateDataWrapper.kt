/*
 * Adapts one advertisement feed item to EmptyStateWrapper. The title and body go through the
 * mustache transformer once, when the object is built, and are cached. Every other getter reads
 * the feed on each call. Animation support is found by matching the feed tags against ApngAsset
 * paths or Lottie lookups.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.emptystate.model.EmptyStateWrapper
import mcdonalds.dataprovider.extension.findLottieAnimation
import mcdonalds.dataprovider.extension.hasLottieAnimation
import mcdonalds.dataprovider.me.feed.AdvertismentFeed
import mcdonalds.dataprovider.me.feed.util.constructImageUrl
import mcdonalds.dataprovider.resources.ApngAsset
import mcdonalds.dataprovider.resources.LottieAnimation
import mcdonalds.dataprovider.resources.MustacheStringTransformer

internal class MEEmptyStateDataWrapper(private val adFeed: AdvertismentFeed) : EmptyStateWrapper {
    /**
     * Computed once, so repeated getTitle calls never run the transform again.
     */
    private val mustacheNewsTitle: String =
        MustacheStringTransformer.getsInstance().applyTransform(
            adFeed.title
        )
    private val mustacheNewsBody: String =
        MustacheStringTransformer.getsInstance().applyTransform(
            adFeed.description
        )

    override fun getId(): String {
        // The concatenation turns a numeric id such as 42 into "42", which the tracking methods
        // later parse back.
        return "" + adFeed.id
    }

    override fun getCategoryName(): String? {
        return null
    }

    override fun getTitle(): String {
        return mustacheNewsTitle
    }

    override fun getBody(): String? {
        return mustacheNewsBody
    }

    override fun getImageUrl(widthAndHeight: Int): String? {
        // Asks for a square image by passing the same size as width and height.
        return constructImageUrl(adFeed.imageName, widthAndHeight, widthAndHeight)
    }

    override fun getImageDescription(): String? {
        return adFeed.imageDescription
    }

    override fun getAnimation(): ApngAsset? {
        // Returns the first asset, in enum declaration order, whose path appears in the tags.
        for (asset in ApngAsset.values()) {
            if (adFeed.tags.contains(asset.path)) {
                return asset
            }
        }
        return null
    }

    override fun getLinkUrl(): String {
        // A missing click-through URL becomes an empty string.
        return adFeed.clickThroughUrl.orEmpty()
    }

    override fun getLottieAnimation(): LottieAnimation? {
        return adFeed.tags.findLottieAnimation()
    }

    override fun hasAnimation(): Boolean {
        // Uses the same test as getAnimation, so this is true exactly when getAnimation returns an
        // asset.
        for (asset in ApngAsset.values()) {
            if (adFeed.tags.contains(asset.path)) {
                return true
            }
        }
        return false
    }

    override fun hasLottieAnimation(): Boolean {
        return adFeed.tags.hasLottieAnimation()
    }

}
