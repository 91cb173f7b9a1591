package mcdonalds.dataprovider.general.module

import android.content.Context

/**
 * Each module should implement this interface and register callbacks for both ModuleInvoker, and NavigationMatchCallback
 */
interface Module {

    /**
     * Maps url against registered pattern uri, and responds with appropriate data included in NavPoint,
     * null is returned if url is not previously hooked up.
     * @param url is the URI of the content e.g. congiguration:first_module
     * @return NavPoint, non null value is returned if url is registered previously.
     */
    fun mapNavigationUrl(url: String): NavPoint?

    /**
     * Runs the invoker registered for the url
     * @param url is the URI of the content e.g. export:csvFile
     */
    fun invokeByUrl(url: String): Boolean

    /**
     * Runs the invoker registered for the command
     * @param command is the URI of the content e.g. export:csvFile
     */
    fun invokeByUrl(command: String, context: Context?): Boolean

    /**
     * Returns true when the url was handled. ModuleManager stops asking further modules at the
     * first true.
     */
    interface ModuleInvoker {

        /**
         * The invoker should parse any url taken from clicks on deeplink to check if user action is desired.
         * @param context in case activity is needed to perform the moduleinvocation.
         * @param url which is parsed to run appropriate method in module.
         */
        fun invokeModule(context: Context?, url: String): Boolean
    }

    /**
     * Called only when the key (authority plus path) of the url matches a registered one. The full
     * url, including any query, is passed on.
     */
    interface NavigationMatchCallback {

        // Should process the url, optionally parse content and returns a navigation action.
        fun onMatch(url: String): NavPoint
    }
}
