package com.ralnotra.compose.feature.more

// Passes an index and the item at that index to the key function.
internal class MoreScreenItemsIndexed1(val f: Function2<Int, Any?, Any?>, val key: List<Any?>) :
    Function1<Int, Any?> {
    /**
     * An index outside the key list throws IndexOutOfBoundsException.
     */
    override operator fun invoke(it: Int): Any? {
        return this.f.invoke(it, this.key.get(it))
    }
}
