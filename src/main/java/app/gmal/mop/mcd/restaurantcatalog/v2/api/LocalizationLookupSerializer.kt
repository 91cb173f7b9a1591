package app.gmal.mop.mcd.restaurantcatalog.v2.api

import com.i75
import com.qx3
import com.zt4

/** The localization lookup is a map of keys to LookupItem, which is itself compressed into
 * arrays of strings. For convenience, we convert these into LookupItems. */
object LocalizationLookupSerializer :
    i75<Map<Long, RestaurantMenusResponse.ChannelMenus.Localization.LookupItem>> by
    zt4.q(zt4.a2(qx3.a), LookupItemArraySerializer)
