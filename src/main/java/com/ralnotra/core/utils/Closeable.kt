/*
 * A minimal contract for objects released through a single no-argument close call.
 */
package com.ralnotra.core.utils

interface Closeable {

    fun close()
}
