package mcdonalds.dataprovider.section.deal

import com.c78
import com.c88
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.loyalty.model.Offer

internal object OfferAndRewardsSuccessAlt : (List<Offer>) -> c88<Resource<List<Offer>>> {

    /**
     * Wraps the list unchanged in a success Resource, even when empty.
     */
    override fun invoke(it: List<Offer>): c88<Resource<List<Offer>>> {
        return c78.d(Resource.success(it))
    }
}
