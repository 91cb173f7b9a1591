package mcdonalds.core.util

import android.content.Context
import android.content.res.Resources
import kotlin.jvm.JvmStatic

object AppResources {

    /**
     * Get [String] for [key] using the Android string resources.
     * The function is safe to use with invalid key; it then returns the key itself.
     */
    @JvmStatic
    fun getStringByKey(context: Context, key: String?): String {
        // A null key gives an empty string, not the key.
        return if (key != null) {
            try {
                // An unknown key gives id 0, and getString(0) then throws NotFoundException, so
                // the key itself is returned.
                val resourceId: Int = context.resources.getIdentifier(
                    key,
                    "string",
                    context.packageName
                )
                context.resources.getString(resourceId)
            } catch (exception: Resources.NotFoundException) {
                null
            } ?: key
        } else {
            ""
        }
    }

    /**
     * Get the drawable resource id for [key] using the Android drawable resources.
     * Returns -1 when [key] is null.
     */
    fun getDrawableIdByKey(context: Context, key: String?): Int {
        // An unknown non-null key returns 0, not -1.
        return key?.let {
            context.resources.getIdentifier(it, "drawable", context.packageName)
        } ?: -1
    }
}
