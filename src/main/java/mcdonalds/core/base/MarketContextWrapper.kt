/*
 * Builds a Context whose Resources look up strings and plurals in RemoteString by resource entry
 * name first, then fall back to the packaged resources. MarketContextWrapper makes the
 * CustomContext, which returns a ResourceWrapper. That wrapper shares the original assets, display
 * metrics and configuration, so only text lookups behave differently.
 */
package mcdonalds.core.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import mcdonalds.dataprovider.resources.RemoteString

class MarketContextWrapper(context: Context?, remoteString: RemoteString?) {
    val wrapper = CustomContext(context, remoteString)

    inner class CustomContext(base: Context?, remoteString: RemoteString?) : ContextWrapper(base) {
        // Built once per context, so every getResources call returns the same wrapper.
        private val resourceWrapper: ResourceWrapper = ResourceWrapper(
            base?.resources ?: super.getResources(), remoteString
        )

        override fun getResources(): Resources = resourceWrapper
    }

    inner class ResourceWrapper(
        origin: Resources,
        private val remoteString: RemoteString?
    ) : Resources(origin.assets, origin.displayMetrics, origin.configuration) {
        private val resources: Resources = origin
        private val fallbackString = ""

        /**
         * If RemoteString is null or returns null for the entry name, the local plural is used
         * instead. A NotFoundException from that local lookup becomes an empty string rather than
         * an error.
         */
        override fun getQuantityString(@PluralsRes id: Int, quantity: Int): String =
            remoteString?.getQuantityString(
                resources.getResourceEntryName(id), quantity
            ) ?: try {
                resources.getQuantityString(id, quantity)
            } catch (e: NotFoundException) {
                fallbackString
            }

        /**
         * Unlike the plural lookups, the string and text lookups let a NotFoundException from
         * local resources propagate.
         */
        override fun getString(@StringRes id: Int): String =
            remoteString?.getStringByName(resources.getResourceEntryName(id))
                ?: resources.getString(id)

        override fun getText(id: Int): CharSequence =
            remoteString?.getStringByName(resources.getResourceEntryName(id))
                ?: resources.getText(id)

        override fun getString(id: Int, vararg formatArgs: Any): String =
            remoteString?.getStringByName(
                resources.getResourceEntryName(id),
                *formatArgs
            ) ?: resources.getString(id, *formatArgs)

        override fun getText(id: Int, def: CharSequence): CharSequence =
            remoteString?.getStringByName(resources.getResourceEntryName(id))
                ?: resources.getText(id, def)

        override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String =
            remoteString?.getQuantityString(
                resources.getResourceEntryName(id),
                quantity,
                *formatArgs
            ) ?: try {
                resources.getQuantityString(id, quantity, *formatArgs)
            } catch (e: NotFoundException) {
                fallbackString
            }
    }
}
