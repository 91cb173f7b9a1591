/*
 * Holds the stored text only in memory; delete resets it so read returns null.
 */
package app.gmal.mop.state

class InMemoryStateStoreStorage : StateStoreStorage {
    private var text: String? = null

    override fun read(): String? {
        return text
    }

    override fun write(text: String) {
        this.text = text
    }

    override fun delete() {
        text = null
    }
}
