package app.gmal.mop.util

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Disposable

/**
 * Saves a module's state to its store and deletes the stored copy.
 */
class PersistableStateStore(private val state: State, private val stateStore: StateStore) : Persistable {
    override fun save() = stateStore.save(state)

    override fun clearSavedState() = stateStore.clear()
}

/**
 * Clears the entries of a module's state whose key names are listed, now or once its stored copy
 * has expired.
 */
class StatefulStateStore(
    private val state: State,
    private val keyNames: List<String>,
    private val hasExpired: () -> Boolean = { false },
) : Stateful {
    override fun clearAllState() {
        state.getAllKeys().filter { it.name in keyNames }.forEach {
            @Suppress("UNCHECKED_CAST")
            state.remove(it as AttributeKey<Any>)
        }
    }

    override fun clearAllStateIfExpired() {
        if (hasExpired()) clearAllState()
    }
}

/**
 * Releases a module's state when the module is disposed.
 */
class ModuleStateDisposable(private val state: State) : Disposable {
    override fun dispose() = state.dispose()
}
