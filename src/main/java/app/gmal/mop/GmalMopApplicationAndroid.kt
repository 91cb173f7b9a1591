/*
 * Throws one SaveState GmalMopException when commonSaveState reports failures. Failing names a and
 * b give the message "Modules a, b", and each throwable is added as suppressed.
 */
package app.gmal.mop

import com.ralnotra.core.errors.GmalMopException

@Deprecated("iOS and Android are doing different things, unify them at some point")
fun GmalMopApplicationInterface.saveState() {
    val exceptions = commonSaveState()
    if (exceptions.isNotEmpty()) {
        throw GmalMopException(
            GmalMopApplicationError.SaveState,
            "Modules ${exceptions.joinToString { it.first }}",
            null,
            emptyMap(),
        ).apply {
            exceptions.forEach {
                addSuppressed(it.second)
            }
        }
    }
}
