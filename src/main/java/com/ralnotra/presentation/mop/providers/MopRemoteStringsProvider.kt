/*
 * Declares how a string is looked up by key, with overloads that also take substitution values, a
 * quantity, or both.
 */
package com.ralnotra.presentation.mop.providers

public interface MopRemoteStringsProvider {
    public fun translate(
        key: String,
    ): String

    public fun translate(key: String, quantity: Int): String

    public fun translate(key: String, values: Map<String, Any>): String

    public fun translate(key: String, values: Map<String, Any>, quantity: Int): String
}
