package app.gmal.mop

import com.ralnotra.core.errors.GmalMopError

/**
 * Errors of the SDK application itself, as opposed to those of its modules.
 */
enum class GmalMopApplicationError(
    override val domain: String,
    override val code: Int,
    override val description: String
) : GmalMopError {
    SaveState(
        domain = "GmalMopApplication",
        code = 1,
        description = "Could not save the state of every module"
    )
}
