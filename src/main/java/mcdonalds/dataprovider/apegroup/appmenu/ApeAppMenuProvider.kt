/*
 * Builds the navigation menu list from the configuration JSON arrays under "menu.main" and
 * "menu.sub". Each array element is parsed by a custom Gson deserializer into an
 * ApeAppMenuWrapper. Main entries come first. If any sub entries exist, a section item is placed
 * before them. The finished list is passed to the callback's onSuccess on the calling thread.
 */
package mcdonalds.dataprovider.apegroup.appmenu

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.apegroup.appmenu.model.ApeAppMenuWrapper
import mcdonalds.dataprovider.appmenu.AppMenuProvider
import mcdonalds.dataprovider.appmenu.model.AppMenuModelWrapper

/**
 * Concrete implementation of Main Navigation.
 *
 */
class ApeAppMenuProvider : AppMenuProvider {

    /**
     * {@inheritDoc}
     */
    override fun getAppMenu(callBack: QuavaZaDataProvider.DataProviderCallBack<ArrayList<AppMenuModelWrapper>>) {
        // Final order is main entries, then an optional section item, then sub entries.
        val list = ArrayList<AppMenuModelWrapper>()
        // The TypeToken keeps the generic element type, so Gson runs the registered adapter on
        // every array element.
        val typeOfList = object : TypeToken<List<AppMenuModelWrapper>>() {

        }.type

        // Menu
        val mainMenus: ArrayList<AppMenuModelWrapper> = getGson().fromJson<ArrayList<AppMenuModelWrapper>>(
            ConfigurationManager.getInstance().getJsonArrayFromKey("menu.main")?.let {
                // A missing key falls back to "[]", which parses to an empty list instead of
                // failing.
                it
            } ?: "[]", typeOfList)
        val subMenus: ArrayList<AppMenuModelWrapper> = getGson().fromJson<ArrayList<AppMenuModelWrapper>>(
            ConfigurationManager.getInstance().getJsonArrayFromKey("menu.sub")?.let {
                it
            } ?: "[]", typeOfList)

        // Main Menu
        list.addAll(mainMenus)

        // Sub Menu
        if (!subMenus.isEmpty()) {
            // Menu Section using Header
            val menuSection = ApeAppMenuWrapper()
            // The section item has only this flag set, with no title or link, and serves as a
            // header between the main and sub entries.
            menuSection.isSection = true
            list.add(menuSection)
            list.addAll(subMenus)
        }

        callBack.onSuccess(list)
    }

    /**
     * GetGSON
     *
     * @return Gson
     */
    private fun getGson(): Gson {
        val builder = GsonBuilder()
        // Registering for AppMenuModelWrapper sends each element through
        // AppMenuModelWrapperDeserializer instead of reflective field mapping.
        builder.registerTypeAdapter(AppMenuModelWrapper::class.java, AppMenuModelWrapperDeserializer())
        return builder.create()
    }

    /**
     * AppMenuModelWrapper Deserializer
     *
     * Custom deserializer for [AppMenuModelWrapper] objects
     * to be used by Gson.
     */
    class AppMenuModelWrapperDeserializer : JsonDeserializer<AppMenuModelWrapper> {

        /**
         * {@inheritDoc}
         */
        override fun deserialize(json: JsonElement, type: Type,
                                 jsonDeserializationContext: JsonDeserializationContext): AppMenuModelWrapper {
            // Keys absent from the object yield null through the safe calls below.
            val jsonObject = json.asJsonObject
            val title = jsonObject.get("title")?.asString
            // Both image URLs are lowercased with Locale.ROOT, so the result does not depend on
            // the device locale.
            val imageUrl = jsonObject.get("image")?.asString?.lowercase(Locale.ROOT)
            val imageAndroidUrl = jsonObject.get("imageAndroid")?.asString?.lowercase(Locale.ROOT)
            val clickUrl = jsonObject.get("link")?.asString
            val appBarTitle = jsonObject.get("appBarTitle")?.asString
            val enabledIcon = jsonObject.get("enabledIcon")?.asString
            val disabledIcon = jsonObject.get("disabledIcon")?.asString

            val appMenuModelWrapper = ApeAppMenuWrapper()
            appMenuModelWrapper.setTitle(title)
            // The Android-specific image wins when present. With only "image" set, that value is
            // used instead.
            appMenuModelWrapper.imageUrl = imageAndroidUrl ?: imageUrl
            appMenuModelWrapper.clickUrl = clickUrl
            appMenuModelWrapper.appBarTitle = appBarTitle
            appMenuModelWrapper.enabledIcon = enabledIcon
            appMenuModelWrapper.disabledIcon = disabledIcon
            return appMenuModelWrapper
        }
    }
}
