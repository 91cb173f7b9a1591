/*
 * Supplies a new Handler on every call, bound to the calling thread's Looper.
 */
package mcdonalds.dataprovider.section.deal

import android.os.Handler

internal object TrackingHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return android.os.Handler()
    }
}
