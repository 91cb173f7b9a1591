package app.gmal.mop.mcd.order.v2

import app.gmal.mop.state.State
import app.gmal.mop.state.StateStoreLoadResult
import app.gmal.mop.state.channelNameAttribute

/**
 * Runs on each state store load result; successful loads leave the channel name untouched.
 */
class ChannelNameRemover(private val appState: State) : (StateStoreLoadResult) -> Unit {

    // Drops the stored channel name when the state store could not be loaded.
    override fun invoke(result: StateStoreLoadResult) {
        if (!result.isSuccess()) {
            appState.remove(channelNameAttribute)
        }
    }

}
