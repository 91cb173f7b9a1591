package mcdonalds.dataprovider.me.account

import io.reactivex.CompletableSource
import com.nu

/**
 * The incoming throwable is not inspected; every failure gets the same token generation.
 */
internal class ActivityTokenFallback(private val repository: MEAccountRepository) : (Throwable) -> CompletableSource {
    // Generates a new activity token, ignoring any error from it
    override fun invoke(it: Throwable): CompletableSource = nu(repository.activityService.generateActivityToken(),
            { error: Throwable -> ActivityTokenErrorIgnorer(error) }, 4)
}
