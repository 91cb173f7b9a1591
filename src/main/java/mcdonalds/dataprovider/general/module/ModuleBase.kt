package mcdonalds.dataprovider.general.module

import android.content.Context
import android.net.Uri
import java.util.Hashtable

open class ModuleBase(context: Context) : Module {

    /**
     * Keyed by getUriKey rather than the raw url, so registering the same key again replaces the
     * earlier callback.
     */
    private val mCallbacks = Hashtable<String, (url: String) -> NavPoint>()
    private val mInvokerCallBacks: Hashtable<String, (context: Context?, url: String) -> Boolean> = Hashtable()

    override fun invokeByUrl(url: String): Boolean {
        return invokeByUrl(url, null)
    }

    fun registerModuleInvoker(url: String, invoker: (context: Context?, url: String) -> Boolean) {
        mInvokerCallBacks[getUriKey(url)] = invoker
    }

    fun registerModuleInvoker(url: String, invoker: Module.ModuleInvoker) {
        registerModuleInvoker(url, { context, url -> invoker.invokeModule(context, url) })
    }

    /**
     * Register navigation callback to specific uri.
     * @param url which is matched against incoming requests for navigation.
     * @param callback will be executed if url is a match
     */
    fun registerNavigation(url: String, callback: Module.NavigationMatchCallback) {
        registerNavigation(url, { params -> callback.onMatch(params) })
    }

    fun registerNavigation(url: String, callback: (url: String) -> NavPoint) {
        mCallbacks[getUriKey(url)] = callback
    }

    /**
     * False when no invoker is registered for the key, which lets ModuleManager try the next
     * module.
     */
    override fun invokeByUrl(command: String, context: Context?): Boolean {
        val moduleCallback = mInvokerCallBacks[getUriKey(command)]

        if (moduleCallback != null) {
            return moduleCallback(context, command)
        }

        return false
    }

    private fun getUriKey(uri: String): String {
        var parsed = Uri.parse(uri)

        if (parsed.authority == null) {
            // Urls without "//" have no authority. The scheme takes its place so the authority!!
            // below cannot fail.
            parsed = parsed.buildUpon().authority(parsed.scheme ?: "").path(parsed.path ?: parsed.schemeSpecificPart).build()
        }

        if (parsed.path == null || parsed.path == "" || parsed.path == "/") {
            parsed = parsed.buildUpon().authority(parsed.authority).path("/nopath").build()
        }

        return parsed.authority!! + parsed.path!!
    }

    /**
     * Maps the incoming url, and executes the registered callback if it is registered.
     * @param url which is parsed to correspond to reqistered callback.
     */
    override fun mapNavigationUrl(url: String): NavPoint? {
        // The original url, not the key, is handed to the callback so it can still read query
        // parameters.
        return mCallbacks[getUriKey(url)]?.invoke(url)
    }
}
