package com

/** Immutable key/value pair used by read-only map views. */
class ReadOnlyMapEntry(
    override val key: Any?,
    override val value: Any?,
) : Map.Entry<Any?, Any?>
