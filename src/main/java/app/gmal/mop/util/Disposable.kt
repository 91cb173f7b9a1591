/*
 * Release contract; MutableMapAttributes.dispose calls it on every stored value that implements
 * it.
 */
package app.gmal.mop.util

interface Disposable {
    fun dispose()
}
