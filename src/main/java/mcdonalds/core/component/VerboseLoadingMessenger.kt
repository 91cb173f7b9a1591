/*
 * Holds the Timer and message index for one rotation, and stops it when the owning activity
 * reaches ON_STOP.
 */
package mcdonalds.core.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.BaseActivity
import java.util.Timer

class VerboseLoadingMessenger(lifecycleOwner: BaseActivity) : LifecycleObserver {
    var timer: Timer? = null
    var messageIndex = 0

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun cancel() {
        // A cancelled Timer cannot be restarted.
        timer?.cancel()
        messageIndex = 0
    }
}
