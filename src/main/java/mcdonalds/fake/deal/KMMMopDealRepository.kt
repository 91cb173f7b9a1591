/*
 * Adapts a suspend-based deals provider to the RxJava types of MOPDealRepository. Each call is
 * built when subscribed, runs the provider call with runBlocking on the io scheduler, and delivers
 * its result or error on the Android main thread. Provider exceptions become stream errors rather
 * than being thrown to the caller.
 */
package mcdonalds.fake.deal

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.presentation.mop.models.MopDealToUnreserve
import com.ralnotra.presentation.mop.providers.MopDealsProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KMMMopDealRepository : MOPDealRepository, KoinComponent {

    internal val kmmMopDealProvider: MopDealsProvider by inject()

    override fun unReserveOfferAndReload(offerToUnReserve: MopDealToUnreserve): Completable {
        // Delegates to the list version with one rebuilt entry, copying its reserve id and cart
        // id, and isAllItems set to false.
        return unReserveOffersAndReload(listOf(MopDealToUnreserve(offerToUnReserve.offerReserveId, offerToUnReserve.cartId)), false)
    }

    override fun unReserveOffersAndReload(offersToUnReserve: List<MopDealToUnreserve>, isAllItems: Boolean): Completable {
        return Completable.create { emitter ->
            try {
                // runBlocking holds the io thread until the suspend call returns, so onComplete
                // only fires once unreserving has finished.
                runBlocking {
                    kmmMopDealProvider.unreserveOffers(offersToUnReserve, isAllItems)
                }
                emitter.onComplete()
            } catch (e: Exception) {
                // tryOnError skips delivery when the subscriber has already disposed, rather than
                // passing the error to the global RxJava handler.
                emitter.tryOnError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun reserveOffer(offerId: String, offerInstanceId: String?): Single<ReserveOffer> {
        return Single.create<ReserveOffer> { emitter ->
            try {
                // A non-numeric offerId throws NumberFormatException and a null provider result
                // throws NullPointerException through the non-null assertion; the catch below
                // turns both into Single errors.
                val mopDeal = runBlocking { kmmMopDealProvider.reserveOffer(DealsOfferKey(offerId.toInt(), offerInstanceId)) }!!
                // Only the reserved offer id and cart id of the reserved deal are passed on; a legacy reservation has no cart id.
                emitter.onSuccess(ReservedOfferImpl(mopDeal.offerId, mopDeal.cartId))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
