/*
 * Registers a NavigationHandler for the market picker path, with its scheme prepended, as soon as
 * the module is constructed.
 */
package mcdonalds.marketpicker

import android.content.Context
import com.NavigationHandler
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.general.module.ModuleBase

class MarketPickerModule(val mContext: Context) : ModuleBase(mContext) {

    init {
        registerNavigation(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.MARKET_PICKER_PATH), NavigationHandler(this))
    }

}
