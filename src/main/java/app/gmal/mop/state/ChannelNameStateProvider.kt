/*
 * Reads and writes the selected channel name in a shared State under channelNameAttribute, and
 * exposes its changes as a flow.
 */
package app.gmal.mop.state

import app.gmal.mop.util.asPFlow
import com.ralnotra.core.utils.PFlow
import kotlinx.coroutines.flow.map

@Deprecated(
    "Ongoing migration from app global state, move to module state",
    ReplaceWith("MutableChannelStateHolder")
)
class ChannelNameStateProvider(val state: State) : ChannelNameProvider {
    override var channelName by state.nullableProp(channelNameAttribute)

    /**
     * Each get builds a new flow.
     */
    override val channelNameFlow: PFlow<String?>
        get() = state.flow(channelNameAttribute).map { it as String? }.asPFlow()
}
