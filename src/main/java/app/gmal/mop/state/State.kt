package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only put and remove notify flows; other Attributes calls go straight to the delegate, and
 * computeIfAbsent publishes nothing.
 */
class State(private val attributes: Attributes = Attributes(true)): Attributes by attributes{

    // Map of all flows created for state values
    private val flows = mutableMapOf<AttributeKey<*>, MutableStateFlow<*>?>()

    /**
     * Get the flow for a given [AttributeKey]
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T:Any> flow(key: AttributeKey<T>): Flow<T?> {
        // Returned as Flow so callers of this method only read.
        return mutableFlow(key)
    }

    /**
     * Get a [MutableStateFlow] for a given [AttributeKey].  Useful for updating state through
     * the flow.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T:Any> mutableFlow(key: AttributeKey<T>): MutableStateFlow<T?> {
        // Grab existing flow for key or if it doesnt exist, create one
        val flow = flows.getOrPut(key) { MutableStateFlow(attributes.getOrNull(key)) }

        // Return the flow.
        return flow as MutableStateFlow<T?>
    }

    /**
     * Publish that a value has changed with this instance of the Attributes API.
     */
    internal fun publishChange(key: AttributeKey<*>, oldValue: Any?, newValue: Any?) {
        // Log that key is changed
        val oldValueText = truncate(oldValue.toString())
        val newValueText = truncate(newValue.toString())
        Napier.d { "State.put - key: ${key}, old value: $oldValueText new value: ${newValueText}" }

        // Flows exist only for keys that were asked for; otherwise the change is just logged.
        val flow = flows[key] as? MutableStateFlow<Any?>
        if(flow != null) {
            // Update the flow value to the new value
            flow.value = newValue
        }
    }

    override operator fun <T: Any> get(key: AttributeKey<T>): T = attributes[key]

    override fun <T: Any> put(key: AttributeKey<T>, value: T): T? {
        val oldValue = attributes.put(key, value)

        // An equal value is neither logged nor published.
        if(value != oldValue) {
            publishChange(key, oldValue, value)
        }

        return oldValue
    }

    operator fun <T: Any> set(key: AttributeKey<T>, value: T) {
        put(key, value)
    }

    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T = attributes.computeIfAbsent(key, block)

    override fun <T : Any> remove(key: AttributeKey<T>): T? {
        val oldValue = attributes.remove(key)
        // Removing an absent key publishes nothing.
        if(oldValue != null) {
            publishChange(key, oldValue, null)
        }

        return oldValue
    }

    override fun dispose() {
        // Flows handed out earlier keep their last value; the next flow() call creates a new one
        // seeded from attributes.
        attributes.dispose()
        // Drop all flows created for this state
        flows.clear()
    }
}
