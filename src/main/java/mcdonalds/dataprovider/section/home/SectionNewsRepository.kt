/*
 * Fetches news items in one request and splits them by placement into three outputs: bonus banners
 * and action cards published through BehaviorSubjects, and "CD" items exposed as LiveData wrapped
 * in a loading, success or error Resource. The remote source is looked up lazily from the global
 * Koin context, so Koin must be started before the first load or tracking call. Impression and
 * click tracking is posted to a Handler and resolves ids against the news list currently held in
 * the LiveData, so it only reaches items from a completed load.
 */
package mcdonalds.dataprovider.section.home

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.content.Context
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.actioncard.ActionCardRepository
import mcdonalds.dataprovider.bonusbanner.BonusBannersRepository
import mcdonalds.dataprovider.config.merchantId
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.news.NewsRepository
import mcdonalds.dataprovider.news.model.NewsDataModel
import mcdonalds.dataprovider.section.actioncard.SectionActionCardDataModel
import mcdonalds.dataprovider.section.bonusbanner.SectionBonusBannerDataModel

class SectionNewsRepository(private val context: Context) :
    NewsRepository,
    ActionCardRepository,
    BonusBannersRepository,
    KoinComponent {

    private val newsRemoteData = MutableLiveData<Resource<List<NewsDataModel>>>()
    /**
     * Starts as an empty list so subscribers get a value before any load; it is replaced on each
     * successful load and left unchanged on failure.
     */
    override val actionCardData: BehaviorSubject<List<SectionActionCardDataModel>> = BehaviorSubject.createDefault(emptyList())
    override val bonusBannersData: BehaviorSubject<List<SectionBonusBannerDataModel>> = BehaviorSubject.createDefault(emptyList())

    // Resolved from the Koin root scope on first use
    private val newsRemoteSource: NewsRemoteSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NewsRemoteSource>()
    }

    override fun getKoin(): Koin = GlobalContext.get()

    override val news: LiveData<Resource<List<NewsDataModel>>>
        get() = newsRemoteData

    private val trackingHandler: Handler by lazy { Handler() }

    /**
     * Action cards come from the same request as news, so reloading them also refreshes the news
     * LiveData and the bonus banners.
     */
    override fun reloadActionCardData() {
        loadNews()
    }

    /**
     * Only the stored "CD" items are searched, so the ids of action cards or banners are ignored,
     * as is any id before a load succeeds.
     */
    private fun trackImpressionFor(id: String) {
        val newsDataModel = newsRemoteData.value?.data?.firstOrNull { it.id == id } ?: return

        newsRemoteSource.trackImpression(newsDataModel)
    }

    private fun trackClickFor(id: String) {
        val newsDataModel = newsRemoteData.value?.data?.firstOrNull { it.id == id } ?: return

        newsRemoteSource.trackClick(newsDataModel)
    }

    override fun loadNews(): Disposable {
        val configurationManager = ConfigurationManager.instance
        // Falls back to 1000 items when the configuration has no value for this key.
        val newsLoadLimit = configurationManager.getIntForKey("news.maximumNewsItemsLoadingLimit", 1000)
        val merchantId = configurationManager.merchantId

        val marketConfg = MarketConfiguration.loadMarketConfigurationPreference(context)
        // Builds a lowercase tag such as "en-se" from languageCode "EN" and marketId "SE"; "en-GB"
        // is used only when no market configuration is stored.
        val language = marketConfg?.let { "${it.languageCode?.lowercase()}-${it.marketId?.lowercase()}" } ?: "en-GB"

        val advertisements = newsRemoteSource.getAdvertisement(merchantId, newsLoadLimit = newsLoadLimit, placement = null, lang = language)
            .subscribeOn(Schedulers.io())

        // Mark the news as loading on subscription, keeping the previous data
        val newsSingle = advertisements.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { newsRemoteData.value = Resource.loading(newsRemoteData.value?.data) }

        // This observer is also the returned Disposable, so disposing it cancels the request and
        // drops its result.
        val observer = ConsumerSingleObserver<List<NewsDataModel>>(
            Consumer { results ->
                bonusBannersData.onNext(results.filter {
                    // A bonus banner needs placement "NAV" and a content tag containing
                    // "bonus_banner_show"; items for which SectionBonusBannerDataModel.from
                    // returns null are dropped.
                    it.placement == "NAV" &&
                            it.contentTag.orEmpty().contains("bonus_banner_show")
                }.mapNotNull { SectionBonusBannerDataModel.from(it) })

                actionCardData.onNext(results.filter { it.placement == "B" }
                    .mapNotNull { SectionActionCardDataModel.from(it) })

                // The news LiveData keeps only "CD" items, and this is the list the tracking
                // lookups search.
                newsRemoteData.value = Resource.success(results.filter { it.placement == "CD" })
            }, Consumer { error ->
                newsRemoteData.value = (Resource.error(
                    newsRemoteData.value?.data,
                    error as? McDException ?: McDException("SectionNewsRepository", McDError.GENERAL)
                ))
            })
        // Subscribing starts the request on the IO scheduler, and both consumers run on the main
        // thread, where LiveData.value may be set.
        newsSingle.subscribe(observer)
        return observer
    }

    override fun trackNewsImpression(id: String) {
        // The lookup runs when the posted message runs, so it sees the news list held at that
        // moment, not at the time of the call.
        trackingHandler.post { trackImpressionFor(id) }
    }

    override fun trackNewsClick(id: String) {
        trackingHandler.post { trackClickFor(id) }
    }

    companion object
}
