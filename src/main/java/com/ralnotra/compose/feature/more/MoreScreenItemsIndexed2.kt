package com.ralnotra.compose.feature.more

// Every item has a null content type; the item is still looked up.
internal class MoreScreenItemsIndexed2(val key: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? {
        // The read still throws for an out-of-range index, but its value is discarded.
        this.key.get(it)

        return null
    }
}
