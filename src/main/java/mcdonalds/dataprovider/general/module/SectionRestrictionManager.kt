/*
 * Decides whether a link is blocked because the installed app's version code is below a minimum
 * set in configuration. Restrictions are parsed from the sectionRestrictions array with the custom
 * deserializer and cached until flushCache is called. shouldBeRestricted uses the first
 * restriction whose link occurs in the url.
 */
package mcdonalds.dataprovider.general.module

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import mcdonalds.dataprovider.ConfigurationManager

object SectionRestrictionManager {

    private const val KEY_SECTION_RESTRICTIONS = "sectionRestrictions"
    /**
     * Stays null while configuration is not set, so every lookup before then tries to load again.
     */
    private var sectionRestrictionCache: List<SectionRestriction>? = null

    /**
     * Returns app build version code, -1 if NameNotFound Error.
     */
    private fun appVersionCode(activity: Activity): Int {
        // On failure the result stays -1, so any restriction with a minimum of 0 or more applies.
        var minAppVersion = -1
        try {
            val packageInfo: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            minAppVersion = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return minAppVersion
    }

    /**
     * Finds SectionRestriction for a specific cms link
     * @param url Cms link
     */
    @JvmStatic
    fun findRestriction(url: String): SectionRestriction? {
        if (sectionRestrictionCache == null) {
            sectionRestrictionCache = getRestrictions()
        }
        // Matching is by substring, so a url that contains several links gets the earliest one in
        // the list.
        return sectionRestrictionCache?.firstOrNull { url.contains(it.link) }
    }

    // Clears the cached restrictions
    @JvmStatic
    fun flushCache() {
        sectionRestrictionCache = null
    }

    /**
     * @return Gson that parses SectionRestriction objects
     */
    private fun getGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(SectionRestriction::class.java, SectionRestrictionDeserializer())
            .create()
    }

    /**
     * @return All SectionRestrictions from the configuration
     */
    @JvmStatic
    fun getRestrictions(): List<SectionRestriction>? {
        val configManager = ConfigurationManager.getInstance()
        if (configManager.isConfigurationSet()) {
            val jsonArray = configManager.getJsonArrayFromKey(KEY_SECTION_RESTRICTIONS)
            val listType = object : TypeToken<List<SectionRestriction>>() {}.type
            // A missing array parses as an empty list, which is cached and stops further reloads.
            return getGson().fromJson(jsonArray ?: "[]", listType)
        }
        return null
    }

    @JvmStatic
    fun shouldBeRestricted(url: String?, activity: Activity?): Boolean {
        // With no matching restriction the minimum is Int.MIN_VALUE, which never exceeds the
        // version code, so the link is allowed. For example, a minimum of 120 against code 118
        // restricts the link.
        return if (url != null && activity != null) {
            val sectionRestriction = findRestriction(url)
            (sectionRestriction?.appMinVersion ?: Int.MIN_VALUE) > appVersionCode(activity)
        } else {
            false
        }
    }
}
