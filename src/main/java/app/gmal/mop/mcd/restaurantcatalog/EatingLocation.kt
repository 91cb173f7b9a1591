/*
 * Lists the three places an order can be eaten: in, taken out, or delivered.
 */
package app.gmal.mop.mcd.restaurantcatalog

enum class EatingLocation {
    EatIn,
    TakeOut,
    Delivery
}
