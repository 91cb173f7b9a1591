/*
 * Lists the pin variants that RestaurantMapPin draws distinct icons for.
 */
package shared.ui.components

enum class MapPinStyle {
    Default,
    NoMobileOrder,
}
