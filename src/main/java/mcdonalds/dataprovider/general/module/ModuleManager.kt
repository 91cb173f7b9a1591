package mcdonalds.dataprovider.general.module

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Hashtable
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.extension.startActivitySafely

/**
 * Interface to access external modules and handle modules and navigation requests.
 */
class ModuleManager private constructor(private val appContext: Context) {

    /**
     * Loaded modules
     */
    private val modules: MutableMap<String, Module> = Hashtable()

    /**
     * Sends an invocation to the modules until one of them handles it
     * @param url is the URI of the content e.g. mcdelivery:environment
     */
    @JvmOverloads
    fun mapModuleInvokeUrl(url: String, context: Context = appContext) {
        // takeWhile stops at the first module returning true, so later modules are not invoked.
        // toList only forces the lazy sequence to run. Hashtable iteration order is unspecified,
        // so module order is not registration order.
        modules.values
            .asSequence()
            .takeWhile { !it.invokeByUrl(url, context) }
            .toList()
    }

    /**
     * Loads the modules referenced by the given resource class.
     * @resourceClass The resource class to load the modules from
     */
    fun loadModules(resourceClass: Class<*>) = ModuleParser(appContext).loadModules(resourceClass, modules)

    /**
     * Maps a given URL to a navigation point using the loaded modules.
     *
     * @param url The URL to map.
     */
    fun mapNavigationUrl(url: String): NavPoint? = modules.values
        .asSequence()
        .map { it.mapNavigationUrl(url) }
        .firstOrNull { it != null }

    /**
     * Navigates to the specified URL outside the current context.
     *
     * @param url The URL to navigate to.
     * @param context The context from which the navigation is initiated.
     */
    fun navigateUrlOutSide(url: String, context: Context) {
        // ACTION_VIEW with the url as data lets the system pick which app handles it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivitySafely(intent)
    }

    /**
     * getManager never calls create. It returns whatever instance McInject provides, so that
     * instance has to be set up from create beforehand.
     */
    companion object {

        /**
         * Create an instance of module manager
         */
        fun create(applicationContext: Context) = ModuleManager(applicationContext)

        /**
         * Access module manager. Initialize with create
         */
        @JvmStatic
        fun getManager() = McInject.get<ModuleManager>()
    }
}
