package mcdonalds.dataprovider.me.offer

import android.annotation.SuppressLint
import com.Scopes
import com.c78
import com.g44
import com.i44
import com.ji1
import com.kx7
import com.uj
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.offers.OffersRepository
import mcdonalds.dataprovider.offers.model.RedeemedOfferModelWrapper

class MEOfferRepository : i44, OffersRepository {

    private val consumerScope = Scopes.create(
        "MEConsumer",
        getKoin(),
        "MEConsumerRepository"
    )

    /**
     * Resolved from the consumer scope on first use; the synchronized lazy ensures racing first
     * calls get one instance.
     */
    private val consumerAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        consumerScope.get<MEConsumerAPI>()
    }

    override fun getKoin(): g44 = ji1.B()

    @SuppressLint("CheckResult")
    override fun getRedeemedOffers(): c78<List<RedeemedOfferModelWrapper>> {
        return consumerAPI.getRedeemedOffers()
            .mapMcDException {
                // The error kind is worked out when the failure arrives, using the current
                // NetworkStatusFactory, and is tagged with this repository's name.
                McDException(
                    "MEOfferRepository",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
            .map { redeemedOffersRemote ->
                redeemedOffersRemote.map { redeemedOfferRemote ->
                    MERedeemedOfferWrapper(redeemedOfferRemote)
                }
            }
            .subscribeOn(kx7.b)
            .observeOn(uj.a())
    }
}
