/*
 * Registers a navigation handler for the smart web path that turns a matched link into an Intent
 * for SmartWebActivity. The weburl query parameter, or an empty string when absent, gets the
 * link's own #fragment appended, and appBarTitle is passed along unchanged as an extra.
 */
package mcdonalds.smartwebview

import android.content.Context
import android.content.Intent
import android.net.Uri
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.general.module.Module
import mcdonalds.dataprovider.general.module.ModuleBase
import mcdonalds.dataprovider.general.module.NavPoint

class SmartWebModule(private val mContext: Context) : ModuleBase(mContext) {


    init {
        registerNavigation(
            QuavaZaURLHandler.getPathWithScheme(
                QuavaZaURLHandler.McDPath.SMARTWEB_PATH
            ), SmartWebNavigation()
        )
    }

    /**
     * Returns #top for a link ending in #top, and an empty string when the link has no fragment.
     */
    private fun getAnchorLink(uri: Uri): String {
        val fragment = uri.fragment
        return if (fragment != null) "#$fragment" else ""
    }

    inner class SmartWebNavigation : Module.NavigationMatchCallback {
        override fun onMatch(path: String): NavPoint {
            val uri = Uri.parse(path)
            // Example: a path with weburl=a and ending in #top produces the weburl extra a#top.
            var link = uri.getQueryParameter("weburl")
            if (link == null) {
                link = ""
            }
            link += getAnchorLink(uri)
            val appBarTitle = uri.getQueryParameter("appBarTitle")
            val intent = Intent(mContext, SmartWebActivity::class.java)
            intent.putExtra("weburl", link)
            intent.putExtra("appBarTitle", appBarTitle)
            return NavPoint(intent)
        }
    }
}
