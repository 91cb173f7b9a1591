/*
 * Minimal close contract, implemented by CloseableJob to cancel its coroutine.
 */
package app.gmal.mop.util

interface Closeable {

    fun close()

}
