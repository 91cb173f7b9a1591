/*
 * Declares three operations: tying a named screen to an Android Lifecycle, and setting or removing
 * a user id.
 */
package mcdonalds.dataprovider.fraud

import android.content.Context
import androidx.lifecycle.Lifecycle

interface FraudRepository {
    fun addToLifecycleEvent(context: Context, screenName: String, lifecycle: Lifecycle)
    fun setUserId(userId: String)
    fun removeUserId()
}
