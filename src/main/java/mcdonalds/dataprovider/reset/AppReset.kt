package mcdonalds.dataprovider.reset
import io.reactivex.Completable


/**
 * This interface is implemented by the App Reset Repository implementation.
 */
interface AppReset {
    /**
     * Indicates if ACC is currently being reset.
     */
    fun isResetting(): Boolean

    /**
     * After app containers cache and init flows have completed on reset
     * we need to update internal storage to maintain correct reset state.
     */
    fun setHasReset()

    /**
     * Checks if Application needs to be reset.
     * This is done by comparing a  the stored reset timestamp to the
     * live Reset timestamp. If the stored timestamp is older than the server,
     * it indicates the reset flag has been updated and the app needs to run the reset
     * process prior to loading.
     */
    fun resetIfNeeded(): Completable
}
