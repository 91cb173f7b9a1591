/*
 * Stores the text of one saved state; read returns null when nothing is stored.
 */
package app.gmal.mop.state

public interface StateStoreStorage {
    public fun read(): String?
    public fun write(text: String)
    public fun delete()
}
