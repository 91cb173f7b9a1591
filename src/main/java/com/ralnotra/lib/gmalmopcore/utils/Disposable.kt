/*
 * Something that releases its resources when dispose is called.
 */
package com.ralnotra.lib.gmalmopcore.utils

interface Disposable {
    fun dispose()
}
