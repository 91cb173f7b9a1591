/*
 * Loads empty-state advertisements and records impressions and clicks on them. getEmptyState
 * builds a locale from the stored market configuration and asks the scoped news API for
 * advertisements. Each one is wrapped in an MEEmptyStateDataWrapper, and failures become
 * McDException. The work runs on the io scheduler, and the callback gets the result or the error
 * on the main thread. The tracking methods parse the wrapper id back to an integer and log it
 * through ActivityTrackingManager. All Koin lookups go through the global container.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.annotation.SuppressLint
import android.content.Context
import com.createScope
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.config.merchantId
import mcdonalds.dataprovider.emptystate.EmptyStateDataProvider
import mcdonalds.dataprovider.emptystate.model.EmptyStateWrapper
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.me.api.MENewsAPI
import mcdonalds.dataprovider.me.toMcDError

internal class MEEmptyStateDataProvider(private val context: Context) : EmptyStateDataProvider, KoinComponent {
    /**
     * Lazy, so the API is fetched from newsScope on first use. newsScope is declared below, so
     * eager resolution here would run before that field is set.
     */
    private val newsAPI: MENewsAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        newsScope.get<MENewsAPI>()
    }
    private val newsScope = createScope("MENews", getKoin(), "MENewsRepository")

    /**
     * createScope on the next field calls this during construction, so the global container must
     * already be started when this class is built.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    @SuppressLint("CheckResult")
    override fun getEmptyState(callBack: QuavaZaDataProvider.DataProviderCallBack<List<EmptyStateWrapper>?>) {
        // The configured merchant id is sent as the redeem store id of the advertisement request.
        val redeemStoreId: Int = ConfigurationManager.getInstance().merchantId

        // For example, language "EN" and market "GB" give "en-gb", while no stored configuration
        // gives the "en-GB" fallback.
        val marketConfiguration = MarketConfiguration.loadMarketConfigurationPreference(context)
        //default to ENGLISH if the market configuration is not available
        val locale: String = if (marketConfiguration != null) {
            "${marketConfiguration.languageCode?.lowercase()}-${marketConfiguration.marketId?.lowercase()}"
        } else {
            "en-GB"
        }
        // The response list is mapped one-to-one and in order to wrappers, and an empty list stays
        // empty.
        val emptyStateAdvertisement = newsAPI.getAdvertisement(
            0, redeemStoreId, false,
            1, "NAV", locale
        )
            .map { listAd ->
                listAd.map { advertismentFeed ->
                    MEEmptyStateDataWrapper(advertismentFeed)
                }
            }
        // Errors raised in the request chain are turned into an exception tagged with this class
        // name, with NetworkStatusFactory used to classify them.
        emptyStateAdvertisement.mapMcDException { throwable ->
            McDException(
                "MEEmptyStateDataProvider",
                throwable.toMcDError(getKoin().get<NetworkStatusFactory>())
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listAdResponseWrapper ->
                callBack.onSuccess(listAdResponseWrapper)
            }, { throwable ->
                val exception = throwable as? McDException
                    ?: throwable.toMcDError(getKoin().get<NetworkStatusFactory>())
                        .run {
                            // A throwable that is not already an McDException is wrapped the same
                            // way as in the chain above.
                            McDException("MEEmptyStateDataProvider", this)
                        }
                // The raw throwable message is passed along beside the wrapped exception.
                callBack.onError(exception, throwable.message)
            })
    }

    /**
     * An id such as "123" logs impression 123, while a non-numeric or empty id logs nothing.
     */
    override fun trackEmptyImpression(id: String) {
        val advertisementID: Int? =
            id.toIntOrNull()
        if (advertisementID != null) {
            val activityTrackingManager =
                getKoin().get<ActivityTrackingManager>()
            activityTrackingManager.logAdImpression(advertisementID, "MAPP", "NAV")
        }
    }

    /**
     * Uses the same parsing rule as trackEmptyImpression, but logs a click.
     */
    override fun trackEmptyClick(id: String) {
        val advertisementID: Int? =
            id.toIntOrNull()
        if (advertisementID != null) {
            val activityTrackingManager =
                getKoin().get<ActivityTrackingManager>()
            activityTrackingManager.logAdClick(advertisementID, "MAPP", "NAV")
        }
    }

    companion object
}
