/*
 * Serializable form of a sparse array, stored as parallel key and value lists of one type.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
class SparseArraySurrogate<T>(
    val keys: List<T>,
    val values: List<T>
) {
    /**
     * Accepts ArrayLists and passes them on as plain lists.
     */
    constructor(keys: ArrayList<T>, values: ArrayList<T>) : this(
        keys = keys as List<T>,
        values = values as List<T>
    )
}
