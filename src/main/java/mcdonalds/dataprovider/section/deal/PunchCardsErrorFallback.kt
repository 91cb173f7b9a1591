package mcdonalds.dataprovider.section.deal
import io.reactivex.Single
import io.reactivex.SingleSource


/**
 * Any Throwable becomes an empty list, so callers never see the failure.
 */
internal object PunchCardsErrorFallback : (Throwable) -> SingleSource<List<Nothing>> {

    override fun invoke(it: Throwable): SingleSource<List<Nothing>> {
        // Simply return empty list if punch card retrieval fails
        return Single.just(emptyList())
    }

}
