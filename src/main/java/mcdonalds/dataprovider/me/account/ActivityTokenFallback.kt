package mcdonalds.dataprovider.me.account

import com.nu
import com.r11

/**
 * The incoming throwable is not inspected; every failure gets the same token generation.
 */
internal class ActivityTokenFallback(private val repository: MEAccountRepository) : (Throwable) -> r11 {
    // Generates a new activity token, ignoring any error from it
    override fun invoke(it: Throwable): r11 = nu(repository.activityService.generateActivityToken(),
            { error: Throwable -> ActivityTokenErrorIgnorer(error) }, 4)
}
