/*
 * Modules whose in-memory state can be cleared entirely or when expired.
 */
package app.gmal.mop

import com.ralnotra.core.errors.GmalMopException

interface Stateful {
    fun clearAllState()
    @Throws(GmalMopException::class) fun clearAllStateIfExpired()
}
