/*
 * Backs the scheduled time with a State entry and exposes its changes as a PFlow.
 */
package app.gmal.mop.state

import app.gmal.mop.util.asPFlow
import com.ralnotra.core.utils.PFlow
import kotlinx.coroutines.flow.map

class ScheduledOrderStateProvider(val state: State): ScheduledOrderProvider{
    /**
     * Assigning null removes the entry instead of storing a null value.
     */
    override var scheduledTime: String? by state.nullableProp(scheduledTimeAttribute)

    override val scheduledTimeFlow: PFlow<String?>
        get() = state.flow(scheduledTimeAttribute).map { it }.asPFlow()
}
