/*
 * A stateless Ktor Headers with no entries: every lookup returns null, the name and entry sets are
 * empty, and toString prints "Headers []".
 */
package com

import io.ktor.http.Headers

internal object EmptyHeaders : Headers {
    override fun getAll(name: String): List<String>? = null
    override fun names(): Set<String> = emptySet()
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
    override val caseInsensitiveName: Boolean
        get() = true

    override fun isEmpty(): Boolean = true
    override fun toString(): String = "Headers ${entries()}"
}
