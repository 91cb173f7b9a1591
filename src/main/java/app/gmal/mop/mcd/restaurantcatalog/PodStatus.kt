/*
 * Lists the three states a pod can be in: open, closed, or closing soon.
 */
package app.gmal.mop.mcd.restaurantcatalog

enum class PodStatus {
    OPEN,
    CLOSED,
    CLOSING_SOON
}
