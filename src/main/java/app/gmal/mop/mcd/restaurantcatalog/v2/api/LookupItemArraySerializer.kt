/*
 * Reshapes a lookup item's element before LookupItem's generated serializer decodes it, building
 * the object's five keys from LookupItemArrayItems and filling each through the fb5.get extension.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import com.dc5
import com.fb5
import com.kb5
import com.zb5

import java.util.LinkedHashMap

/** Turns the compact array form of a lookup item into an object keyed by property name. */
object LookupItemArraySerializer :
    dc5<RestaurantMenusResponse.ChannelMenus.Localization.LookupItem>
    (RestaurantMenusResponse.ChannelMenus.Localization.LookupItem.serializer()) {
    override fun transformDeserialize(element: kb5): kb5 {
        // Only fb5 elements are reshaped, and any other element is handed to the generated
        // serializer as it is.
        if (element !is fb5) {
            return element
        }
        // LinkedHashMap keeps insertion order, so the keys come out in index order from
        // genericName to sizeSymbol.
        val map = LinkedHashMap<String, kb5>()
        map.put(LookupItemArrayItems.GenericName.propertyName, element[LookupItemArrayItems.GenericName])
        map.put(LookupItemArrayItems.SizeName.propertyName, element[LookupItemArrayItems.SizeName])
        map.put(LookupItemArrayItems.Name.propertyName, element[LookupItemArrayItems.Name])
        map.put(LookupItemArrayItems.ImageName.propertyName, element[LookupItemArrayItems.ImageName])
        map.put(LookupItemArrayItems.SizeCodeSymbol.propertyName, element[LookupItemArrayItems.SizeCodeSymbol])
        // Every key is always present, and an entry that get rejects holds xb5.INSTANCE instead of
        // being left out.
        return zb5(map)
    }
}
