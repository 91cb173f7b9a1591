/*
 * Modules that save their own state and can clear that saved state.
 */
package app.gmal.mop

interface Persistable {
    fun save()
    fun clearSavedState()
}
