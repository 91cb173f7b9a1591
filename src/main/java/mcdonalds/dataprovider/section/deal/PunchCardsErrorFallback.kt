package mcdonalds.dataprovider.section.deal

import com.c78
import com.c88

/**
 * Any Throwable becomes an empty list, so callers never see the failure.
 */
internal object PunchCardsErrorFallback : (Throwable) -> c88<List<Nothing>> {

    override fun invoke(it: Throwable): c88<List<Nothing>> {
        // Simply return empty list if punch card retrieval fails
        return c78.d(emptyList())
    }

}
