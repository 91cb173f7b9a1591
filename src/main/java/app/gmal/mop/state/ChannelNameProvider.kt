package app.gmal.mop.state

import com.ralnotra.core.utils.PFlow

@Deprecated(
    "Ongoing migration from app global state, move to module state",
    ReplaceWith("MutableChannelStateHolder")
)
/**
 * Implemented by ChannelNameStateProvider, which keeps the value in the shared State.
 */
interface ChannelNameProvider {
    /** The currently selected channel */
    var channelName: String?

    /** Flow for changes to [channelName] */
    val channelNameFlow: PFlow<String?>
}
