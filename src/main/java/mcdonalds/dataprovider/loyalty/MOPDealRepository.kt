/*
 * Declares the reactive contract for reserving one offer, which emits its reservation once, and
 * for releasing one or several reserved deals followed by a reload.
 */
package mcdonalds.dataprovider.loyalty

import com.ralnotra.presentation.mop.models.MopDealToUnreserve

import io.reactivex.Completable
import io.reactivex.Single

import mcdonalds.dataprovider.loyalty.model.ReserveOffer

interface MOPDealRepository {
    fun reserveOffer(offerId: String, offerInstanceId: String?): Single<ReserveOffer>
    fun unReserveOfferAndReload(offerToUnReserve: MopDealToUnreserve): Completable
    fun unReserveOffersAndReload(offersToUnReserve: List<MopDealToUnreserve>, isAllItems: Boolean): Completable
}
