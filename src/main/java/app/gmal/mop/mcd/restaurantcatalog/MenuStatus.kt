package app.gmal.mop.mcd.restaurantcatalog

/**
 * Status of the menu at this restaurant.
 */
enum class MenuStatus {
    /**
     * The menu is open.
     */
    OPEN,

    /**
     * The menu is closed.
     */
    CLOSED,

    /**
     * The menu is open but will close soon.
     */
    CLOSING_SOON,

    /**
     * The menu is in transition.
     */
    TRANSITION
}
