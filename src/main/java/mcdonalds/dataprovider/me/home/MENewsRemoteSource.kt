/*
 * Loads advertisements from the news API, wraps each one as an MENewsDataModel, and logs
 * impressions and clicks for them. The API is injected lazily from a Koin scope that is created
 * when this object is constructed. The network status factory and the activity tracker are fetched
 * from the global Koin container each time they are used. API errors are mapped to McDException,
 * with the error built using NetworkStatusFactory. Tracking calls ignore any model that is not an
 * MENewsDataModel, because only that type carries the feed id, channel and placement that the
 * tracker logs.
 */
package mcdonalds.dataprovider.me.home

import io.reactivex.Single
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.createScope
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.me.api.MENewsAPI
import mcdonalds.dataprovider.me.feed.AdvertismentFeed
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.news.model.NewsDataModel
import mcdonalds.dataprovider.resources.MustacheStringTransformer
import mcdonalds.dataprovider.section.home.NewsRemoteSource

class MENewsRemoteSource : NewsRemoteSource, KoinComponent {

    /**
     * The scope is created during construction through getKoin(), so Koin must already be started
     * before this class is instantiated.
     */
    private val newsScope = createScope("MENews", getKoin(), "MENewsRepository")

    private val newsAPI: MENewsAPI by newsScope.inject()

    override fun getKoin(): Koin = GlobalContext.get()

    override fun getAdvertisement(
        merchantId: Int,
        newsLoadLimit: Int,
        placement: String?,
        lang: String
    ): Single<List<NewsDataModel>> {
        return newsAPI.getAdvertisement(0, merchantId, false, newsLoadLimit, placement, lang)
            .mapMcDException {
                McDException("MENewsRemoteSource", it.toMcDError(getKoin().get<NetworkStatusFactory>()))
            }
            .map { feeds: List<AdvertismentFeed> ->
                feeds.map<AdvertismentFeed, NewsDataModel> {
                    MENewsDataModel(it, MustacheStringTransformer.getsInstance())
                }
            }
    }

    override fun trackImpression(dataModel: NewsDataModel) {
        if (dataModel is MENewsDataModel) {
            // A null channel code or placement code is logged as an empty string.
            getKoin().get<ActivityTrackingManager>().logAdImpression(
                dataModel.adFeed.id,
                dataModel.adFeed.channelCode ?: "",
                dataModel.adFeed.placementCode ?: ""
            )
        }
    }

    /**
     * Same type check and empty-string defaults as trackImpression, but it logs a click.
     */
    override fun trackClick(dataModel: NewsDataModel) {
        if (dataModel is MENewsDataModel) {
            getKoin().get<ActivityTrackingManager>().logAdClick(
                dataModel.adFeed.id,
                dataModel.adFeed.channelCode ?: "",
                dataModel.adFeed.placementCode ?: ""
            )
        }
    }
}
