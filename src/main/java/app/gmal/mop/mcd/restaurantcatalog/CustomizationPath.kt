/*
 * Models a customization as an ordered list of components, each carrying a type, index and product
 * code. The path's own type, index and code come from its last component.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CustomizationPath(val components: List<Component>) {
    @Serializable
    data class Component(val type: Type, val index: Int, val productCode: Long) {
        @Serializable
        enum class Type {
            Ingredient,
            Extra,
            Comment,
            Choice,
            Item,
        }
    }

    /**
     * Not serialized; recomputed from components whenever an instance is built.
     */
    @Transient
    val isEmpty = components.isEmpty()
    /**
     * These three accessors read the final component and throw NoSuchElementException when
     * components is empty.
     */
    val type: Component.Type get() = components.last().type
    val index: Int get() = components.last().index
    val productCode: Long get() = components.last().productCode

    /**
     * True when path is a prefix, so [A,B,C] starts with [A,B] but not with [A,C], and an empty
     * path always matches.
     */
    internal fun startsWith(path: CustomizationPath): Boolean =
        components.size >= path.components.size && components.zip(path.components)
            .map { (a, b) -> a == b }
            .fold(true) { acc, bool -> acc && bool }
}
