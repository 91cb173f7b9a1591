package app.gmal.mop.mcd.restaurantcatalog

/**
 * Links an [obj] with its [id].
 */
class Parent<T : Any>(val obj: T, val id: Long) {
    /**
     * The text omits obj, so printing shows only the id.
     */
    override fun toString(): String = "Parent(id=$id)"
}
