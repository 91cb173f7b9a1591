/*
 * When constructed, registers a single route: the home URL path, with scheme, goes to a new
 * HomeNavigation.
 */
package mcdonalds.home

import android.content.Context
import com.HomeNavigation
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.general.module.ModuleBase

class HomeModule(context: Context) : ModuleBase(context) {

    init {
        val homeURLPath = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.HOME_PATH)

        registerNavigation(
            urlPath = homeURLPath,
            navigation = HomeNavigation()
        )
    }

}
