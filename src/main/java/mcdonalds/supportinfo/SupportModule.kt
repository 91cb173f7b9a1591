/*
 * Registers SupportInfoNavigation at construction for the support-info path that
 * QuavaZaURLHandler.getPathWithScheme builds.
 */
package mcdonalds.supportinfo

import android.content.Context
import com.SupportInfoNavigation
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.general.module.ModuleBase

class SupportModule(context: Context) : ModuleBase(context) {

    init {
        registerNavigation(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.SUPPORT_INFO_PATH), SupportInfoNavigation())
    }

}
