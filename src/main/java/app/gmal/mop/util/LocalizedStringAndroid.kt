/*
 * Resolves each key as an Android string resource name in the given package. If getIdentifier
 * finds no match and returns 0, or the lookup throws NotFoundException, it returns the default
 * value, or the key itself when no default is given.
 */
package app.gmal.mop.util

import android.content.res.Resources

class LocalizedStringAndroid(
    private val resources: Resources,
    private val packageName: String
) : LocalizedString {

    override fun string(key: String, defaultValue: String?): String {
        val resourceId = resources.getIdentifier(key, "string", packageName)
        if (resourceId != 0) {
            return try {
                resources.getString(resourceId)
            } catch (_: Resources.NotFoundException) {
                defaultValue ?: key
            }
        } else {
            return defaultValue ?: key
        }
    }

}
