package com

/** A screen that can open an app or web link. */
interface UrlNavigator {
    fun navigateByUrl(url: String)
}
