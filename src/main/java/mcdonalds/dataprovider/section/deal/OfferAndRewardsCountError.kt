package mcdonalds.dataprovider.section.deal

import com.c78
import com.c88
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException

internal object OfferAndRewardsCountError : (Throwable) -> c88<Resource<Int>> {

    override fun invoke(error: Throwable): c88<Resource<Int>> {
        // Failure data is Int.MIN_VALUE, which is not a real count. Non-McDException errors become
        // GENERAL.
        return c78.d(Resource.error(Int.MIN_VALUE,
            error as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL)))
    }
}
