/*
 * Holds one shared constant: a default max-age of zero seconds.
 */
package com.ralnotra.repository.c3restaurantmenu.const_

object Constants {
    const val DEFAULT_MAX_AGE_SECONDS = 0L
}
