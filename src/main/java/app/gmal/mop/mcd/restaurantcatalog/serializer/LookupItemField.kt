package app.gmal.mop.mcd.restaurantcatalog.serializer

/**
 * The fields of a localization lookup item sent as a JSON array, in array order, with the
 * property of [app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Localization.LookupItem]
 * each one decodes into. The three names are indexes into the localization strings.
 */
internal enum class LookupItemField(val index: Int, val propertyName: String) {
    GenericName(0, "genericName"),
    SizeName(1, "sizeName"),
    Name(2, "name"),
    ImageName(3, "imageName"),
    SizeCodeSymbol(4, "sizeSymbol"),
}
