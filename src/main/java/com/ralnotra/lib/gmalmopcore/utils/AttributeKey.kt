/*
 * Typed key naming one value in an attribute map, compared by identity.
 */
package com.ralnotra.lib.gmalmopcore.utils

class AttributeKey<T>(
    val name: String
) {
    override fun toString(): String = "AttributeKey(name=$name)"
}
