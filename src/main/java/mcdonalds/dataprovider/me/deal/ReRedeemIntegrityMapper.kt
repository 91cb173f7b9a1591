/*
 * Sends the re-redeem request for one offer once an integrity token is available, using the header
 * and offer id fixed at construction.
 */
package mcdonalds.dataprovider.me.deal
import io.reactivex.SingleSource
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers


internal class ReRedeemIntegrityMapper(
    private val source: MEDealRemoteSource,
    private val header: Map<String, String>,
    private val offerId: Int
) : Function1<String, SingleSource<RedeemedOfferFeed>> {

    /**
     * The call runs on the io scheduler and delivers its result on the Android main thread, so
     * subscribers receive it there.
     */
    override fun invoke(integrityToken: String): SingleSource<RedeemedOfferFeed> =
        source
                .playIntegrity
                .reRedeemOffer(header, integrityToken, offerId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
