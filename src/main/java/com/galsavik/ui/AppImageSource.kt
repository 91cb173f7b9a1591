/*
 * Says where an image comes from: a named local asset or a remote URL, which may be null.
 */
package com.galsavik.ui

sealed interface AppImageSource {
    data class Local(val name: String) : AppImageSource
    data class Remote(val url: String?) : AppImageSource
}
