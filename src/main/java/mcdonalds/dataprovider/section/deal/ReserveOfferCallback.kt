/*
 * Handles a completed offer reservation: it stores the reservation on the wrapper, publishes the
 * wrapper as a success via offerDetail, adds the reservation to reservedOfferSubject's list, then
 * tracks a RESERVE event.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.config.getOrder_enabled
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.loyalty.model.OfferRequirement
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

internal class ReserveOfferCallback(private val instantiatedOffer: OfferRepoWrapper, private val repository: SectionDealsRepository) : (ReserveOffer) -> Unit {
    override fun invoke(offer: ReserveOffer) {
        instantiatedOffer.reservedOffer = offer
        repository.offerDetail.l(Resource.success(instantiatedOffer))

        // The current list is copied, so the new offer goes into a fresh mutable list; when there
        // is none yet, a one-element list is passed instead.
        val existingAggResrOffers = repository.reservedOfferSubject.z()?.toMutableList()
        repository.reservedOfferSubject.c(
            when (existingAggResrOffers) {
                null -> listOf(offer)
                else -> existingAggResrOffers.also { it.add(offer) }
            }
        )
        (instantiatedOffer.requirements.firstOrNull { it is OfferRequirement.PointCost } as? OfferRequirement.PointCost).apply {
            // The delivery flag is read from OrderingRepository only when ordering is enabled in
            // config, and is otherwise sent as "false".
            val isDelivery = if (getOrder_enabled(repository.config)){McInject.get<OrderingRepository>().isDelivery().toString()}else{"false"}
            TrackingManager.track(TrackingModel(TrackingModel.Event.RESERVE)
                    .setContentTitle(instantiatedOffer.name)
                    .setContentId(instantiatedOffer.offerTemplateId)
                    .setContentCategory(instantiatedOffer.categoryName)
                    .setValue(this?.point ?: 0)
                    .setDelivery(isDelivery))
        }

    }

}
