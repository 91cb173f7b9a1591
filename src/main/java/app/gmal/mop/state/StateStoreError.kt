package app.gmal.mop.state

import com.ralnotra.core.errors.GmalMopError

/**
 * Failures of reading or writing a persisted state.
 */
enum class StateStoreError(
    override val domain: String,
    override val code: Int,
    override val description: String
) : GmalMopError {
    Load(domain = "StateStore", code = 1, description = "Could not load the stored state"),
    Save(domain = "StateStore", code = 2, description = "Could not save the state")
}
