package mcdonalds.dataprovider.section.deal

import com.c78
import com.c88
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.loyalty.model.Offer

internal object OfferAndRewardsErrorAlt : (Throwable) -> c88<Resource<List<Offer>>> {

    override fun invoke(error: Throwable): c88<Resource<List<Offer>>> {
        // Failure data is an empty list. Exceptions other than McDException collapse into GENERAL,
        // and their type is lost.
        return c78.d(Resource.error(emptyList<Offer>(),
            error as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL)))
    }
}
