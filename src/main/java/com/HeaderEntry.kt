/*
 * Presents the header at index of a CIOHeaders as a map entry, re-reading name and value on every
 * access; value is always a one-element list.
 */
package com

import io.ktor.http.cio.CIOHeaders

/**
 * Read-only entry for the header stored at [index].
 */
public class HeaderEntry(
    @JvmField val headers: CIOHeaders,
    @JvmField val index: Int
) : Map.Entry<String, List<String>> {
    public override val key: String
        get() = headers.a.nameAtOffset(index).toString()

    public override val value: List<String>
        get() = listOf(headers.a.valueAtOffset(index).toString())
}
