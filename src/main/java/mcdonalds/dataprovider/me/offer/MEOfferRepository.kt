/*
 * Fetches the user's redeemed offers from a consumer API found in a named Koin scope. It turns
 * failures into McDException and wraps each remote item as an MERedeemedOfferWrapper. The API is
 * looked up lazily under a lock, so the scope lookup first runs when redeemedOffers is first read.
 * The request runs on the IO scheduler, and results are delivered on the Android main thread.
 */
package mcdonalds.dataprovider.me.offer

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.annotation.SuppressLint
import com.createScope
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.offers.OffersRepository
import mcdonalds.dataprovider.offers.model.RedeemedOfferModelWrapper

class MEOfferRepository : KoinComponent, OffersRepository {

    /**
     * The scope is created when the repository is constructed, so the global Koin context returned
     * by getKoin must already be started.
     */
    private val consumerScope = createScope(
        "MEConsumer",
        getKoin(),
        "MEConsumerRepository"
    )

    private val consumerAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        consumerScope.get<MEConsumerAPI>()
    }

    override fun getKoin(): Koin = GlobalContext.get()

    @get:SuppressLint("CheckResult")
    override val redeemedOffers: Single<List<RedeemedOfferModelWrapper>> get() {
        return consumerAPI.getRedeemedOffers()
            .mapMcDException {
                // The error is classified with a NetworkStatusFactory fetched from Koin when the
                // failure occurs.
                McDException(
                    "MEOfferRepository",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
            .map<List<RedeemedOfferModelWrapper>> { redeemedOffersRemote ->
                redeemedOffersRemote.map { redeemedOfferRemote ->
                    MERedeemedOfferWrapper(redeemedOfferRemote)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
