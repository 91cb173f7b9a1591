/*
 * Backs the menu type id with a State entry and exposes its changes as a PFlow.
 */
package app.gmal.mop.state

import app.gmal.mop.util.asPFlow
import com.ralnotra.core.utils.PFlow
import kotlinx.coroutines.flow.map

class MenuTypeStateProvider(val state: State): MenuTypeProvider {
    override var menuTypeId: Long? by state.nullableProp(menuTypeAttribute)

    /**
     * Each read wraps the single flow that State keeps for this key.
     */
    override val menuTypeIdFlow: PFlow<Long?>
        get() = state.flow(menuTypeAttribute).map { it }.asPFlow()
}
