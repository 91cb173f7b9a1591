/*
 * Contract for reading, writing and observing a nullable scheduled time.
 */
package app.gmal.mop.state

import com.ralnotra.core.utils.PFlow

interface ScheduledOrderProvider {
    var scheduledTime:String?

    val scheduledTimeFlow: PFlow<String?>
}
