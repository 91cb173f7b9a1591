package mcdonalds.dataprovider.section.deal

import com.c78
import com.c88
import mcdonalds.dataprovider.Resource

internal object OfferAndRewardsCountSuccess : (Int) -> c88<Resource<Int>> {

    /**
     * Passes the count through as a success, zero and negatives included.
     */
    override fun invoke(it: Int): c88<Resource<Int>> {
        return c78.d(Resource.success(it))
    }
}
