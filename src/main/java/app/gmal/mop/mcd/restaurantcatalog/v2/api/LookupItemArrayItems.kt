/*
 * Maps each slot of a lookup item's compact array to the property name that slot fills.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

enum class LookupItemArrayItems(val index: Int, val propertyName: String) {
    GenericName(0, "genericName"),
    SizeName(1, "sizeName"),
    Name(2, "name"),
    ImageName(3, "imageName"),
    SizeCodeSymbol(4, "sizeSymbol");
}
