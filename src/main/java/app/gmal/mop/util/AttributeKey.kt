/*
 * Typed attribute key with no equals override, so two keys with the same name are still distinct.
 */
package app.gmal.mop.util

class AttributeKey<T>(val name: String) {
    override fun toString() = "AttributeKey(name=$name)"
}
