/*
 * Registers the restaurant feature's routes during construction: one path goes to a module
 * invoker, and two scheme-prefixed paths go to navigation handlers.
 */
package mcdonalds.restaurant

import android.content.Context
import com.RegisterAddressInvoker
import com.RestaurantActivityNavigation
import com.RestaurantNavigation
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.general.module.ModuleBase

class RestaurantModule(val context: Context) : ModuleBase(context) {

    init {
        registerModuleInvoker("/register/restaurant/address/google", RegisterAddressInvoker(17, this))
        // Both navigation paths are built by prefixing the scheme to a fixed restaurant path.
        registerNavigation(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.RESTAURANT_PATH), RestaurantNavigation())
        registerNavigation(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.RESTAURANT_ACTIVITY_PATH), RestaurantActivityNavigation(this))
    }
}
