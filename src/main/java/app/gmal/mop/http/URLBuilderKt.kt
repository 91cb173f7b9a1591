/*
 * Appends components to a URL builder's encoded path, joining each component's toString with
 * slashes.
 */
package app.gmal.mop.http

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

@Deprecated("No longer in use")
fun URLBuilder.appendPath(components: List<Any>): URLBuilder {
    // An empty list leaves the path untouched, even a blank one.
    if (components.isEmpty()) return this
    // The path is made to start and end with a slash, so "a" becomes "/a/" and components [b, 1]
    // then give "/a/b/1".
    var path = encodedPath
    if (path.isBlank()) {
        path = "/"
    } else if (!path.startsWith("/")) {
        path = "/$path"
    }
    if (path.isBlank()) path = "/"
    else if (path.last() != '/') path = "$path/"
    encodedPath = components.joinToString(prefix = path, separator = "/") { c ->
        c.toString()
    }
    return this
}
