/*
 * Looks up a display string by key, with an optional fallback value.
 */
package app.gmal.mop.util

interface LocalizedString {

    fun string(key: String, defaultValue: String? = null): String

}
