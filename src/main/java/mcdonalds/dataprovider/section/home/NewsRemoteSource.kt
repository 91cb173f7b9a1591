/*
 * Declares the remote calls the home section needs: fetching news items for a merchant, item
 * limit, placement and language, and reporting impressions and clicks.
 */
package mcdonalds.dataprovider.section.home

import io.reactivex.Single
import mcdonalds.dataprovider.news.model.NewsDataModel

interface NewsRemoteSource {

    fun getAdvertisement(
        merchantId: Int,
        newsLoadLimit: Int,
        placement: String?,
        lang: String,
    ): Single<List<NewsDataModel>>

    fun trackImpression(newsDataModel: NewsDataModel)

    fun trackClick(newsDataModel: NewsDataModel)
}
