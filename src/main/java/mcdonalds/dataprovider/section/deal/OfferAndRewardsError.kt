package mcdonalds.dataprovider.section.deal

import com.c78
import com.c88
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.loyalty.model.Offer

internal object OfferAndRewardsError : (Throwable) -> c88<Resource<List<Offer>>> {

    override fun invoke(error: Throwable): c88<Resource<List<Offer>>> {
        // Errors carry an empty list as data. Any exception that is not an McDException is
        // reported as GENERAL.
        return c78.d(Resource.error(emptyList<Offer>(),
            error as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL)))
    }
}
