/*
 * Maps a Kotlin Boolean to the matching shared singleton instead of allocating.
 */
package app.gmal.mop.javascript

fun JavascriptBoolean(value: Boolean): JavascriptBoolean {
    return when (value) {
        true -> JavascriptBooleanTrue
        false -> JavascriptBooleanFalse
    }
}
